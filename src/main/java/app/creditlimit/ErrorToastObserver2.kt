/*
 * Shows the employment info failure dialog and re-enables the submit button on every emitted
 * value, whether true, false or null, unlike FailureToastObserver, which ignores true.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class ErrorToastObserver2(private val fragment: CreditLimitIncreaseFragment) : Observer<Boolean?> {
    
    override fun onChanged(it: Boolean?) {
        ConfirmationDialogHelper.show(
            fragment.requireActivity(), fragment.getString(
                R.string.employment_info_failure_error
            )
        )
        fragment.binding.submitButton.setEnabledStyle(true)
    }
}
