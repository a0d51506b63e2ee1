package app.employment

import android.view.View
import androidx.compose.ui.platform.Y1_2
import ca.renlerix.bank.employment_info.EmploymentInfoFragment

/**
 * Listen to focus changes to validate the city.
 */
class CityFocusListener(private val f: EmploymentInfoFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            f.binding.formSection.cityInput.isCursorVisible = true
            val viewModel = f.viewModel
            val city = Y1_2.a(f.binding.formSection.cityInput)
            if (city.length == 0) {
                viewModel.employerCityError.i("emp_city_empty")
            } else {
                viewModel.employerCityError.i("")
            }
        }
    }
}
