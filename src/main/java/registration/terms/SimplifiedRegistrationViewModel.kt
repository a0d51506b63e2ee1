/*
 * Terms-screen view model that hands its dependencies to TermsViewModel and adds an analytics
 * field plus two one-shot checkbox-error events.
 */
package registration.terms

import analytics2.AnalyticsEventBus
import livedata.ext.SingleLiveEvent
import loyalty.TermsViewModel
import loyalty.network.LoyaltyCardNetworkClient
import net.dralafen.NetworkLiveData

class SimplifiedRegistrationViewModel(
    analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData,
    loyaltyCardNetworkClient: LoyaltyCardNetworkClient
) : TermsViewModel(
    analyticsEventBus, connectivityLiveData, loyaltyCardNetworkClient
) {
    /**
     * Kept as a property so the terms listeners can cast viewModel and track events with it.
     */
    val analyticsEventBus3: AnalyticsEventBus = analyticsEventBus

    /** Observed by TermsAndConditionFragment to tint the terms checkbox. */
    val clearCheckboxError = SingleLiveEvent<Unit>()
    val showCheckboxError = SingleLiveEvent<Unit>()
}
