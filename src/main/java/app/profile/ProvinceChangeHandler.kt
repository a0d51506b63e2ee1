/*
 * Re-validates the given birth-year text against the province selected in the spinner and stores
 * the raw text and the result in the profile state.
 */
package app.profile

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment
import model.ProvinceDto

class ProvinceChangeHandler(private val fragment: CreateProfileFragment) : ((String) -> Unit) {

    override fun invoke(dob: String) {

        val profileViewModel = fragment.viewModel
        // The spinner must have a ProvinceDto selected; the cast throws otherwise.
        val province = fragment.binding.spinner.selectedItem as ProvinceDto
        val provinceCode = province.code

        with(profileViewModel) {
            // The validator sees trimmed text, but the untrimmed text is stored.
            val dobResult = ageValidator.validate(dob.trim().toString(), provinceCode)
            profileState.value = profileState.value?.copy(birthyear = dob, birthYearResult = dobResult)
        }
    }
}
