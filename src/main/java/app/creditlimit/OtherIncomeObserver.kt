/*
 * Re-runs the fragment's other income value validation with each new string the observed LiveData
 * emits.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class OtherIncomeObserver(private val fragment: CreditLimitIncreaseFragment):Observer<String> {
    override fun onChanged(isOtherNotEmpty: String) {

        fragment.empInfoValidations.validateOtherValue(isOtherNotEmpty)
    }
}
