/*
 * Completes ArrangementViewModel.startLoad: either outcome clears isLoading, success stores the
 * payment info, and only ApiException codes 885 or 855 show the error.
 */
package ptp

import app.api.ApiException
import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo

class PaymentInfoCallback(private val viewModel: ArrangementViewModel) : ResultCallback<BankPaymentInfo> {
  override fun onFailure(throwable: Throwable) = with(viewModel) {
    isLoading.postValue(false)
    if (throwable is ApiException && (throwable.errorCode == 885 || throwable.errorCode == 855)) {
      errorVisible.postValue(true)
    }
  }

  override fun onSuccess(data: BankPaymentInfo) = with(viewModel) {
    // setValue updates paymentInfo at once, before the posted isLoading change is delivered.
    paymentInfo.setValue(data)
    isLoading.postValue(false)
  }
}
