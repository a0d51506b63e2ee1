/*
 * Holds the latest account state in a StateFlow that starts at null; RegistrationCompleted is the
 * only state defined.
 */
package account.auth

import kotlinx.coroutines.flow.MutableStateFlow

class AccountStateHolder {
    val stateFlow: MutableStateFlow<AccountState?> = MutableStateFlow(null)

    sealed class AccountState {
        data object RegistrationCompleted : AccountState()
    }
}
