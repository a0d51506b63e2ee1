/*
 * When the free-text field shown for the Other category loses focus, restores its cursor and posts
 * "emp_other_empty" to otherIncome for a blank field, otherwise an empty string.
 */
package app.creditlimit

import android.view.View
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class EmploymentOtherFocusListener(private val fragment: CreditLimitIncreaseFragment) : View.OnFocusChangeListener {
    
     override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.employmentStatusBinding.firstInput.isCursorVisible = true
            val sharedViewModel = fragment.viewModel as CreditLimitIncreaseViewModel
            // The text is not trimmed, so a field holding only spaces counts as filled.
            val textStr = fragment.employmentStatusBinding.firstInput.text.toString()
            sharedViewModel.otherIncome.postValue(if (textStr.isEmpty()) "emp_other_empty" else "")
        }
    }
}
