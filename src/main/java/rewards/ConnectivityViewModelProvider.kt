/*
 * Dagger Factory that builds a new AnalyticsConnectivityViewModel on every get() call. It pulls
 * connectivity, analytics and wallet dependencies from their providers, so each instance receives
 * whatever those providers return at that moment.
 */
package rewards

import analytics2.AnalyticsEventBus
import dagger.internal.Factory
import javax.inject.Provider
import loyalty.network.LoyaltyCardNetworkClient
import loyalty.network.WalletProvider
import net.dralafen.NetworkLiveData

class ConnectivityViewModelProvider(
    private val connectivityProvider: Provider<NetworkLiveData>,
    private val analyticsProvider: Provider<AnalyticsEventBus>,
    private val repositoryProvider: WalletProvider
) : Factory<AnalyticsConnectivityViewModel> {
    override fun get(): AnalyticsConnectivityViewModel {
        val nlvd = connectivityProvider.get()
        // The cast throws ClassCastException if the wallet provider returns anything that is not a
        // LoyaltyCardNetworkClient.
        val loyaltyCardNetworkClient = repositoryProvider.get() as LoyaltyCardNetworkClient
        val bus = analyticsProvider.get()
        return AnalyticsConnectivityViewModel(bus, nlvd, loyaltyCardNetworkClient)
    }
}
