/*
 * Hands the network LiveData to BaseViewModel and exposes the AnalyticsEventBus that ClickHandler
 * dispatches events through.
 */
package app.payment.scan

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class ScanViewModel(
    connectivityLiveData: NetworkLiveData, val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData)
