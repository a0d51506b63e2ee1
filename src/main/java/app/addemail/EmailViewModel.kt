/*
 * Holds the add-email screen's dependencies and outcome flags. The analytics bus and repository
 * passed to the constructor are exposed as public properties. Two Boolean LiveData flags carry the
 * save result for the screen to observe, and isEmailValid checks an address against the platform's
 * email pattern.
 */
package app.addemail

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.di.account.ProfileEnrollmentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class EmailViewModel(
    connectivityLiveData: NetworkLiveData,
    analyticsEventBus: AnalyticsEventBus,
    norteToRepository: ProfileEnrollmentRepository
) : BaseViewModel(connectivityLiveData) {
    val analyticsBus: AnalyticsEventBus = analyticsEventBus
    val norteToRepository: ProfileEnrollmentRepository = norteToRepository
    val emailUpdated = MutableLiveData<Boolean>()
    val emailUpdateFailed = MutableLiveData<Boolean>()

    /** A well-formed e-mail address. */
    fun isEmailValid(email: String): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
