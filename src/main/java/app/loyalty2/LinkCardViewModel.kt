/*
 * Holds the state for linking a loyalty card and turns network results into LiveData that the
 * screen observes. CardCallback publishes a linked card into linkCard. RegisterCardCallback takes
 * a fetched pending card, reshapes it for the link request and then starts that request, whose
 * result flows back through CardCallback. Both callbacks send failures to handleError, which picks
 * closeEvent, offline or errorMessage by exception type. The callbacks are inner classes, so they
 * are created from a view model instance and write into its fields.
 */
package app.loyalty2

import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import app.cds.CdsException
import app.connectivity.BaseViewModel
import app.gigya.UnauthorizedError
import analytics2.AnalyticsEventBus
import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException
import ca.renlerix.retail.loyaltycards.networking.models.AddressDto
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import livedata.ext.SingleLiveEvent
import loyalty.network.LoyaltyCardNetworkClient
import net.dralafen.NetworkLiveData
import java.util.Locale

/**
 * analytics and repository are public so click listeners holding this view model can dispatch
 * events and start requests through it.
 */
class LinkCardViewModel(
    @JvmField val analytics: AnalyticsEventBus,
    networkLiveData: NetworkLiveData,
    val repository: LoyaltyCardNetworkClient
) : BaseViewModel(networkLiveData) {

    @JvmField val linkCard = MutableLiveData<LinkCardDto>()
    @JvmField val errorMessage = MutableLiveData<String>()
    @JvmField val warningMessage = MutableLiveData<String>()
    @JvmField val offline = MutableLiveData<Boolean>()
    @JvmField val closeEvent = SingleLiveEvent<Void>()

    /**
     * OTP cancellation closes the screen, UnauthorizedError sets offline to true, and a
     * CdsException shows its response message when it carries one; every other failure posts an
     * empty string to errorMessage.
     */
    fun handleError(throwable: Throwable) {
        when (throwable) {
            is OtpVerificationCancelledException -> {
                closeEvent.postValue(null)
            }
            is UnauthorizedError -> {
                offline.setValue(true)
            }
            is CdsException -> {
                if (throwable.cdsResponse != null) {
                    errorMessage.setValue(throwable.cdsResponse.message)
                } else {
                    errorMessage.postValue("")
                }
            }
            else -> {
                errorMessage.postValue("")
            }
        }
    }

    /**
     * The result is cast to LinkCardDto, and a null result is still set on linkCard.
     */
    inner class CardCallback : ResultCallback<Any?> {
        override fun onSuccess(result: Any?) {
            val cardResponse = result as LinkCardDto?
            linkCard.setValue(cardResponse)
        }

        override fun onFailure(throwable: Throwable) {
            handleError(throwable)
        }
    }

    /**
     * cardDto is the card the screen already held; only its birthYear is read, and it must be
     * non-null or onSuccess throws.
     */
    inner class RegisterCardCallback(val cardDto: LinkCardDto?) : ResultCallback<Any?> {
        override fun onSuccess(result: Any?) {
            val cardResponse = result as LinkCardDto?
            val birthYear = cardDto!!.birthYear

            if (cardResponse != null) {
                // Stores the device's default language code on the card, e.g. "en" for an English
                // locale.
                cardResponse.setLanguages(Locale.getDefault() .language)

                cardResponse.resetBirthDay()
                cardResponse.resetBirthMonth()

                // Moves homeAddress into addresses with the province prefixed, e.g. "MB" becomes
                // "CA-MB", then clears homeAddress so only the new field is sent.
                if (cardResponse.homeAddress != null) {
                    val addressDto = AddressDto()
                    addressDto.province = "CA-" + cardResponse.homeAddress.province
                    addressDto.city = cardResponse.homeAddress.city
                    addressDto.phone = cardResponse.homeAddress.phone
                    addressDto.setAddressLineOne(cardResponse.homeAddress.address1)
                    addressDto.postalCode = cardResponse.homeAddress.postalCode
                    cardResponse.addresses = addressDto
                    cardResponse.clearHomeAddress()
                }

                cardResponse.birthYear = birthYear
            }

            val cardCallback = CardCallback()

            // Combining with the loading callback updates loading together with the card result of
            // the second request.
            val callback = CallbackFactory.combine(
                cardCallback,
                CallbackFactory.loadingCallback<Any>(loading)
            )
            // A null fetched card is reported as an error instead of being linked.
            if (cardResponse == null) {
                errorMessage.postValue("")
                return
            }
            // The reshaped card is linked, and its result reaches linkCard through CardCallback.
            repository.loyaltyCardService.linkLoyaltyCard(cardResponse).enqueue(NetworkCallback<LinkCardDto>(callback as ResultCallback<LinkCardDto>))
        }

        override fun onFailure(e: Throwable) {
            handleError(e)
        }
    }
}
