/*
 * Handles the result of a link-card request for a view model. A failure clears loading and may
 * raise an error or unauthorized flag, while a success prepares the response with the numeric
 * store id and posts it.
 */
package zalmerix

import app.callbacks.ResultCallback
import app.cds.CdsException
import app.gigya.UnauthorizedError
import app.loyalty.LoyaltyError
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import loyalty.link.prepareLinkCard

class LinkCardCallback(
    private val viewModel: ZalmeRixViewModel,
    private val storeId: String
) : ResultCallback<LinkCardDto> {
    override fun onFailure(thrown: Throwable) {
        viewModel.loading.value = false
        // Only CdsException and UnauthorizedError set a flag; any other failure just clears
        // loading.
        if (thrown is CdsException) {
            viewModel.loyaltyError.value = LoyaltyError.GetLoyaltyProfileFailed
        }
        if (thrown is UnauthorizedError) {
            viewModel.unauthorized.value = true
        }
    }

    override fun onSuccess(response: LinkCardDto) {
        // storeId must be numeric text, because toInt throws NumberFormatException otherwise.
        // postValue, unlike the value setter used in onFailure, may be called off the main thread.
        response.prepareLinkCard(storeId.toInt())
        viewModel.linkCard.postValue(response)
    }

}
