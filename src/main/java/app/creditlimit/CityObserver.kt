/*
 * Re-runs the fragment's city value validation with each new city string the observed LiveData
 * emits.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class CityObserver(private val fragment: CreditLimitIncreaseFragment):Observer<String> {
    override fun onChanged(isCityNotEmpty: String) {

        fragment.empInfoValidations.validateCityValue(isCityNotEmpty)
    }
}
