/*
 * Replaces the fragment's filter list with each observed list and shows the footer, but only while
 * the fragment's pendingFilterResult flag is set.
 */
package app.card.observers;

import android.view.View;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import java.util.List;

import androidx.lifecycle.Observer;

public final class CardListObserver implements Observer {
    public final MasterCardFragment fragment;

    public CardListObserver(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        MasterCardFragment masterCardFragment = this.fragment;
        // When the flag is false the observed list is dropped, so the flag must be set before the
        // value arrives if the filter list is to follow it.
        if (masterCardFragment.pendingFilterResult) {
            masterCardFragment.filterList.clear();
            this.fragment.filterList.addAll(list);
            this.fragment.binding.footerBinding.root.setVisibility(View.VISIBLE);
            this.fragment.pendingFilterResult = true;
        }
    }
}
