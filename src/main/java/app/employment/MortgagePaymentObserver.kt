package app.employment

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

class MortgagePaymentObserver(val fragment: EmploymentInfoFragment) : Observer<String> {
    /**
     * Called when the data is changed.
     * @param isMortgagePaymentNotEmpty The new data
     */
    override fun onChanged(isMortgagePaymentNotEmpty: String) {
        // Every emitted value, empty or not, is handed straight to the mortgage payment
        // validation.
        fragment.empInfoValidations.validateMortgageValue(isMortgagePaymentNotEmpty)
    }
}
