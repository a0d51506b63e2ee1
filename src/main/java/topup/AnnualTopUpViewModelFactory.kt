/*
 * A Provider that constructs the view model from one value of each injected provider.
 */
package topup

import analytics2.AnalyticsEventBus
import annualtopup.AnnualTopUpViewModel
import javax.inject.Provider
import net.dralafen.NetworkLiveData

/** Builds a new AnnualTopUpViewModel on every get() call. */
class AnnualTopUpViewModelFactory(
    private val connectivityProvider: Provider<NetworkLiveData>,
    private val analyticsProvider: Provider<AnalyticsEventBus>
) : Provider<AnnualTopUpViewModel> {
    /**
     * Both providers are queried on each call, connectivity first and then analytics.
     */
    override fun get(): AnnualTopUpViewModel = AnnualTopUpViewModel(connectivityProvider.get(), analyticsProvider.get())
}
