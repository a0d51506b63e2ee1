/*
 * When the monthly income field loses focus, strips currency formatting from its text and posts an
 * error key or an empty string to the view model's phoneLiveData.
 */
package app.employment

import android.view.View
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

/**
 * Focus listener to validate monthly income.
 */
class MonthlyIncomeFocusListener(private val f: EmploymentInfoFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            f.binding.inputField.isCursorVisible = true
            val viewModel = f.viewModel
            // For example, "$ 1,250 " becomes "1250", while "$" or " , " becomes "" and posts the
            // empty-income key.
            val amount = f.binding.inputField.text.toString().replace("$", "")
                .replace(",", "")
                .replace(" ", "").replace(Regex("\\s"), "").trim()

            if (amount.length == 0) {
                viewModel.phoneLiveData.postValue("emp_monthlyIncome_empty")
            } else {
                viewModel.phoneLiveData.postValue("")
            }
        }
    }
}
