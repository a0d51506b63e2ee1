/*
 * Concrete TermsViewModel subclass that adds no behaviour, passing the event bus, connectivity
 * LiveData and network client unchanged to the parent constructor.
 */
package rewards

import analytics2.AnalyticsEventBus
import loyalty.TermsViewModel
import loyalty.network.LoyaltyCardNetworkClient
import net.dralafen.NetworkLiveData

class AnalyticsConnectivityViewModel(
    analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData,
    loyaltyCardNetworkClient: LoyaltyCardNetworkClient
) : TermsViewModel(analyticsEventBus, connectivityLiveData, loyaltyCardNetworkClient)
