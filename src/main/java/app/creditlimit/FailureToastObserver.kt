/*
 * Shows the employment info failure dialog and re-enables the submit button when the observed flag
 * is anything but true.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class FailureToastObserver(private val fragment: CreditLimitIncreaseFragment) : Observer<Boolean?> {
    
    override fun onChanged(it: Boolean?) {
        // Only true is ignored; both false and null lead to the dialog and the re-enabled button.
        if (it != true) {

            ConfirmationDialogHelper.show(
                fragment.requireActivity(), fragment.getString(
                    R.string.employment_info_failure_error
                )
            )

            fragment.binding.submitButton.setEnabledStyle(true)
        }
    }
}
