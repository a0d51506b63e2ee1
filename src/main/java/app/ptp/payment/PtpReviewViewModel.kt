package app.ptp.payment

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.brilanix.PaymentPromisesApi
import app.connectivity.BaseViewModel
import app.payment.repository.PaymentService
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferInfo
import java.util.Locale
import net.dralafen.NetworkLiveData

/**
 * The Interac pay-now review of a missed payment: the e-transfer request, the account's payment
 * promises and the promise sent once the transfer is started. The callbacks in this package fill
 * its state.
 */
class PtpReviewViewModel(
    connectivityData: NetworkLiveData,
    val analyticsTracker: AnalyticsEventBus,
    val selnoMexClient: PaymentService,
    val brilaNixClient: PaymentPromisesApi,
) : BaseViewModel(connectivityData) {
    val loadingState = MutableLiveData<Boolean>()
    /** True when the session has expired (885, 855) and the user must sign in again. */
    val submitting = MutableLiveData<Boolean>()
    val errorCode = MutableLiveData<Int>()
    /** True for a failure that carries no gateway code. */
    val dialogVisible = MutableLiveData<Boolean>()
    val transferInfo = MutableLiveData<ETransferInfo>()
    val promisesData = MutableLiveData<PaymentPromisesDto>()
    val referenceIdData = MutableLiveData<String>()
    /** Set once the promise request has ended, either way. */
    val confirmed = MutableLiveData<Boolean>()

    /** The displayed amount ("$1 234,50") as the two-decimal number the gateway takes ("1234.50"). */
    fun formatAmount(amount: String): String =
        String.format(Locale.US, "%.2f", amount.replace(" ", "").replace("$", "").replace(",", ".").toDoubleOrNull() ?: 0.0)
}
