/*
 * Ties an account listener's registration to a lifecycle. The listener is added to the
 * repository's listeners on each ON_START and removed only on ON_DESTROY; stop and pause leave it
 * registered.
 */
package account.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AccountStateObserver(
    private val viewModel: AccountRepository,
    private val accountStateListener: AccountRepository.AccountListener
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START   -> viewModel.listeners.add(accountStateListener)
            Lifecycle.Event.ON_DESTROY -> viewModel.listeners.remove(accountStateListener)
            else                       -> return
        }
    }
}
