package app.employment

import android.view.View
import androidx.compose.ui.platform.Y1_2
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

/**
 * Listens to focus changes to validate the name.
 */
class NameFocusListener(private val f: EmploymentInfoFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            f.binding.formSection.nameInput.isCursorVisible = true
            val viewModel = f.viewModel
            val name = Y1_2.a(f.binding.formSection.nameInput)
            if (name.length == 0) {
                viewModel.employerNameError.i("emp_name_empty")
            } else {
                viewModel.employerNameError.i("")
            }
        }
    }
}
