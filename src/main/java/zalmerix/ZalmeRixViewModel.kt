package zalmerix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.loyalty.LoyaltyError
import app.loyalty.PostalCodeResult
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import loyalty.network.LoyaltyCardNetworkClient
import net.dralafen.NetworkLiveData

/**
 * Confirm identity (ZalmeRixFragment): the card's postal code and birth year are validated, then the card's
 * profile is fetched for the terms step. The listeners set the inputs' states; the screen observes the rest.
 */
class ZalmeRixViewModel(
    networkLiveData: NetworkLiveData,
    val loyaltyCardClient: LoyaltyCardNetworkClient,
) : BaseViewModel(networkLiveData) {

    val postalCodeResult = MutableLiveData<PostalCodeResult>()
    val codeErrorVisible = MutableLiveData<Boolean>()
    val loyaltyError = MutableLiveData<LoyaltyError>()
    /** The card belongs to an account already: the screen offers to return to the dashboard. */
    val unauthorized = MutableLiveData<Boolean>()
    val linkCard = MutableLiveData<LinkCardDto>()

    val showFieldState: LiveData<PostalCodeResult> get() = postalCodeResult
    val resultVisibility: LiveData<Boolean> get() = codeErrorVisible
    val showStatusMessage: LiveData<LoyaltyError> get() = loyaltyError
    val showDialog: LiveData<Boolean> get() = unauthorized
    val linkCardSuccess: LiveData<LinkCardDto> get() = linkCard
    val loadingState: LiveData<Boolean> get() = loading
}
