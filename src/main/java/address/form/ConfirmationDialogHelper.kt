/*
 * Builds and shows a confirmation dialog with yes, no and close actions for a FragmentActivity,
 * and keeps it in a shared dialog field. Each action's listener runs its callback and then
 * dismisses through that field, which showDialog assigns before the dialog can be clicked. Only
 * one dialog is tracked: a later showDialog overwrites the field, so any dismiss afterwards closes
 * the most recently shown dialog.
 */
package address.form

import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object ConfirmationDialogHelper {
    /**
     * Read by InvokeDismissListener, InvokeDismissSecondaryListener and SwitchClickListener type
     * 0. Reading it before the first showDialog throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog

    fun FragmentActivity.showDialog(
        primaryClick: () -> Unit,
        secondaryClick: () -> Unit,
        closeClick: () -> Unit
    ) {
        // Inflated with a null parent; the dialog builder's setView supplies the container
        // instead.
        val view = layoutInflater.inflate(R.layout.dialog_confirmation, null, false)
        // Each required child is looked up, and a missing ID throws NullPointerException naming
        // the resource.
        val actionYes = ViewBindings.findChildViewById(view, R.id.actionYes) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.actionYes))
        val actionNo = ViewBindings.findChildViewById(view, R.id.actionNo) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.actionNo))
        val close = ViewBindings.findChildViewById(view, R.id.close) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close))
        val confirmationTitle = ViewBindings.findChildViewById(view, R.id.confirmationTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirmationTitle))
        val confirmationSubtitle = ViewBindings.findChildViewById(view, R.id.confirmationSubtitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.confirmationSubtitle))
        // Assumes the layout's root view is a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout

        actionYes.setOnClickListener(InvokeDismissListener(primaryClick))
        actionNo.setOnClickListener(InvokeDismissSecondaryListener(secondaryClick))
        // Type 0 makes SwitchClickListener treat closeClick as a no-argument lambda and dismiss
        // the dialog after running it.
        close.setOnClickListener(SwitchClickListener(closeClick, 0))

        dialog = AlertDialog.Builder(this)
            .setView(root).create()
        dialog.apply {
            // Attributes are read from the created but not yet shown dialog; checkNotNull throws
            // IllegalStateException if there is no window. The y value is a pixel offset, which
            // becomes measured from the top once top gravity is set after show.
            val attributes = checkNotNull(window?.attributes)
            attributes.y = 230
            window?.attributes = attributes
            show()
            window?.setGravity(Gravity.TOP)
            // Outside taps and the back key are both disabled, so the dialog closes only through
            // its three actions.
            setCanceledOnTouchOutside(false)
            window?.decorView?.setBackgroundResource(R.drawable.retail_rounded_corner_background)
            setCancelable(false)
        }
    }

}
