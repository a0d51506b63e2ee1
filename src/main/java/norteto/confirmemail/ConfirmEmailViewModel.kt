/*
 * Holds what the e-statement confirmation step shares: the analytics bus, the enrolment
 * repository, and two flags that StatusCallback sets to true on success or failure for the
 * fragment's observers.
 */
package norteto.confirmemail

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import app.di.account.ProfileEnrollmentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class ConfirmEmailViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val norteToRepository: ProfileEnrollmentRepository
) : BaseViewModel(connectivityLiveData) {

    val successLiveData = MutableLiveData<Boolean>()
    val failureLiveData = MutableLiveData<Boolean>()
}
