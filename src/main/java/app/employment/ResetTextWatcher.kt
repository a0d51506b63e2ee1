/*
 * Text watcher that, after any edit, clears the fragment's employerName. It then revalidates the
 * job description with an empty string, whatever the field now contains.
 */
package app.employment

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

internal class ResetTextWatcher(private val fragment: EmploymentInfoFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.employerName = ""
        fragment.empInfoValidations.validateJobDescription("")
    }

}
