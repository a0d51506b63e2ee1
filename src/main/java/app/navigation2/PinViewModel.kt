package app.navigation2

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.di.account.ProfileEnrollmentRepository
import ca.renlerix.bank.norteto_repository.model.AuthenticateCardResponseDto
import com.newrelic.agent.android.instrumentation.Instrumented
import livedata.ext.SingleLiveEvent
import net.dralafen.NetworkLiveData

/**
 * This holds the outcome of card authentication. AuthCallback fills authResult on success, and
 * errorCode and errorFlag on failure.
 */
@Instrumented
class PinViewModel(connectivityLiveData: NetworkLiveData, val analyticsBus: AnalyticsEventBus, val repository: ProfileEnrollmentRepository) : BaseViewModel(connectivityLiveData) {
    /** Handed out once: the PIN step's view, made again on a return from the create-login step, doesn't navigate with it again. */
    val authResult: MutableLiveData<AuthenticateCardResponseDto> = SingleLiveEvent<AuthenticateCardResponseDto>()
    val errorCode: MutableLiveData<Int> = MutableLiveData<Int>()
    val errorFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
