/*
 * When the name field loses focus, posts an error key or an empty string to the view model's
 * jobTitleLiveData, so its observers can show or clear the empty-name error.
 */
package app.employment

import android.view.View
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

/**
 * Listens to focus changes to validate the name.
 */
class NameFocusListener(private val f: EmploymentInfoFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            f.binding.formSection.thirdInput.isCursorVisible = true
            val viewModel = f.viewModel
            val name = f.binding.formSection.thirdInput.text.toString()
            // Only zero-length text counts as missing, so whitespace-only input posts the empty
            // string.
            if (name.length == 0) {
                viewModel.jobTitleLiveData.postValue("emp_name_empty")
            } else {
                viewModel.jobTitleLiveData.postValue("")
            }
        }
    }
}
