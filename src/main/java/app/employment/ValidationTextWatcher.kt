/*
 * Text watcher that reruns the fragment's monthly rent validation after each edit. The edited text
 * itself is not passed to the validation.
 */
package app.employment

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

internal class ValidationTextWatcher(private val fragment: EmploymentInfoFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        fragment.empInfoValidations.validateMonthlyRentInput()
    }
}
