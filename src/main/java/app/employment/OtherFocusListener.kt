/*
 * When the free-text other field loses focus, posts an error key or an empty string to the view
 * model's addressLiveData, so its observers can show or clear the empty-other error.
 */
package app.employment

import android.view.View
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

/**
 * Focus change listener to validate other.
 */
class OtherFocusListener(private val f: EmploymentInfoFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            f.binding.formSection.firstInput.isCursorVisible = true
            val viewModel = f.viewModel
            val other = f.binding.formSection.firstInput.text.toString()
            // Only zero-length text counts as missing, so whitespace-only input posts the empty
            // string.
            if (other.length == 0) {
                viewModel.addressLiveData.postValue("emp_other_empty")
            } else {
                viewModel.addressLiveData.postValue("")
            }
        }
    }
}
