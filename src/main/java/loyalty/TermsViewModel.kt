/*
 * Base view model for the terms screens. linkCard sends a link request. Success lands in
 * linkCardResult, and failure goes through handleError, which routes the throwable to one of three
 * LiveData values that the fragment's observers react to. LinkCardRequestCallback handles the
 * pending-card flow: it enriches the fetched card with the original birth year and then chains
 * into linkCard.
 */
package loyalty

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.cds.CdsException
import app.connectivity.BaseViewModel
import app.gigya.UnauthorizedError
import livedata.ext.SingleLiveEvent
import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import loyalty.link.prepareLinkCard
import loyalty.network.LoyaltyCardNetworkClient
import net.dralafen.NetworkLiveData

abstract class TermsViewModel(
        val analyticsEventBus: AnalyticsEventBus,
        connectivityLiveData: NetworkLiveData,
        val loyaltyCardNetworkClient: LoyaltyCardNetworkClient
) : BaseViewModel(connectivityLiveData) {
    val linkCardResult: MutableLiveData<LinkCardDto> = MutableLiveData<LinkCardDto>()
    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()
    val termsMessage: MutableLiveData<String> = MutableLiveData<String>()
    val networkErrorVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * A single-shot event, so a cancelled OTP verification is delivered once rather than replayed
     * to new observers.
     */
    val networkErrorEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * An OTP cancellation fires networkErrorEvent, and an unauthorized error shows the network
     * error. A CdsException posts the response's error code, or an empty string when it has no
     * response. Anything else, including null, posts an empty string so the observers still fire.
     * setValue must run on the main thread, while postValue may run on any thread and delivers
     * later.
     */
    fun handleError(error: Throwable?) {
        if (error is OtpVerificationCancelledException) {
            networkErrorEvent.postValue(true)
        } else if (error is UnauthorizedError) {
            networkErrorVisible.setValue(true)
        } else if (error is CdsException) {
            val serverError: CdsException = error
            val response = serverError.cdsResponse
            if (response != null) {
                errorMessage.setValue(response.errCode)
            } else {
                errorMessage.postValue("")
            }
        } else {
            errorMessage.postValue("")
        }
    }

    fun linkCard(loyaltyCardDto: LinkCardDto?) {
        // Combining with the loading callback bound to the inherited loading LiveData means the
        // request's result reaches both the fetch callback and the loading state.
        val linkCardFetchCallback =
            CallbackFactory.combine(
                LinkCardFetchCallback(),
                CallbackFactory.loadingCallback<LinkCardDto>(loading)
            ) as CallbackFactory.CompositeCallback<LinkCardDto>
        // The DTO is required: a null argument throws before any request is sent.
        loyaltyCardNetworkClient.linkLoyaltyCard(loyaltyCardDto!!, linkCardFetchCallback)

    }

    inner class LinkCardFetchCallback : ResultCallback<LinkCardDto> {
        override fun onSuccess(data: LinkCardDto) {
            linkCardResult.setValue(data)
        }

        override fun onFailure(throwable: Throwable) {
            handleError(throwable)
        }

    }

    /**
     * Holds the original request DTO so its birthYear can be copied onto the card that the fetch
     * returns.
     */
    inner class LinkCardRequestCallback(val linkCardDto: LinkCardDto?) :
        ResultCallback<LinkCardDto> {
        override fun onSuccess(data: LinkCardDto) {
            // A null linkCardDto throws here, even though the fetch itself succeeded.
            data.prepareLinkCard(linkCardDto!!.birthYear)
            linkCard(data)
        }

        override fun onFailure(throwable: Throwable) {
            handleError(throwable)
        }

    }
}
