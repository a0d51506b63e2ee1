package app.terms2

import analytics2.AnalyticsEventBus
import com.newrelic.agent.android.instrumentation.Instrumented
import di.Provider
import di.Provider2
import net.dralafen.NetworkLiveData

@Instrumented
class TermsViewModelFactory(
    private val connectivityLiveDataProvider: Provider2<NetworkLiveData>,
    private val analyticsEventBusProvider: Provider2<AnalyticsEventBus>)
    : Provider<TermsViewModel> {
    /**
     * Builds a new TermsViewModel on every call, using the NetworkLiveData taken from its
     * provider.
     */
    override fun get(): TermsViewModel {
        val connectivityLiveData = connectivityLiveDataProvider.get()
        val analyticsEventBus = analyticsEventBusProvider.get()
        return TermsViewModel(
            connectivityLiveData
        )
    }
}
