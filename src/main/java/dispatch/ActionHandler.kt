package dispatch

import app.util.date.DateFormatUtils
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

/** Create profile (kind 1): the postal code entered is checked into the form state. */
class ActionHandler(private val fragment: CreateProfileFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(postalCode: String) {
        val state = fragment.viewModel.profileState
        state.value = state.value?.copy(postalCode = postalCode, isPostalCodeValid = DateFormatUtils.isValidPostalCode(postalCode))
    }
}
