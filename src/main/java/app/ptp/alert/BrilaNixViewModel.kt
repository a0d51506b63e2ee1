package app.ptp.alert

import androidx.lifecycle.MutableLiveData
import app.brilanix.PaymentPromisesApi
import analytics2.AnalyticsEventBus
import net.dralafen.NetworkLiveData
import app.connectivity.BaseViewModel

/**
 * ViewModel for managing missed payment transfer state and operations.
 *
 * Provides LiveData for payment processing state, error tracking, and analytics.
 *
 * @param connectivityData Network connectivity state
 * @param analyticsEventBus Analytics event bus for tracking user actions
 * @param brilaNixNetworkClient API client for payment promise operations
 */
class BrilaNixViewModel(
    connectivityData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val brilaNixNetworkClient: PaymentPromisesApi
) : BaseViewModel(connectivityData) {

    /**
     * Loading state for payment operations.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Successful payment (create/update) success state.
     */
    val paymentSucceeded = MutableLiveData<Boolean>()

    /**
     * Error state when payment is already paid/exists.
     */
    val alreadyPaidError = MutableLiveData<Boolean>()

    /**
     * Error code of the last failed request
     */
    val errorMessageId = MutableLiveData<Int?>()

    /**
     * Generic error wrapper for unexpected errors
     */
    val genericError = MutableLiveData<Boolean>()
}
