/*
 * Builds a BenefitsViewModel for dependency injection. It takes the connectivity live data,
 * settings and analytics bus from their providers. Connectivity goes to the constructor, and the
 * other two are assigned to the lateinit fields.
 */
package app.benefits

import analytics2.AnalyticsEventBus
import app.storage.ApplicationSettings
import dagger.internal.Factory
import javax.inject.Provider
import net.dralafen.NetworkLiveData

class BenefitsViewModelProvider(
    val connectivityProvider: Provider<NetworkLiveData>,
    val applicationSettingsProvider: Provider<ApplicationSettings>,
    val analyticsBusProvider: Provider<AnalyticsEventBus>
) : Factory<BenefitsViewModel> {
    /**
     * Each call constructs a new view model instance.
     */
    override fun get(): BenefitsViewModel {
        val connectivityLiveData = connectivityProvider.get()
        val applicationSettings = applicationSettingsProvider.get()
        val analyticsBus = analyticsBusProvider.get()
        return BenefitsViewModel(connectivityLiveData).apply {
            this.applicationSettings = applicationSettings
            this.analyticsBus = analyticsBus
        }
    }
}
