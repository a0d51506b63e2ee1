/*
 * Hides the fragment's list action button whenever a true Boolean is emitted.
 */
package app.card.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class ButtonVisibilityObserver implements Observer {

    public final MasterCardFragment fragment;

    public ButtonVisibilityObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        MasterCardFragment masterCardFragment = this.fragment;
        // A false value leaves visibility as it is, so this observer never shows the button again.
        // A null value throws on unboxing.
        if (bool.booleanValue()) {
            masterCardFragment.binding.listBinding.actionButton.setVisibility(View.GONE);
        }
    }
}
