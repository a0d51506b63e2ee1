/*
 * Runs the fragment's monthly rent validation after every text change; the Editable parameter goes
 * unused, since validateMonthlyRentInput takes no argument, and the other two hooks are empty.
 */
package app.creditlimit

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class EmpInfoValidationWatcher(private val fragment: CreditLimitIncreaseFragment) : TextWatcher {

    override fun afterTextChanged(rentInput: Editable?) {
        fragment.empInfoValidations.validateMonthlyRentInput()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
