package zalmerix

import app.callbacks.ResultCallback
import app.loyalty.LoyaltyError
import ca.renlerix.retail.loyaltycards.networking.models.ValidateResponseDto

/** The validation of the card's postal code and birth year: a valid card's profile is fetched next. */
class ValidateCardCallback(
    private val viewModel: ZalmeRixViewModel,
    private val birthYear: String,
) : ResultCallback<ValidateResponseDto> {

    override fun onSuccess(response: ValidateResponseDto) {
        if (response.validationStatus == "VALID") {
            viewModel.loyaltyCardClient.fetchLoyaltyCard(response.lmsProfileId, LinkCardCallback(viewModel, birthYear))
        } else {
            viewModel.loading.value = false
            viewModel.loyaltyError.value = LoyaltyError.ValidateLoyaltyCardFailed
        }
    }

    override fun onFailure(throwable: Throwable) = LinkCardCallback(viewModel, birthYear).onFailure(throwable)
}
