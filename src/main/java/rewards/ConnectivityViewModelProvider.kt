package rewards

import analytics2.AnalyticsEventBus
import jk.b_2
import jk.e_2
import loyalty.network.LoyaltyCardNetworkClient
import loyalty.network.WalletProvider
import net.dralafen.NetworkLiveData

class ConnectivityViewModelProvider(
    private val connectivityProvider: e_2<NetworkLiveData>,
    private val analyticsProvider: e_2<AnalyticsEventBus>,
    private val repositoryProvider: WalletProvider
) : b_2<AnalyticsConnectivityViewModel> {
    /**
     * Every call builds a new view model; nothing is cached between calls.
     */
    override fun get(): AnalyticsConnectivityViewModel {
        val nlvd = connectivityProvider.get()
        // This cast throws ClassCastException if the wallet provider yields anything other than a
        // LoyaltyCardNetworkClient.
        val loyaltyCardNetworkClient = repositoryProvider.get() as LoyaltyCardNetworkClient
        val bus = analyticsProvider.get()
        return AnalyticsConnectivityViewModel(bus, nlvd, loyaltyCardNetworkClient)
    }
}
