package app.employment

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

class MonthlyIncomeObserver(val fragment: EmploymentInfoFragment) : Observer<String> {
    /**
     * Called when the data is changed.
     * @param isMonthlyIncomeNotEmpty The new data
     */
    override fun onChanged(isMonthlyIncomeNotEmpty: String) {
        // Every emitted value, empty or not, is handed straight to the monthly income validation.
        fragment.empInfoValidations.validateMonthlyIncomeValue(isMonthlyIncomeNotEmpty)
    }
}
