/*
 * When the employer city field loses focus, restores its cursor and posts an error key to the
 * shared view model: "emp_city_empty" for a blank field, otherwise an empty string.
 */
package app.creditlimit

import android.view.View
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class EmploymentCityFocusListener(private val fragment: CreditLimitIncreaseFragment) : View.OnFocusChangeListener {
    
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        if (!hasFocus) {
            fragment.employmentStatusBinding.secondInput.isCursorVisible = true
            val sharedViewModel = fragment.viewModel as CreditLimitIncreaseViewModel
            // The text is not trimmed, so a field holding only spaces counts as filled.
            val textStr = fragment.employmentStatusBinding.secondInput.text.toString()
            sharedViewModel.employerCity.postValue(if (textStr.isEmpty()) "emp_city_empty" else "")
        }
    }
}
