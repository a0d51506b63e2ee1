/*
 * On a true Boolean, returns the fragment to its content view and then opens its PIN dialog. False
 * does nothing.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class RefreshObserver implements Observer {

    public final MasterCardFragment fragment;

    public RefreshObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        MasterCardFragment masterCardFragment = this.fragment;
        // A null value throws NullPointerException on unboxing.
        if (bool.booleanValue()) {
            masterCardFragment.showContent();
            masterCardFragment.showPinDialog();
        }
    }
}
