/*
 * Re-runs the fragment's monthly income value validation every time the observed income string
 * changes, with the new string as input.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class MonthlyIncomeObserver(private val fragment: CreditLimitIncreaseFragment):Observer<String> {
    override fun onChanged(isMonthlyIncomeNotEmpty: String) {

        fragment.empInfoValidations.validateMonthlyIncomeValue(isMonthlyIncomeNotEmpty)
    }
}
