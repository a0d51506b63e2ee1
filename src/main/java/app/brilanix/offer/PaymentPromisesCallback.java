package app.brilanix.offer;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.gartaza.GartaZaViewModel;
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;

/** Hands the offer account's payment promises to the view model and ends the loading that the fragment raised. */
public final class PaymentPromisesCallback implements ResultCallback<PaymentPromisesDto> {
    public final GartaZaViewModel viewModel;

    public PaymentPromisesCallback(GartaZaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(@NonNull Throwable e) {
        viewModel.getLoading().postValue(false);
    }

    @Override
    public final void onSuccess(PaymentPromisesDto value) {
        viewModel.getLoading().postValue(false);
        viewModel.getPaymentPromises().postValue(value);
    }
}
