/*
 * Observer that copies each payment-info value it sees onto the collection-offer fragment through
 * setPaymentInfo, passing a null value on as it is.
 */
package app.brilanix.offer;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

/** Keeps the offer account's payment info for the payment screen. */
public final class BankPaymentInfoListener implements Observer<BankPaymentInfo> {
    public final GartaZaFragment fragment;

    public BankPaymentInfoListener(GartaZaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(BankPaymentInfo it) {
        fragment.setPaymentInfo(it);
    }
}
