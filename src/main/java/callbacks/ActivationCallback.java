package callbacks;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.offers.model.OffersResponse;

import viewmodels.OffersDetailViewModel;

/**
 * The answer to one activation request of the offer details screen: the loading flag drops once no
 * request is left, and the answer (or the failure) goes to the screen.
 */
public final class ActivationCallback implements ResultCallback<OffersResponse> {
    public final OffersDetailViewModel viewModel;
    public final int kind;

    public ActivationCallback(OffersDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    private void requestEnded() {
        if (viewModel.requestCount.decrementAndGet() <= 0) {
            viewModel.loadingData.setValue(Boolean.FALSE);
        }
    }

    @Override
    public void onFailure(@NonNull Throwable e) {
        requestEnded();
        viewModel.stateData.setValue(e);
    }

    @Override
    public void onSuccess(OffersResponse value) {
        requestEnded();
        if (value != null && value.offers != null && !value.offers.isEmpty()) {
            viewModel.offerData.setValue(value.offers.get(0));
        }
    }
}
