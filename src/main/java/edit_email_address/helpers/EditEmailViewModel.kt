/*
 * Holds the LiveData that the edit-email screen and its helper callbacks write to and observe,
 * together with the clients they call. Helpers such as SubmitEmailCallback and EmailUpdateCallback
 * reach its public clients and LiveData directly, so the view model itself only wraps the
 * marketing opt-in request and the supplemental-card lookup. Results come back as LiveData values
 * rather than return values.
 */
package edit_email_address.helpers

import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.api.ApiException
import app.bank.repository.BankAccountRepository
import app.connectivity.BaseViewModel
import app.estatement2.EStatementService
import app.injection.EmploymentInfoClient
import app.prefs.AppPreferences
import analytics2.AnalyticsEventBus
import livedata.ext.LiveDataCombiner.ChangeOnlyLiveData
import net.dralafen.NetworkLiveData
import com.newrelic.agent.android.instrumentation.Instrumented

/*
ViewModel for edit email
 */
@Instrumented
class EditEmailViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val employmentInfoNetworkClient: EmploymentInfoClient,
    val bankAccountRepository: BankAccountRepository,
    val bankeStatementNetworkClient: EStatementService,
    val cttUserSettings: AppPreferences
) : BaseViewModel(connectivityLiveData) {

    /**
     * EmailUpdateCallback sets this to false on failure; on success it writes to emailValue
     * instead.
     */
    val emailUpdateResult = MutableLiveData<Boolean>()
    val submitResult = MutableLiveData<Boolean>()
    val emailValue = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Carries a code rather than text: EmailFocusChangeListener posts "confirm_email_empty" or "",
     * and ConfirmEmailObserver turns it into a shown or cleared error.
     */
    val confirmEmailError = MutableLiveData<String>()
    /**
     * VerifyEmailCallback writes true or false here.
     */
    val verifyResult = MutableLiveData<Boolean>()
    val emailUpdateInProgress = MutableLiveData<Boolean>()
    val cancelResult = MutableLiveData<Boolean>()
    val marketingOptInResult = MutableLiveData<Boolean>()
    val conflictEvent = ChangeOnlyLiveData<Boolean>()

    /**
     * Returns true only when the landing login method is "BANK_LOGIN" and some card in the
     * account's bankCardInfo matches transientReference ignoring case and has accountRelationship
     * "SUPPLEMENTAL". Any other login method returns false without touching the repository. Under
     * BANK_LOGIN, getAccount() must be non-null, since !! throws otherwise.
     */
    fun hasSupplementalCard(transientReference: String): Boolean {
        val bankCardInfo = if (cttUserSettings.getLandingLoginMethod() == "BANK_LOGIN") {
            bankAccountRepository.getAccount()!!.bankCardInfo
        } else {
            null
        }
        if (bankCardInfo != null && cttUserSettings.getLandingLoginMethod() == "BANK_LOGIN") {
            val cards = if (cttUserSettings.getLandingLoginMethod() == "BANK_LOGIN") {
                bankAccountRepository.getAccount()!!.bankCardInfo
            } else {
                null
            }
            // The list is read a second time here; the outer check has already seen a non-null
            // bankCardInfo.
            cards!!.forEach {
                // Example: a card whose transientReference is "abc" matches the argument "ABC". A
                // null card entry gives null.equals(...), which is false for a non-null argument,
                // so that entry is skipped.
                if (it?.transientReference.equals(
                        transientReference,
                        true
                    ) && it?.accountRelationship.equals("SUPPLEMENTAL", true)
                ) {

                    return true
                }

            }
        }
        return false
    }

    /**
     * Sends the opt-in state. The loading callback is combined with the result handler so
     * loading follows the request.
     */
    fun updateMarketingOptIn(
        transientReference: String,
        eMarketingOptInState: String
    ) {
        val callback = CallbackFactory.combine(
            CallbackFactory.loadingCallback<Any>(loading),
            object : ResultCallback<String> {
                override fun onFailure(e: Throwable) {
                    if (e is ApiException) {
                        // ApiException codes 885 and 855 raise conflictEvent and leave
                        // marketingOptInResult untouched. Every other failure, whether an API
                        // error or not, posts false.
                        if ((e.errorCode == 885 || e.errorCode == 855)) {
                            conflictEvent.value = true
                        } else marketingOptInResult.value = false
                    } else marketingOptInResult.value = false

                }

                override fun onSuccess(result: String?) {
                    marketingOptInResult.value = true
                }
            })
        bankeStatementNetworkClient.updateMarketingOptIn(
            transientReference,
            eMarketingOptInState,
            callback
        )
    }
}
