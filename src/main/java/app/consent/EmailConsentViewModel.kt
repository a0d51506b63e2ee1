/*
 * Holds the consent and loading flags for the email-consent screen, and supplies a callback that
 * writes each request result into the consent value.
 */
package app.consent

import account.auth.AccountRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData
import analytics2.AnalyticsEventBus
import app.callbacks.ResultCallback
import app.estatement.view.StatementView

abstract class EmailConsentViewModel(
    internal val accountRepository: AccountRepository,
    internal val analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData,
    val userSettingsRepository: StatementView
) :
    BaseViewModel(connectivityLiveData) {

    private val mutableConsent = MutableLiveData<Boolean>()
    /**
     * Read-only view of mutableConsent, which is private, so only code in this class, here
     * ConsentCallback, can change it.
     */
    val consent: LiveData<Boolean> = mutableConsent

    /** Loading flag of the account look-up. */
    val state = MutableLiveData<Boolean>()

    /**
     * As an inner class, each instance writes into its owning view model's consent value; setting
     * value must happen on the main thread.
     */
    inner class ConsentCallback : ResultCallback<Boolean> {
        // A failed request is reported as consent not granted
        override fun onFailure(throwable: Throwable) {
            mutableConsent.value = false
        }

        override fun onSuccess(value: Boolean) {
            mutableConsent.value = value
        }
    }
}
