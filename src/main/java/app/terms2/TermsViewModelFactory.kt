/*
 * Builds a new TermsViewModel on every get call, querying both providers each time. Whether
 * instances share a NetworkLiveData depends on what that provider returns.
 */
package app.terms2

import analytics2.AnalyticsEventBus
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Provider
import net.dralafen.NetworkLiveData

@Instrumented
class TermsViewModelFactory(
    private val connectivityLiveDataProvider: Provider<NetworkLiveData>,
    private val analyticsEventBusProvider: Provider<AnalyticsEventBus>)
    : Provider<TermsViewModel> {
    override fun get(): TermsViewModel {
        val connectivityLiveData = connectivityLiveDataProvider.get()
        val analyticsEventBus = analyticsEventBusProvider.get()
        return TermsViewModel(
            connectivityLiveData
        )
    }
}
