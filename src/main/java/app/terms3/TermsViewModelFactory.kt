/*
 * Factory that builds a new TermsViewModel on each get call, using the connectivity LiveData from
 * its provider.
 */
package app.terms3

import analytics2.AnalyticsEventBus
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.internal.Factory
import javax.inject.Provider
import net.dralafen.NetworkLiveData

@Instrumented
class TermsViewModelFactory(
    val connectivityLiveDataProvider: Provider<NetworkLiveData>,
    val analyticsEventBusProvider: Provider<AnalyticsEventBus>
) : Factory<TermsViewModel> {

    override fun get(): TermsViewModel {
        // Each get asks the providers again; whether they return a shared instance depends on how
        // they are bound.
        val connectivityLiveData = connectivityLiveDataProvider.get()
        val analyticsEventBus = analyticsEventBusProvider.get()
        return TermsViewModel(
            connectivityLiveData = connectivityLiveData
        )
    }
}
