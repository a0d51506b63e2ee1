package app.navigation2

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.di.account.ProfileEnrollmentRepository
import ca.renlerix.bank.norteto_repository.model.AuthenticateCardResponseDto
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

/**
 * This holds the outcome of card authentication. AuthCallback fills authResult on success, and
 * errorCode and errorFlag on failure.
 */
@Instrumented
class PinViewModel(connectivityLiveData: NetworkLiveData, val analyticsBus: AnalyticsEventBus, val repository: ProfileEnrollmentRepository) : BaseViewModel(connectivityLiveData) {
    val authResult: MutableLiveData<AuthenticateCardResponseDto> = MutableLiveData<AuthenticateCardResponseDto>()
    val errorCode: MutableLiveData<Int> = MutableLiveData<Int>()
    val errorFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
