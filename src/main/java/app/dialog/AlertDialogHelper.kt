package app.dialog

import android.view.Gravity
import android.view.View

import app.ui.binding5.DialogBinding
import app.util.date.SpannableLinks.setupClickableText

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object AlertDialogHelper {
    /**
     * Holds only the most recently shown dialog; each showDialog call replaces it, and all three
     * click listeners dismiss through it.
     */
    lateinit var dialog: AlertDialog

    lateinit var binding: DialogBinding

    /**
     * Shows a custom alert dialog with configurable UI elements.
     *
     * @param activity The FragmentActivity context
     * @param header Title of the dialog
     * @param message Main message of the dialog
     * @param buttonText Text for the primary action button
     * @param linkText Text for the secondary link (optional)
     * @param iconRes Resource ID for the dialog icon
     * @param onAction Callback for primary action
     * @param onSecondaryAction Callback for secondary link action
     */
    fun showDialog(
        activity: FragmentActivity, header: String, message: String, buttonText: String, linkText: String?,
        @DrawableRes iconRes: Int,
        onAction: () -> Unit, onSecondaryAction: () -> Unit
    ) {
        // Inflated with no parent because the view becomes the dialog's content through setView
        // below.
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog, null, false)
        binding = DialogBinding.bind(dialogView)

        // Set UI values
        binding.let { uiBinding ->
            val doneButton = uiBinding.doneButton
            val infoTitle = uiBinding.infoTitle
            val linkView = uiBinding.link
            val infoSubTitle = uiBinding.infoSubTitle
            uiBinding.dialogTitle.text = header
            uiBinding.dialogText.text = message
            // The legal-entity info section appears only when the header equals this string
            // resource exactly.
            if (header == activity.getString(R.string.v_name)){
                infoTitle.text = activity.getString(R.string.determine_legal_entity)
                infoSubTitle.text = activity.getString(R.string.legal_entity_section)
                infoTitle.visibility = View.VISIBLE
                infoSubTitle.visibility = View.VISIBLE
                // The subtitle link is styled only if the subtitle text contains the learn_more
                // string.
                if (infoSubTitle.text.contains(activity.getString(R.string.learn_more))) {
                    setupClickableText(
                        activity,
                        infoSubTitle.text.toString(),
                        activity.getString(R.string.learn_more),
                        R.color.blue_color,
                        infoSubTitle,
                        false
                    )
                }
            } else {
                infoTitle.visibility = View.GONE
                infoSubTitle.visibility = View.GONE
            }
            doneButton.text = buttonText
            uiBinding.dialogIcon.setImageResource(iconRes)

            // A null or empty linkText hides the secondary link.
            if (linkText.isNullOrEmpty()) {
                linkView.visibility = View.GONE
            } else {
                linkView.visibility = View.VISIBLE
                linkView.text = linkText
            }
        }

        // Set click listeners
        binding.run {
            doneButton.setOnClickListener(ActionClickListener(onAction))
            link.setOnClickListener(SecondaryClickListener(onSecondaryAction))
            // The close icon runs onAction, the same callback as the done button, not a separate
            // cancel callback.
            closeIcon.setOnClickListener(DismissClickListener(onAction))
        }

        // Handle "Learn More" links
        if (activity.getString(R.string.learn_more) in message) {
            setupClickableText(
                activity,
                message,
                activity.getString(R.string.learn_more),
                R.color.blue_color,
                binding.dialogText,
                false
            )
        }

        // Build and position the dialog
        dialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .create()
        dialog.apply {
            // Throws NullPointerException if the dialog has no window.
            val attributes = window?.attributes!!
            attributes.y = 230
            window?.attributes = attributes
            show()
            // With TOP gravity, y = 230 pushes the dialog 230 pixels down from the top edge.
            window?.setGravity(Gravity.TOP)
            // Don't dismiss on touch outside
            setCanceledOnTouchOutside(false)
            window?.decorView?.setBackgroundResource(R.drawable.dialog_back)
            // Neither the back button nor an outside touch closes the dialog, so only the three
            // listeners dismiss it.
            setCancelable(false)
        }
    }
}
