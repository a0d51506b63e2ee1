package app.employment

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

class CityObserver(val fragment: EmploymentInfoFragment) : Observer<String> {
    /**
     * Called when the data is changed.
     * @param isCityNotEmpty The new data
     */
    override fun onChanged(isCityNotEmpty: String) {
        // Every emitted value, empty or not, is handed straight to the city validation.
        fragment.empInfoValidations.validateCityValue(isCityNotEmpty)
    }
}
