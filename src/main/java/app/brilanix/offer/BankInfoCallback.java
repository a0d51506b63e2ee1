/*
 * Relays a payment-info result into the view model's bank-info live data; a failure leaves that
 * live data as it was.
 */
package app.brilanix.offer;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.gartaza.GartaZaViewModel;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

/** Hands the offer account's payment info to the view model. */
public final class BankInfoCallback implements ResultCallback<BankPaymentInfo> {
    public final GartaZaViewModel viewModel;

    public BankInfoCallback(GartaZaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Failures are dropped, so nothing is posted and the loading flag is left alone.
     */
    @Override
    public final void onFailure(@NonNull Throwable e) {
    }

    @Override
    public final void onSuccess(BankPaymentInfo value) {
        viewModel.getBankInfo().postValue(value);
    }
}
