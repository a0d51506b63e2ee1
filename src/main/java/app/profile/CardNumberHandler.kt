/*
 * Copies each card-number edit into the profile form state and marks it valid only when its
 * trimmed length is exactly 12 characters.
 */
package app.profile

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

class CardNumberHandler(private val fragment: CreateProfileFragment) : ((String) -> Unit) {
    override fun invoke(maskedCardNumber: String) {
        val profileViewModel = fragment.viewModel
        val s = maskedCardNumber
        // Only the ends are trimmed, so "123456789012 " is valid, but an inner space makes the
        // length 13 and invalid.
        val hasCardNumber = s.trim().toString().length == 12
        profileViewModel.profileState.value =
            profileViewModel.profileState.value?.copy(
                cardNumber = s,
                isCardNumberValid = hasCardNumber
            )
    }

}
