/*
 * Holds the delete-account screen's state and the services the fragment uses to delete the
 * account. uiStateFlow is the writable state, updated by the fragment and the deletion callbacks.
 * uiState is its read-only view, which renderContent collects.
 */
package ca.renlerix.retail.account.core.common.deleteaccount

import app.connectivity.BaseViewModel
import app.biometric.EncryptedFileStore
import analytics2.AnalyticsEventBus
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import net.dralafen.NetworkLiveData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class DeleteAccountViewModel(
    connectivity: NetworkLiveData,
    @JvmField val accountRepository: AccountRepositoryImpl,
    @JvmField val sessionStore: EncryptedFileStore,
    @JvmField val analytics: AnalyticsEventBus
) : BaseViewModel(connectivity) {

    /**
     * Starts with every default: not loading, no error and not signed out.
     */
    @JvmField val uiStateFlow = MutableStateFlow(DeleteAccountUiState())
    val uiState: StateFlow<DeleteAccountUiState> = uiStateFlow.asStateFlow()
}
