/*
 * Builds a DeleteAccountViewModelImpl on each get call by taking one value from each of the four
 * injected providers and passing them to the constructor by name.
 */
package app.account.ui

import analytics2.AnalyticsEventBus

import ca.renlerix.retail.account.repository.AccountRepositoryImpl

import app.biometric.CryptoManagerProvider

import com.newrelic.agent.android.instrumentation.Instrumented

import dagger.internal.Factory
import javax.inject.Provider

import net.dralafen.NetworkLiveData

@Instrumented
class DeleteAccountViewModelFactory(
    private val credentialsStorageProvider: CryptoManagerProvider,
    private val connectivityLiveDataProvider: Provider<NetworkLiveData>,
    private val analyticsEventBusProvider: Provider<AnalyticsEventBus>,
    private val accountRepositoryProvider: Provider<AccountRepositoryImpl>
) : Factory<DeleteAccountViewModelImpl> {
    /**
     * The providers are read here rather than at construction, so the view model receives whatever
     * each provider returns at call time.
     */
    override fun get(): DeleteAccountViewModelImpl {
        return DeleteAccountViewModelImpl(
            connectivityLiveData = connectivityLiveDataProvider.get(),
            analyticsEventBus = analyticsEventBusProvider.get(),
            accountRepository = accountRepositoryProvider.get(),
            credentialsStorage = credentialsStorageProvider.get(),
        )
    }
}
