/*
 * When the monthly income field loses focus, restores its cursor and posts
 * "emp_monthlyIncome_empty" to the shared view model if the field holds nothing but formatting
 * characters, otherwise an empty string.
 */
package app.creditlimit

import android.view.View
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class MonthlyIncomeFocusListener(private val fragment: CreditLimitIncreaseFragment) : View.OnFocusChangeListener {
    
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (!hasFocus) {
            fragment.binding.inputField.isCursorVisible = true
            val sharedViewModel = fragment.viewModel as CreditLimitIncreaseViewModel
            // Dollar signs, commas and all whitespace are stripped first, so "$ 1,200" becomes
            // "1200" and a field holding only "$ ," counts as empty.
            val monthlyIncomeInputField = fragment.binding.inputField.text.toString()
                .replace("$", "")
                .replace(",", "")
                .replace(" ", "").replace("\\s".toRegex(), "").trim()
            sharedViewModel.monthlyIncome.postValue(if (monthlyIncomeInputField.isEmpty()) "emp_monthlyIncome_empty" else "")
        }
    }
}
