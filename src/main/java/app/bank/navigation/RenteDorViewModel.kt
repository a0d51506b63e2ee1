/*
 * Holds the state behind RenteDorFragment. It builds the card menu, fetches credit limit
 * eligibility and offers, updates an offer and sends analytics events. Results flow only through
 * the LiveData fields, which the callback classes in this package also write. Each fetch wraps a
 * ResultCallback that clears loadingLiveData. That callback then posts either a result with a
 * success flag, or a step-up request on stepUpRequiredEvent for ApiException codes 885 and 855.
 * AuthorizationLaunchCallback later resets that event to false before opening authorization.
 */
package app.bank.navigation

import analytics2.AnalyticsEventBus
import analytics.events.CardEventImpl
import analytics.events.BrilaTorToggleEvent
import analytics.events.CreditLimitAcceptEvent
import analytics.events.CreditLimitDeferEvent
import analytics.events.CreditLimitDismissEvent
import analytics.events.OfferAction
import androidx.lifecycle.MutableLiveData
import app.bank.transactions.BankCardOffersService
import app.bank.transactions.BankOffersErrorCallback
import app.bank.transactions.ErrorMappingCallback
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.cardmenu.CardActionItem
import app.cardmenu.CardMenuItem
import app.connectivity.BaseViewModel
import app.inject.EligibleCliCallback as EligibleCliResponseCallback
import app.api.ApiException
import app.hold.TemporaryHoldClient
import app.injection.EligibleCliCallback
import app.injection.EmploymentInfoClient
import app.network.response.OfferResponseCallback
import app.network.response.PassThroughCallback
import app.storage.ApplicationSettings
import app.util.date.CardState
import auth.stepup.StepUpInitiator
import app.bank.repository.BankAccountRepository
import ca.renlerix.bank.bankoffers.model.RetrieveAllOfferResponse
import ca.renlerix.bank.employment_info.repository.model.EligibleCliResponse
import ca.renlerix.bank.employment_info.repository.model.SupplementalDataDto
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import livedata.ext.LiveDataCombiner.ChangeOnlyLiveData
import net.dralafen.NetworkLiveData
import org.json.JSONException
import org.json.JSONObject

