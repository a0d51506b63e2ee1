/*
 * Copies each first-name edit into the profile form state; the name is valid once it has any
 * non-whitespace character, so "  " stays invalid.
 */
package app.profile

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

class NameChangeHandler(private val fragment: CreateProfileFragment) : ((String) -> Unit) {
    override fun invoke(maskedName: String) {
        val profileViewModel = fragment.viewModel
        val s = maskedName
        val hasName = s.isNotBlank()
        profileViewModel.profileState.value =
            profileViewModel.profileState.value?.copy(firstName = s, isFirstNameValid = hasName)
    }
}
