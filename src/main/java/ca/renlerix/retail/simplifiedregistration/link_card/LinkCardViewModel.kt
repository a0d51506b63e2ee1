/*
 * Checks a card number's length, fetches the card from LoyaltyCardNetworkClient and turns the
 * result into one-shot LiveData events. checkCardNumber posts the card-number error flag and
 * starts the request only for a valid length, using a callback combined with the loading callback.
 * LoyaltyCardCallback then maps a success onto navigation or account status, and a failure onto
 * connection error or account status.
 */
package ca.renlerix.retail.simplifiedregistration.link_card

import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException
import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto
import app.callbacks.ResultCallback
import callbacks.combine
import callbacks.loadingCallback
import app.addcard.CardStatus
import app.cds.CdsException
import net.dralafen.NetworkLiveData
import livedata.ext.SingleLiveEvent
import loyalty.network.LoyaltyCardNetworkClient
import app.gigya.UnauthorizedError
import app.connectivity.BaseViewModel

class LinkCardViewModel(
    connectivityLiveData: NetworkLiveData,
    private val loyaltyCardNetworkClient: LoyaltyCardNetworkClient
) : BaseViewModel(connectivityLiveData) {

    private val accountStatusMutable = SingleLiveEvent<CardStatus>()
    val accountStatus: SingleLiveEvent<CardStatus> = accountStatusMutable

    private val connectionErrorMutable = SingleLiveEvent<Boolean>()
    val connectionError: SingleLiveEvent<Boolean> = connectionErrorMutable

    private val navigationMutable = SingleLiveEvent<LinkCardScreen>()
    val navigation: SingleLiveEvent<LinkCardScreen> = navigationMutable

    val cardNumberErrorMutable = SingleLiveEvent<Boolean>()
    val cardNumberError = cardNumberErrorMutable

    fun checkCardNumber(cardNumber: String) {
        // Exactly 16 characters are required. A 15-character number posts true and makes no
        // request; a 16-character one first clears the flag to false.
        if (cardNumber.length != 16) {
            cardNumberErrorMutable.value = true
            return
        }
        cardNumberErrorMutable.value = false
        val callback = LoyaltyCardCallback().combine(loadingCallback(loading))
        loyaltyCardNetworkClient.fetchCard(LoyaltyCardDto(cardNumber), callback)
    }

    private inner class LoyaltyCardCallback : ResultCallback<LoyaltyCardDto> {
        override fun onSuccess(data: LoyaltyCardDto) {
            // Matches the returned status against CardStatus names exactly, and a string naming no
            // entry gives null and a generic error. For example "VALID" navigates to
            // ZalmeRixScreen, while another known name such as "NON_EXISTING" is posted as account
            // status.
            val accountStatus = CardStatus.entries.firstOrNull { it.name == data.accountStatus }

            when (accountStatus) {
                null -> accountStatusMutable.value = CardStatus.LOYALTY_GENERIC_ERROR
                CardStatus.PENDING_CARD -> navigationMutable.value = LinkCardScreen.ProfileScreen
                CardStatus.VALID -> navigationMutable.value =
                    LinkCardScreen.ZalmeRixScreen

                else -> accountStatusMutable.value = CardStatus.valueOf(data.accountStatus)
            }
        }

        /**
         * A cancelled OTP verification posts no event from this callback.
         */
        override fun onFailure(throwable: Throwable) {
            when (throwable) {

                is OtpVerificationCancelledException -> Unit
                is UnauthorizedError -> {
                    connectionErrorMutable.value = true
                }
                is CdsException -> {
                    // Only a CDS error with a non-null error code whose description equals
                    // "Loyalty Card Not Found", ignoring case, becomes NON_EXISTING; any other CDS
                    // error is posted as a generic error.
                    if (throwable.cdsResponse?.errCode != null
                        && throwable.cdsResponse!!.description.equals(
                            "Loyalty Card Not Found",
                            true
                        )
                    ) {
                        accountStatusMutable.value = CardStatus.NON_EXISTING
                    } else {
                        accountStatusMutable.value = CardStatus.LOYALTY_GENERIC_ERROR
                    }
                }
                else -> {
                    accountStatusMutable.value = CardStatus.LOYALTY_GENERIC_ERROR
                }
            }
        }
    }
}
