package app.employment

import android.view.View
import androidx.compose.ui.platform.Y1_2
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

/**
 * Focus change listener to validate other.
 */
class OtherFocusListener(private val f: EmploymentInfoFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            f.binding.formSection.otherInput.isCursorVisible = true
            val viewModel = f.viewModel
            val other = Y1_2.a(f.binding.formSection.otherInput)
            if (other.length == 0) {
                viewModel.otherError.i("emp_other_empty")
            } else {
                viewModel.otherError.i("")
            }
        }
    }
}
