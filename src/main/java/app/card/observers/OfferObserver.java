/*
 * Reacts to a newly loaded card offer by choosing how to show it, based on its offer type compared
 * ignoring case.
 */
package app.card.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer;

public final class OfferObserver implements Observer {
    public final MasterCardFragment fragment;

    public OfferObserver(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BankCardOffer bankCardOffer = (BankCardOffer) obj;
        String str = bankCardOffer.getOfferType();
        // A missing or NONE type hides the adapter's offer details and leaves the stored offer and
        // the banner as they were.
        if (str == null || str.equalsIgnoreCase("NONE")) {
            this.fragment.transactionAdapter.showDetails = Boolean.FALSE;
            this.fragment.transactionAdapter.notifyDataSetChanged();
        } else if (str.equalsIgnoreCase("CLI")) {
            this.fragment.bankCardOffer = bankCardOffer;
            this.fragment.transactionAdapter.showDetails = Boolean.TRUE;
            this.fragment.transactionAdapter.offer = bankCardOffer;
            this.fragment.transactionAdapter.notifyDataSetChanged();
            this.fragment.binding.bannerView.setVisibility(View.GONE);
        } else if (str.equalsIgnoreCase("NBO") && bankCardOffer.getPromoCode().equals("270000")) {
            this.fragment.bankCardOffer = bankCardOffer;
            // The banner shows unless this preference has been saved as false. A missing key
            // defaults to true, so the banner appears until the preference is written.
            if (this.fragment.preferenceStore.sharedPreferences.getBoolean("bank_employment_info_update_update_ui", true)) {
                this.fragment.binding.bannerView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.binding.bannerView.setVisibility(View.GONE);
            }
        }
    }
}
