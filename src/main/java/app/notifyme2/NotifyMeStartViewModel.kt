/*
 * View model that carries the analytics bus and a hasShownError LiveData. ContactInfoSpan casts
 * its fragment's view model to this type to reach the bus.
 */
package app.notifyme2

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class NotifyMeStartViewModel(connectivityLiveData: NetworkLiveData,
                        val analyticsEventBus: AnalyticsEventBus) : BaseViewModel(connectivityLiveData) {

    /**
     * Typed Any, so observers must cast whatever value is posted.
     */
    var hasShownError = MutableLiveData<Any>()

}
