package app.creditlimit

import android.view.View
import androidx.compose.ui.platform.Y1_2
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class EmploymentOtherFocusListener(private val fragment: CreditLimitIncreaseFragment) : View.OnFocusChangeListener {
    
     override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Checked only on focus loss. Empty input posts "emp_other_empty", and anything typed
        // posts an empty string.
        if (!hasFocus) {
            fragment.employmentStatusBinding.firstInput.isCursorVisible = true
            val sharedViewModel = fragment.viewModel as CreditLimitIncreaseViewModel
            val textStr = Y1_2.a(fragment.employmentStatusBinding.firstInput)
            sharedViewModel.monthlyIncomeInput.i(if (textStr.isEmpty()) "emp_other_empty" else "")
        }
    }
}
