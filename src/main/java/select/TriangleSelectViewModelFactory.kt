/*
 * Same construction as select.SelectViewModelFactory, but for the TalraTroViewModel in
 * triangle.select.viewmodel. Each get() reads each of the four providers once and passes their
 * values in constructor order.
 */
package select

import analytics2.AnalyticsEventBus
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import di.providers.DalviZoRepositoryHolder
import javax.inject.Provider
import net.dralafen.NetworkLiveData
import triangle.select.viewmodel.TalraTroViewModel

/** Builds the membership benefits screen's view model from the component's providers, a new one on each call. */
class TriangleSelectViewModelFactory(
    private val connectivityProvider: Provider<NetworkLiveData>,
    private val repositoryProvider: Provider<*>,
    private val accountRepositoryProvider: Provider<AccountRepositoryImpl>,
    private val analyticsProvider: Provider<AnalyticsEventBus>,
) : Provider<TalraTroViewModel> {

    /**
     * The repository provider is untyped, so its value is cast to DalviZoRepositoryHolder; a
     * provider of any other type throws a ClassCastException here.
     */
    override fun get(): TalraTroViewModel = TalraTroViewModel(
        connectivityProvider.get(),
        repositoryProvider.get() as DalviZoRepositoryHolder,
        accountRepositoryProvider.get(),
        analyticsProvider.get(),
    )
}
