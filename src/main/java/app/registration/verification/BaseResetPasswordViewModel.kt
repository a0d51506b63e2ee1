/*
 * Abstract base for the reset-password view models: it keeps the account repository, analytics bus
 * and settings view it is given, passes connectivity on to BaseViewModel, and lets subclasses
 * record screen actions.
 */
package app.registration.verification

import account.auth.AccountRepository
import analytics.events2.LoyaltyRegistrationEvents
import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.estatement.view.StatementView
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
abstract class BaseResetPasswordViewModel(
    val accountRepository: AccountRepository,
    val analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData,
    val userSettingsRepository: StatementView
) : BaseViewModel(connectivityLiveData) {

    /** Loading flag of the verification screens. */
    val state = MutableLiveData<Boolean>()

    /**
     * Wraps the action, which may be null, in a LoyaltyRegistrationEvents and dispatches it at
     * once.
     */
    fun sendEvent(eventAction: String?) {
        val stringEvent = LoyaltyRegistrationEvents(eventAction)
        analyticsEventBus.dispatch(stringEvent)
    }
}
