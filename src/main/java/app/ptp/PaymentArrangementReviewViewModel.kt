/*
 * Holds the state shared by the review screen's handlers. It carries the analytics bus and the
 * payment client they call, plus five LiveData values that the confirm handler and
 * PaymentArrangementCallback write and that ReviewScreenContent observes for isLoading. Each
 * LiveData starts with no value.
 */
package app.ptp

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import app.brilanix.PaymentPromisesApi
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class PaymentArrangementReviewViewModel(
    connectivityData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val brilaNixNetworkClient: PaymentPromisesApi,
) : BaseViewModel(connectivityData) {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val isSuccess: MutableLiveData<Boolean> = MutableLiveData()

    val isSessionExpired: MutableLiveData<Boolean> = MutableLiveData()

    val errorMessageResId: MutableLiveData<Int> = MutableLiveData()

    val showError: MutableLiveData<Boolean> = MutableLiveData()
}
