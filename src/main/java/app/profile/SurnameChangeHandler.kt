/*
 * Copies each surname edit into the profile form state; the surname is valid once it has any
 * non-whitespace character, so "  " stays invalid.
 */
package app.profile

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

class SurnameChangeHandler(private val fragment: CreateProfileFragment) : ((String) -> Unit) {
    override fun invoke(maskedSurname: String) {
        val profileViewModel = fragment.viewModel
        val s = maskedSurname
        val hasSurname = s.isNotBlank()
        profileViewModel.profileState.value =
            profileViewModel.profileState.value?.copy(surname = s, isSurnameValid = hasSurname)
    }
}
