/*
 * Holds the create-ID form state and navigation events as LiveData. The state starts from a
 * default SignUpFormState, and each update copies the current value with the changed fields and
 * posts that copy.
 */
package createid

import account.auth.AccountRepository
import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.estatement.view.LocaleHelper
import ca.renlerix.retail.simplifiedregistration.create_id.CreateIdNavigation
import com.newrelic.agent.android.instrumentation.Instrumented
import livedata.ext.Event2
import net.dralafen.NetworkLiveData
import signup.SignUpFormState

@Instrumented
class CreateIdViewModel(
    connectivityLiveData: NetworkLiveData,
    val accountRepository: AccountRepository,
    val appSettings: LocaleHelper,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData) {

    val mutableState: MutableLiveData<SignUpFormState> = MutableLiveData<SignUpFormState>(SignUpFormState())
    /**
     * state and events expose the same objects as the mutable fields, not separate read-only
     * views.
     */
    val state: MutableLiveData<SignUpFormState> = mutableState

    val mutableEvents: MutableLiveData<Event2<CreateIdNavigation>> = MutableLiveData<Event2<CreateIdNavigation>>()
    val events: MutableLiveData<Event2<CreateIdNavigation>> = mutableEvents

    fun updatePassword(password: String, validPassword: Boolean) {
        mutableState.postValue(mutableState.value!!.copy(password = password, validPassword = validPassword))
    }

    /**
     * A null retypePassword is stored as empty text and never counts as matched. For example,
     * "abc" with "abc" gives passwordMatched true, and "abc" with null gives false.
     */
    fun updateConfirmPassword(password: String, retypePassword: String?) {
        mutableState.postValue(
            mutableState.value!!.copy(
                retypePassword = retypePassword.orEmpty(),
                passwordMatched = password == retypePassword
            )
        )
    }

}
