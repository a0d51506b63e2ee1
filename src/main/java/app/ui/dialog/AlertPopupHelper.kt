/*
 * Builds and shows a dialog from the alert_dialog layout, placed near the top of the screen. It
 * keeps the last dialog and binding in shared fields, which the OK, backdrop and close listeners
 * dismiss.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ui.binding5.AlertDialogBinding
import app.util.date.SpannableLinks

object AlertPopupHelper {

    /**
     * Holds only the latest dialog, since each showDialog call replaces it. Reading it before the
     * first call throws.
     */
    internal lateinit var dialog: AlertDialog
    internal lateinit var binding: AlertDialogBinding

    fun showDialog(activity: FragmentActivity, title: String, description: String, buttonText: String?, icon: Int,
                   phNumber: String) {
        @SuppressLint("InflateParams")
        val view = activity.layoutInflater.inflate(R.layout.alert_dialog, null, false)
        binding = AlertDialogBinding.bind(view)
        binding.titleText.text = title
        binding.descriptionText.text = description
        binding.actionButton.text = buttonText
        binding.iconImage.setImageResource(icon)
        // The backdrop starts hidden, so its dismiss listener fires only if something later shows
        // it.
        binding.backdrop.visibility = View.GONE

        // set listeners
        binding.actionButton.setOnClickListener(DialogOkListener())
        binding.backdrop.setOnClickListener(DialogBackdropListener())
        binding.closeButton.setOnClickListener(DialogCloseListener())

        // When the description contains the call-phone label, that label is made clickable in the
        // brand red colour.
        if (description.contains(activity.getString(R.string.btn_call_phone), false)) {
            SpannableLinks.setupClickableText(activity,
                    description,
                    activity.getString(R.string.btn_call_phone),
                    R.color.ctc_brand_red,
                    binding.descriptionText,
                    false)
        }

        val builder = AlertDialog.Builder(activity)
        builder.setView(view)
        dialog = builder.create()

        val wmlp = dialog.window?.attributes!!
        // With top gravity set below, this offset places the dialog 230 pixels below the top edge.
        wmlp.y = 230

        dialog.window?.attributes = wmlp
        dialog.show()
        dialog.window?.setGravity(Gravity.TOP)
        // Outside touches and the back key cannot close it, so only its buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.decorView?.setBackgroundResource(R.drawable.ic_outer_dialog_border)
        dialog.setCancelable(false)
    }
}
