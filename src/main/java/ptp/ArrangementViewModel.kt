/*
 * Holds the arrangement screen's state as LiveData: startLoad raises isLoading and asks the
 * repository for payment info, and PaymentInfoCallback later fills paymentInfo or sets
 * errorVisible.
 */
package ptp

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.bank.repository.BankAccountRepository
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import net.dralafen.NetworkLiveData

class ArrangementViewModel(connectivityData: NetworkLiveData, val analyticsEventBus: AnalyticsEventBus, val bankAccountRepository: BankAccountRepository) : BaseViewModel(connectivityData) {
  var pendingRefresh = false
  val paymentInfo = MutableLiveData<BankPaymentInfo?>()
  val isLoading = MutableLiveData<Boolean>()
  val errorVisible = MutableLiveData<Boolean>()

  /** Loads the account's payment info; PaymentInfoCallback ends the loading. */
  fun startLoad(transientReferenceId: String) {
    // Set synchronously with setValue, so startLoad must run on the main thread; the callback
    // clears it later with postValue.
    isLoading.value = true
    bankAccountRepository.fetchAccount(transientReferenceId, PaymentInfoCallback(this))
  }
}
