/*
 * Re-runs the fragment's mortgage value validation with each new mortgage payment string the
 * observed LiveData emits.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class MortgagePaymentObserver(private val fragment: CreditLimitIncreaseFragment): Observer<String> {
    override fun onChanged(isMortgagePaymentNotEmpty: String) {

        fragment.empInfoValidations.validateMortgageValue(isMortgagePaymentNotEmpty)
    }
}
