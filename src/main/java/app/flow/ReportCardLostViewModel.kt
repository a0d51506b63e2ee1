package app.flow

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.bank.repository.BankAccountRepository
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.injection.EmploymentInfoClient
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import livedata.ext.LiveDataCombiner
import net.dralafen.NetworkLiveData

/**
 * The lost/stolen success screen's state: on Done, the card's account and its cardholder record are fetched
 * again (the report changed them); the screen goes on once both have arrived.
 */
class ReportCardLostViewModel(
    val employmentInfoClient: EmploymentInfoClient,
    val analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData,
    val bankAccountRepository: BankAccountRepository
) : BaseViewModel(connectivityLiveData) {
    /** True while the refresh runs. */
    val lostCardResult = MutableLiveData(false)
    /** Whether the card's account came back. */
    val paymentSuccess = MutableLiveData<Boolean>()
    /** Whether the cardholder record came back. */
    val accountSuccess = MutableLiveData<Boolean>()
    /** True once both came back. */
    @Suppress("UNCHECKED_CAST")
    val combinedState: MediatorLiveData<Boolean>? =
        LiveDataCombiner.combineTwo(paymentSuccess, accountSuccess, CombineBooleansAction()) as MediatorLiveData<Boolean>

    fun refresh(transientReference: String) {
        lostCardResult.value = true
        bankAccountRepository.fetchAccountFresh(transientReference, Outcome<BankPaymentInfo>(paymentSuccess))
        @Suppress("UNCHECKED_CAST")
        employmentInfoClient.retrieveCardholder(transientReference,
            CallbackFactory.combine(Outcome<RetrieveCardholderDto>(accountSuccess)) as CallbackFactory.CompositeCallback<RetrieveCardholderDto>)
    }

    private class Outcome<T>(private val result: MutableLiveData<Boolean>) : ResultCallback<T> {
        override fun onSuccess(value: T) {
            result.value = true
        }

        override fun onFailure(e: Throwable) {
            result.value = false
        }
    }
}
