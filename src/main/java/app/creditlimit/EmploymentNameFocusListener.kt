/*
 * When the employer name field loses focus, restores its cursor and posts an error key to the
 * shared view model: "emp_name_empty" for a blank field, otherwise an empty string.
 */
package app.creditlimit

import android.view.View
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class EmploymentNameFocusListener(private val fragment: CreditLimitIncreaseFragment) : View.OnFocusChangeListener {
    
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (!hasFocus) {
            fragment.employmentStatusBinding.thirdInput.isCursorVisible = true
            val sharedViewModel = fragment.viewModel as CreditLimitIncreaseViewModel
            // The text is not trimmed, so a field holding only spaces counts as filled.
            val textStr = fragment.employmentStatusBinding.thirdInput.text.toString()
            sharedViewModel.employerName.postValue(if (textStr.isEmpty()) "emp_name_empty" else "")
        }
    }
}
