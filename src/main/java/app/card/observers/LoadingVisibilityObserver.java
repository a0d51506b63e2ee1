/*
 * On a true Boolean, hides the fragment's scroll content and shows its empty-state view instead.
 */
package app.card.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class LoadingVisibilityObserver implements Observer {

    public final MasterCardFragment fragment;

    public LoadingVisibilityObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // False changes nothing, so this observer never restores the scroll content. A null value
        // throws on unboxing.
        if (((Boolean) obj).booleanValue()) {
            this.fragment.binding.scrollContentBinding.root.setVisibility(View.GONE);
            this.fragment.binding.emptyBinding.root.setVisibility(View.VISIBLE);
        }
    }
}
