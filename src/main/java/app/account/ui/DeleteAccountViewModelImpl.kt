/*
 * Binds the app's concrete connectivity, repository, encrypted-store and analytics types to the
 * shared DeleteAccountViewModel, passing credentialsStorage as sessionStore; it adds no members,
 * so all behaviour lives in the base class.
 */
package app.account.ui

import analytics2.AnalyticsEventBus

import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountViewModel
import ca.renlerix.retail.account.repository.AccountRepositoryImpl

import app.biometric.EncryptedFileStore

import com.newrelic.agent.android.instrumentation.Instrumented

import net.dralafen.NetworkLiveData

@Instrumented
class DeleteAccountViewModelImpl(
    connectivityLiveData: NetworkLiveData,
    accountRepository: AccountRepositoryImpl,
    credentialsStorage: EncryptedFileStore,
    analyticsEventBus: AnalyticsEventBus
) : DeleteAccountViewModel(
    connectivity = connectivityLiveData,
    accountRepository = accountRepository,
    sessionStore = credentialsStorage,
    analytics = analyticsEventBus,
)
