/*
 * Turns the outcome of a temporary-hold removal into view model LiveData: success posts true to
 * lockSucceeded, failure posts false there and true to lockFailed, dropping the exception.
 */
package app.brilator;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BrilaTorLockCallback implements ResultCallback {
  public final BrilaTorViewModel viewModel;

  public BrilaTorLockCallback(BrilaTorViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onSuccess(final Object result) {
    viewModel.lockSucceeded.postValue(true);
  }

  @Override
  public void onFailure(@NonNull final Throwable exception) {
    viewModel.lockSucceeded.postValue(false);
    viewModel.lockFailed.postValue(true);
  }
}
