/*
 * Feeds the result of adding a temporary hold back to the view model: success posts true to
 * validationSucceeded, failure posts false there plus true to validationFailed, and the exception
 * itself is not kept.
 */
package app.brilator;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BrilaTorValidationCallback implements ResultCallback {
  public final BrilaTorViewModel viewModel;

  public BrilaTorValidationCallback(BrilaTorViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(final Object result) {
    viewModel.validationSucceeded.postValue(true);
  }

  @Override
  public void onFailure(@NonNull final Throwable exception) {
    viewModel.validationSucceeded.postValue(false);
    viewModel.validationFailed.postValue(true);
  }
}