@Instrumented
class RenteDorViewModel constructor(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val lockCardNetworkClient: TemporaryHoldClient,
    val bankOfferRepository: BankCardOffersService,
    val employmentInfoNetworkClient: EmploymentInfoClient,
    val l2StepUpNetworkClient: StepUpInitiator,
    bankAccountRepository: BankAccountRepository,
    val applicationSettings: ApplicationSettings
) : BaseViewModel(connectivityLiveData) {

    /**
     * Written by CardStatusCallback: true on lock success, false on failure.
     */
    val cardLockedLiveData = MutableLiveData<Boolean>()
    val cardUnlockedLiveData = MutableLiveData<Boolean>()
    val lockCardFailedLiveData = MutableLiveData<Boolean>()
    val unlockCardFailedLiveData = MutableLiveData<Boolean>()
    /**
     * Shared busy flag. It is set true when a fetch starts, and set false by each outcome of the
     * fetch callbacks below, CardStatusCallback and ErrorCodeCallback.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the offer id once updateOffer succeeds.
     */
    val offerUpdatedLiveData = MutableLiveData<String>()
    val navigationEvent = ChangeOnlyLiveData<Any?>()
    val offerEligibleLiveData = MutableLiveData<Boolean>()
    val offersResponseLiveData = MutableLiveData<RetrieveAllOfferResponse>()
    val offersRetrievedLiveData = MutableLiveData<Boolean>()
    val eligibilityResponseLiveData = MutableLiveData<EligibleCliResponse>()
    val eligibleLiveData = MutableLiveData<Boolean>()
    /**
     * This field and errorCodeLiveData are written by ErrorCodeCallback.
     */
    val supplementalDataRequiredLiveData = MutableLiveData<Boolean>()
    val errorCodeLiveData = MutableLiveData<Int>()
    val supplementalDataLiveData = MutableLiveData<SupplementalDataDto>()
    val authorizationRequiredLiveData = MutableLiveData<Boolean>()
    /**
     * Set true when a request fails with ApiException 885 or 855, here or in ErrorCodeCallback.
     * AuthorizationLaunchCallback sets it false on confirm.
     */
    val stepUpRequiredEvent = ChangeOnlyLiveData<Any?>()
    /**
     * Filled by buildCardActions with the ordered menu, including SPACE_SECTION separators.
     */
    val cardActionsLiveData = MutableLiveData<List<CardMenuItem?>?>()

    /**
     * Sets loading at once with setValue, so this must be called on the main thread. It then posts
     * the transient reference to the eligibility endpoint. The outcome lands in
     * eligibilityResponseLiveData and eligibleLiveData, or in stepUpRequiredEvent.
     */
    fun checkEligibility(transientReference: String?) {
        loadingLiveData.value = true
        val callback = CallbackFactory.combine(
            CallbackFactory.loadingCallback<Any>(loading), object : ResultCallback<Any?> {
                override fun onFailure(throwable: Throwable) {
                    loadingLiveData.postValue(false)
                    // Codes 885 and 855 skip eligibleLiveData and request step-up instead; every
                    // other failure, API or not, reports not eligible.
                    if (throwable is ApiException) {
                        if (throwable.errorCode == 885 || throwable.errorCode == 855) {
                            stepUpRequiredEvent.postValue(true)
                        } else {
                            eligibleLiveData.postValue(false)
                        }
                    } else {
                        eligibleLiveData.postValue(false)
                    }
                }

                override fun onSuccess(result: Any?) {
                    // The cast throws ClassCastException if the result is of another type; a null
                    // result is posted as null.
                    eligibilityResponseLiveData.postValue(result as EligibleCliResponse?)
                    eligibleLiveData.postValue(true)
                    loadingLiveData.postValue(false)
                }
            })
        val networkRepository = employmentInfoNetworkClient.employmentRepository
        // EligibleCliCallback takes a CompositeCallback, so this cast throws if combine returns
        // any other type.
        val eligibleCliCallback = EligibleCliCallback(callback as CallbackFactory.CompositeCallback<Any?>)
        val requestBody = JSONObject()
        try {
            // A null transientReference removes the key, so the body goes out as an empty JSON
            // object. A JSONException is passed to onFailure.
            requestBody.put("transientReference", transientReference)
        } catch (e: JSONException) {
            eligibleCliCallback.onFailure(e)
        }
        networkRepository.repository.post(
            EligibleCliResponseCallback(eligibleCliCallback), "mobile/v1/account/checkEligibleCLI", requestBody
        )
    }

    /**
     * Posts this card's menu first and then fetches all offers; the menu does not depend on the
     * offers call. Loading is set with postValue, so unlike checkEligibility this may run off the
     * main thread.
     */
    fun buildCardActions(transientReference: String?, primaryCardHolder: Boolean, paramBankPaymentInfo: BankPaymentInfo) {
        loadingLiveData.postValue(true)
        val status = paramBankPaymentInfo.state
        // Insertion order is display order. Example: primary holder, both flags on, status
        // "ACTIVATE" gives 14 entries, SPACE, CARD_HOLD, REPORT_LOST_STOLEN_CARD, ACTIVATE_CARD, CHANGE_PIN,
        // REQUEST_CREDIT_LIMIT_INCREASE, REQUEST_SUPPLEMENTARY_CARD, ADD_TO_GOOGLE_WALLET, SPACE,
        // FINANCIAL_INFORMATION, CONTACT_INFORMATION, MANAGE_EMAIL_PREFERENCES, NOTIFY_ME_ALERTS,
        // SPACE; a non-primary holder with both flags off gets 7.
        val cardActions: MutableList<CardMenuItem?> = ArrayList()
        cardActions.add(CardActionItem.SPACE_SECTION)
        cardActions.add(CardActionItem.CARD_HOLD)
        cardActions.add(CardActionItem.REPORT_LOST_STOLEN_CARD)
        val isFeatureEnabled = applicationSettings.featureFlags.isEnabled("featureFlagCardActivationAuth_Android")
        if (isFeatureEnabled && status == "ACTIVATE") {
            cardActions.add(CardActionItem.ACTIVATE_CARD)
        }
        cardActions.add(CardActionItem.CHANGE_PIN)
        if (primaryCardHolder) {
            cardActions.add(CardActionItem.REQUEST_CREDIT_LIMIT_INCREASE)
            // The supplementary card is offered to primary holders unless the state matches one of
            // nine blocked, disabled or closed CardState names. The NOTIFY_ME_ALERTS check below
            // excludes only five of them, so DISABLED_MINOR, for example, hides this entry but
            // keeps alerts.
            if (CardState.BLOCKED1.toString() != status && CardState.BLOCKED2.toString() != status
                && CardState.DISABLED_LEGAL.toString() != status && CardState.CLOSED.toString() != status
                && CardState.DISABLED_MINOR.toString() != status && CardState.DISABLED_RM.toString() != status
                && CardState.DISABLED_CLOSED.toString() != status && CardState.DISABLED_CR.toString() != status
                && CardState.DISABLED_DEROG.toString() != status
            ) {
                cardActions.add(CardActionItem.REQUEST_SUPPLEMENTARY_CARD)
            }
        }
        cardActions.add(CardActionItem.ADD_TO_GOOGLE_WALLET)
        cardActions.add(CardActionItem.SPACE_SECTION)
        // Example: a primary holder whose state equals CardState.CLOSED, with the activation flag
        // off and the manage-info flag on, gets 11 entries. ACTIVATE_CARD,
        // REQUEST_SUPPLEMENTARY_CARD and NOTIFY_ME_ALERTS are left out.
        if (primaryCardHolder) {
            cardActions.add(CardActionItem.FINANCIAL_INFORMATION)
        }
        val isManageInfoFeatureEnabled = applicationSettings.featureFlags.isEnabled("featureFlagManageInfo_Android")
        // CONTACT_INFORMATION needs only the manage-info flag; email preferences and alerts also
        // need a primary holder.
        if (isManageInfoFeatureEnabled) {
            cardActions.add(CardActionItem.CONTACT_INFORMATION)
            if (primaryCardHolder) {
                cardActions.add(CardActionItem.MANAGE_EMAIL_PREFERENCES)
            }
            if (primaryCardHolder) {
                if (CardState.BLOCKED1.toString() != status && CardState.BLOCKED2.toString() != status
                    && CardState.DISABLED_LEGAL.toString() != status && CardState.CLOSED.toString() != status
                    && CardState.DISABLED_CLOSED.toString() != status
                ) {
                    cardActions.add(CardActionItem.NOTIFY_ME_ALERTS)
                }
            }
        }
        cardActions.add(CardActionItem.SPACE_SECTION)
        // Posted before the offers request, so the menu appears even if that request fails.
        cardActionsLiveData.postValue(cardActions)
        val callback = CallbackFactory.combine(
            CallbackFactory.loadingCallback<Any>(loading), object : ResultCallback<Any?> {
                override fun onFailure(throwable: Throwable) {
                    loadingLiveData.postValue(false)
                    // Same split as checkEligibility: 885 or 855 request step-up, and any other
                    // failure posts offersRetrievedLiveData false.
                    if (throwable is ApiException) {
                        if (throwable.errorCode == 885 || throwable.errorCode == 855) {
                            stepUpRequiredEvent.postValue(true)
                        } else {
                            offersRetrievedLiveData.postValue(false)
                        }
                    } else {
                        offersRetrievedLiveData.postValue(false)
                    }
                }

                override fun onSuccess(result: Any?) {
                    offersResponseLiveData.postValue(result as RetrieveAllOfferResponse?)
                    offersRetrievedLiveData.postValue(true)
                    loadingLiveData.postValue(false)
                }
            })
        val offersApi = bankOfferRepository.client
        val responseCallback = BankOffersErrorCallback(bankOfferRepository, callback)
        val requestBody = JSONObject()
        try {
            // Same body as in checkEligibility: a null reference leaves it empty, and a
            // JSONException goes to onFailure.
            requestBody.put("transientReference", transientReference)
        } catch (e: JSONException) {
            responseCallback.onFailure(e)
        }
        offersApi.config.post(
            OfferResponseCallback(responseCallback), "mobile/v2/offers/retrieveAllOffers", requestBody
        )
    }

    /**
     * Sends one CardEventImpl. Its type is the BANK_LOCK_CARD event type's newRelicEventType and
     * its name is the given toggle's analyticsName.
     */
    fun logLockCardEvent(cardsLockCardEventType: BrilaTorToggleEvent) {
        analyticsEventBus.dispatch(
            CardEventImpl(
                TriangleEventNameProvider.TriangleEventType.BANK_LOCK_CARD.newRelicEventType,
                cardsLockCardEventType.analyticsName
            )
        )
    }

    /**
     * Maps DISMISS, ACCEPTED and TELL_ME_LATER to one credit limit analytics event each; null or
     * any other action sends nothing.
     */
    fun handleOfferAction(offerAction: OfferAction?) {
        when (offerAction) {
            OfferAction.DISMISS -> analyticsEventBus.dispatch(CreditLimitDismissEvent())
            OfferAction.ACCEPTED -> analyticsEventBus.dispatch(CreditLimitAcceptEvent())
            OfferAction.TELL_ME_LATER -> analyticsEventBus.dispatch(CreditLimitDeferEvent())
            else -> {
            }
        }
    }

    /**
     * Posts the given payload to the update endpoint. Failures change no state, and success sets
     * offerUpdatedLiveData to offerId.
     */
    fun updateOffer(offerId: String?, payload: JSONObject?) {
        val callback = object : ResultCallback<Any?> {
            override fun onFailure(throwable: Throwable) {}
            override fun onSuccess(result: Any?) {
                // Uses setValue, so the success callback must arrive on the main thread or
                // LiveData throws IllegalStateException.
                offerUpdatedLiveData.value = offerId
            }
        }
        val offersApi = bankOfferRepository.client
        val errorCallback = ErrorMappingCallback(bankOfferRepository, callback)
        // A null payload throws NullPointerException here, before any request is made.
        offersApi.config.post(PassThroughCallback(errorCallback), "mobile/v2/offers/updateOffer", payload!!)
    }
}
