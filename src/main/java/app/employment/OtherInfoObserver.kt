package app.employment

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

class OtherInfoObserver(val fragment: EmploymentInfoFragment) : Observer<String> {
    /**
     * Called when the data is changed.
     * @param isOtherNotEmpty The new data
     */
    override fun onChanged(isOtherNotEmpty: String) {
        // Every emitted value, empty or not, is handed straight to the other-field validation.
        fragment.empInfoValidations.validateOtherValue(isOtherNotEmpty)
    }
}
