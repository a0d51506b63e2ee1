package dispatch

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

/** Create profile (kind 1): the city entered is checked into the form state. */
class SubmitActionHandler(private val fragment: CreateProfileFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(city: String) {
        val state = fragment.viewModel.profileState
        state.value = state.value?.copy(city = city, isCityValid = city.isNotBlank())
    }
}
