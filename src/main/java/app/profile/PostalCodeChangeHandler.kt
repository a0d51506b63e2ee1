package app.profile

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

/** The street address entered is checked into the form state. */
class PostalCodeChangeHandler(private val fragment: CreateProfileFragment) : (String) -> Unit {
    override fun invoke(streetAddress: String) {
        val state = fragment.viewModel.profileState
        state.value = state.value?.copy(streetAddress = streetAddress, isStreetAddressValid = streetAddress.isNotBlank())
    }
}
