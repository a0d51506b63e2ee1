/*
 * Routes the result of an account fetch into the view model: success goes to paymentInfo, and any
 * failure posts true to paymentError without keeping the exception.
 */
package app.brilator;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BrilaTorPaymentCallback implements ResultCallback {
  public final BrilaTorViewModel viewModel;

  public BrilaTorPaymentCallback(BrilaTorViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(final Object result) {
    // The result must be a BankPaymentInfo; any other type fails here with ClassCastException.
    viewModel.paymentInfo.postValue((BankPaymentInfo) result);
  }

  @Override
  public void onFailure(@NonNull final Throwable exception) {
    viewModel.paymentError.postValue(true);
  }
}
