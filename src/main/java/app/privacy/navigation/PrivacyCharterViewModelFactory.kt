/*
 * Dagger factory that builds a new PrivacyCharterViewModel on each get call, taking the network
 * live data from the provider at that moment.
 */
package app.privacy.navigation

import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.internal.Factory
import javax.inject.Provider
import net.dralafen.NetworkLiveData

@Instrumented
class PrivacyCharterViewModelFactory(
    private val connectivityLiveData: Provider<NetworkLiveData>
) : Factory<PrivacyCharterViewModel> {
    override fun get(): PrivacyCharterViewModel =
        PrivacyCharterViewModel(connectivityLiveData.get())
}
