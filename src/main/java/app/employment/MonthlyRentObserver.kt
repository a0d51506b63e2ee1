package app.employment

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

class MonthlyRentObserver(val fragment: EmploymentInfoFragment) : Observer<String> {
    /**
     * Called when the data is changed.
     * @param isMonthlyRentNotEmpty The new data
     */
    override fun onChanged(isMonthlyRentNotEmpty: String) {
        // Every emitted value, empty or not, is handed straight to the monthly rent validation.
        fragment.empInfoValidations.validateMonthlyRentValue(isMonthlyRentNotEmpty)
    }
}
