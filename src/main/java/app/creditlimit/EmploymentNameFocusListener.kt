package app.creditlimit

import android.view.View
import androidx.compose.ui.platform.Y1_2
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class EmploymentNameFocusListener(private val fragment: CreditLimitIncreaseFragment) : View.OnFocusChangeListener {
    
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        // Checks only when focus is lost. Empty text posts "emp_name_empty", and any text posts an
        // empty string instead.
        if (!hasFocus) {
            fragment.employmentStatusBinding.thirdInput.isCursorVisible = true
            val sharedViewModel = fragment.viewModel as CreditLimitIncreaseViewModel
            val textStr = Y1_2.a(fragment.employmentStatusBinding.thirdInput)
            sharedViewModel.cityInput.i(if (textStr.isEmpty()) "emp_name_empty" else "")
        }
    }
}
