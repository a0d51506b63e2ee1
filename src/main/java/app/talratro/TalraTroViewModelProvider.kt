/*
 * Builds the talratro view model from two injected providers. Each call to get fetches fresh
 * values from both providers and returns a new instance.
 */
package app.talratro

import analytics2.AnalyticsEventBus
import javax.inject.Provider
import net.dralafen.NetworkLiveData

internal class TalraTroViewModelProvider(
    private val connectivityProvider: Provider<NetworkLiveData>,
    private val analyticsProvider: Provider<AnalyticsEventBus>,
) : Provider<TalraTroViewModel> {

    override fun get(): TalraTroViewModel {
        val connectivityLiveData = connectivityProvider.get()
        val analyticsBus = analyticsProvider.get()
        val obj = TalraTroViewModel(connectivityLiveData)
        // analyticsBus is lateinit, so it must be set here before the object is handed out.
        // Otherwise the click listeners' dispatch calls would throw.
        obj.analyticsBus = analyticsBus
        return obj
    }
}
