/*
 * Writes the outcome of an offers request into the view model's live data: loading is set to false
 * on every path, failures other than authorization ones raise the error flag, and a success
 * publishes the first offer's code as the message.
 */
package app.offers2;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.gigya.PartialAuthException;
import app.gigya.UnauthorizedError;
import app.offers.model.OffersResponse;

public final class OfferErrorCallback implements ResultCallback<OffersResponse> {
  public final OffersViewModel viewModel;

  public OfferErrorCallback(OffersViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(@NonNull Throwable error) {

    // Authorization failures end loading without touching the error flag, so errorLiveData keeps
    // its previous value.
    if (error instanceof UnauthorizedError || error instanceof PartialAuthException) {
      viewModel.loadingLiveData.setValue(false);
    } else {
      viewModel.errorLiveData.setValue(true);
      viewModel.loadingLiveData.setValue(false);
    }
  }

  @Override
  public void onSuccess(OffersResponse response) {
    viewModel.loadingLiveData.setValue(false);

    if (!response.offers.isEmpty()) {
      viewModel.messageLiveData.setValue(response.offers.get(0).offerCode);
    }
  }
}
