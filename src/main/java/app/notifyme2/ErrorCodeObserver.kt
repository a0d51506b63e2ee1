/*
 * Turns an error code posted to LiveData into a dialog on the communication-method screen. It
 * clears the submitting flag first, then chooses a validation, third-party-number or generic
 * dialog by code.
 */
package app.notifyme2

import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class ErrorCodeObserver(private val fragment: BankNotifyMeCommunicationMethodFragment): Observer<Any> {

    override fun onChanged(errorCode: Any) {
        // The cast throws for a non-Int value and smart-casts errorCode so the branches below can
        // match integers.
        errorCode as Int
        fragment.isSubmitting = false

        when (errorCode) {
            // These three codes share the second-validation error dialog; any code not listed, 0
            // included, gets the generic dialog.
            40008, 40401, 40102 -> {

                fragment.showErrorDialog(
                    fragment.getString(R.string.other_bank_alert_second_validation_error_title),
                    fragment.getString(R.string.other_bank_alert_second_validation_error_description), false
                )
            }

            40305 -> {

                fragment.showConfirmDialog(
                    fragment.getString(R.string.other_bank_alert_third_party_number_dialog_message), "", false
                )
            }

            else -> {
                fragment.showErrorDialog(
                    fragment.getString(R.string.bank_generic_error_dialog_title),
                    fragment.getString(R.string.bank_generic_error_dialog_message),
                    false
                )
            }
        }
    }

}
