/*
 * Shows an error dialog built by CtcDialogBuilder, with a fixed heading, sub-heading, clickable
 * text, image and button, and the caller's message as its description. The shown dialog is kept in
 * the shared dialog field so that DialogDismissCallback, set as the listener, can dismiss it on
 * confirm. Each call replaces that field, so only the latest dialog can be reached.
 */
package app.util.date

import androidx.fragment.app.FragmentActivity
import app.dialog9.CtcDialogBuilder
import app.dialog9.OfferSource

/**
 * Builds and shows a dialog with a clickable text, passing the given message
 * and a listener that dismisses it
 */

object ConfirmationDialogHelper {

    var dialog: OfferSource? = null

    fun show(host: FragmentActivity, message: String) {

        dialog = host.let { context ->
            val ctcDialogBuilder = CtcDialogBuilder()
            with(ctcDialogBuilder) {
                layoutId = R.layout.dialog_action_with_image
                dialogHeading = context.getString(R.string.dialog_error_title)
                dialogSubHeading = context.getString(R.string.dialog_phone_redirect_title)
                dialogClickableId = R.id.dialog_clickable_text
                isDialogPhoneRedirectDisabled = true
                dialogClickableText = context.getString(R.string.dialog_phone_redirect_left_phone_number)
                imageUrl = R.drawable.ic_error_alert
                buttonText = context.getString(R.string.dialog_phone_redirect_button_text)
                dialogDescription = message
                listener = DialogDismissCallback()
            }

            ctcDialogBuilder.show(context)
        }
    }
}
