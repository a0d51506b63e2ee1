/*
 * Re-runs the fragment's monthly rent value validation with each new rent string the observed
 * LiveData emits.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class MonthlyRentObserver(private val fragment: CreditLimitIncreaseFragment): Observer<String> {
    override fun onChanged(isMonthlyRentNotEmpty: String) {

        fragment.empInfoValidations.validateMonthlyRentValue(isMonthlyRentNotEmpty)
    }
}
