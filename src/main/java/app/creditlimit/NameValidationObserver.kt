/*
 * Passes each string emitted for the employer name to the validator's validateNameValue unchanged.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class NameValidationObserver(private val fragment: CreditLimitIncreaseFragment) : Observer<String> {
    
    override fun onChanged(isNameNotEmpty: String) {
        fragment.empInfoValidations.validateNameValue(isNameNotEmpty)
    }
}
