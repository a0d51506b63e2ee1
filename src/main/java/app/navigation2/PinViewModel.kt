package app.navigation2

import analytics2.AnalyticsEventBus
import androidx.lifecycle.L_2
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
    val authResult: L_2<AuthenticateCardResponseDto> = L_2<AuthenticateCardResponseDto>()
    val errorCode: L_2<Int> = L_2<Int>()
    val errorFlag: L_2<Boolean> = L_2<Boolean>()
}
