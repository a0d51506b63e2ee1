/*
 * When the city field loses focus, posts an error key or an empty string to the view model's
 * employerLiveData, so its observers can show or clear the empty-city error.
 */
package app.employment

import android.view.View
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

/**
 * Listen to focus changes to validate the city.
 */
class CityFocusListener(private val f: EmploymentInfoFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            f.binding.formSection.secondInput.isCursorVisible = true
            val viewModel = f.viewModel
            val city = f.binding.formSection.secondInput.text.toString()
            // Only zero-length text counts as missing, so an entry of spaces posts the empty
            // string.
            if (city.length == 0) {
                viewModel.employerLiveData.postValue("emp_city_empty")
            } else {
                viewModel.employerLiveData.postValue("")
            }
        }
    }
}
