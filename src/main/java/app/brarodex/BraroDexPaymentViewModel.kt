package app.brarodex

import analytics2.AnalyticsEventBus
import androidx.lifecycle.L_2
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferDetails
import net.dralafen.NetworkLiveData
import app.payment.repository.PaymentService
import app.connectivity.BaseViewModel

/**
 * This class is model class for BraroDexPaymentFragment
 */
class BraroDexPaymentViewModel(
    connectivityData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val selnoMexNetworkClient: PaymentService
) : BaseViewModel(connectivityData) {
    val transferDetails: L_2<ETransferDetails> = L_2()
    /**
     * ETransferCallback sets true only for failures that are neither ApiException nor ApiError.
     */
    val errorVisible: L_2<Boolean> = L_2()
    val loading: L_2<Boolean> = L_2()

    /**
     * Set only to true, and only for the two limit error codes.
     */
    val limitExceeded: L_2<Boolean> = L_2()

    /**
     * Receives codes posted for ApiError failures.
     */
    val errorCode: L_2<Int> = L_2()
}
