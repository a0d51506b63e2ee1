package app.employment

import android.text.Editable
import android.text.TextWatcher
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

internal class ResetTextWatcher(private val fragment: EmploymentInfoFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    /**
     * Any edit drops the stored employer name and validates the job description as empty.
     */
    override fun afterTextChanged(editable: Editable?) {
        fragment.employerName = ""
        fragment.empInfoValidations.validateJobDescription("")
    }

}
