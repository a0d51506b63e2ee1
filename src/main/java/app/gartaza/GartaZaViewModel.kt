/*
 * Publishes the state of the collection offer screens as LiveData and sends the customer's answer
 * to an offer. submitOfferStatus sets loading, builds a JSON body from the GartaZaModel and the
 * chosen status, and posts it to mobile/v2/offers/updateOffer through the PaymentPromisesApi
 * client. On success the callback clears loading, publishes the status and runs the caller's
 * action for that status. On failure it clears loading and posts null to errorCode.
 */
package app.gartaza

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.bank.repository.BankAccountRepository
import app.brilanix.PaymentPromisesApi
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.network.response.AppConfigHolder
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import net.dralafen.NetworkLiveData
import org.json.JSONObject

/** View model of the collection offer screens: the offer's account, its payment promises and the customer's answer. */
class GartaZaViewModel @JvmOverloads constructor(
    connectivityData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val brilaNixNetworkClient: PaymentPromisesApi,
    val appConfig: AppConfigHolder? = null,
    val bankAccountRepository: BankAccountRepository? = null
) : BaseViewModel(connectivityData) {
    val bankInfo = MutableLiveData<BankPaymentInfo>()
    val paymentPromises = MutableLiveData<PaymentPromisesDto>()
    val errorCode = MutableLiveData<Int?>()
    val updateResult = MutableLiveData<String>()
    val success = MutableLiveData<Boolean>()
    /**
     * Exposes the loading LiveData inherited from BaseViewModel, the same object that
     * submitOfferStatus sets and clears.
     */
    val loadingSource: MutableLiveData<Boolean> get() = loading

    /** Sends the customer's answer to the offer; the answer comes back through updateResult, a failure through errorCode. */
    fun submitOfferStatus(model: GartaZaModel, status: String, actions: Map<String, (Array<Any?>) -> Unit>) {
        // This uses value rather than postValue, so this method must run on the main thread; the
        // callbacks use postValue.
        loading.value = true
        // JSONObject.put with a null value removes the key, so a null offerAmt or other null field
        // is left out of the body.
        val body = JSONObject().put("transientReference", model.transientReferenceId).put("offerType", model.offerType)
            .put("action", status).put("offerAmt", model.offerAmt?.toString()).put("offerCode", model.offerCode)
        brilaNixNetworkClient.client.service.post(object : ResultCallback<Any?> {
            override fun onSuccess(value: Any?) {
                loading.postValue(false)
                updateResult.postValue(status)
                // The action is looked up under the same status string, and a status with no entry
                // runs nothing; the model is the array's only element.
                actions[status]?.invoke(arrayOf(model))
            }

            override fun onFailure(e: Throwable) {
                loading.postValue(false)
                // A failure posts null rather than a code.
                errorCode.postValue(null)
            }
        }, "mobile/v2/offers/updateOffer", body)
    }
}
