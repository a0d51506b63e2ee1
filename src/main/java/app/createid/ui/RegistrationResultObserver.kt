/*
 * Reacts to the view model's `errorCode`. A null value builds and shows an error dialog from
 * string resources and hides the loading layout. The value 206002 hides loading and navigates to
 * either the e-mail consent or the e-mail verification step. Any other code is ignored here.
 */
package app.createid.ui

import androidx.lifecycle.Observer
import app.dialog2.DialogBuilder
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment

class RegistrationResultObserver(val fragment: CoreCreateIdFragment<*>) : Observer<Int?> {

    override fun onChanged(t: Int?) {
        if (t == null) {
            val dialogBuilder = DialogBuilder()
            dialogBuilder.layoutId = R.layout.success_dialog
            dialogBuilder.dialogSubHeading = fragment.getString(2132018992)
            dialogBuilder.clickableId = R.id.dialog_image
            dialogBuilder.description = fragment.getString(2132019875)
            dialogBuilder.buttonText = fragment.getString(2132019825)
            dialogBuilder.imageUrl = R.drawable.ic_error_24
            dialogBuilder.heading = fragment.getString(2132018860)
            dialogBuilder.buttonTitle = fragment.getString(2132018987)
            dialogBuilder.listener = ErrorDialogCallback(fragment)
            val activity = fragment.requireActivity()
            // Keeping the shown dialog in `alertDialogHost` lets `ErrorDialogCallback` dismiss it
            // from either button.
            fragment.alertDialogHost = dialogBuilder.show(activity)
            fragment.binding.loadingLayout.hide()
        } else {
            // Other non-null codes leave the loading layout as it is.
            if (t == 206002) {
                fragment.binding.loadingLayout.hide()
                // Continue with the e-mail consent step when a registration token is known
                val registrationToken = fragment.registrationToken
                // Without a token the flow goes to e-mail verification with only the e-mail.
                val directions = if (registrationToken != null) {
                    EmailConsentEntryArgs(
                        registrationToken,
                        fragment.binding.emailInput.text
                            .toString()
                    )
                } else {
                    EmailVerificationEntryArgs(
                        fragment.binding.emailInput.text
                            .toString()
                    )
                }
                fragment.navController.navigate(directions)
            }
        }
    }
}
