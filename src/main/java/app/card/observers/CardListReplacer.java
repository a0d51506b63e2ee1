/*
 * Replaces the contents of the fragment's filter list with the given list and then reapplies the
 * filters, with no flag check, unlike CardListObserver.
 */
package app.card.observers;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import functions.OneArgFunction;

import java.util.List;

public final class CardListReplacer implements OneArgFunction {
    public final MasterCardFragment fragment;

    public CardListReplacer(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        MasterCardFragment masterCardFragment = this.fragment;
        // Clearing and refilling in place keeps the list instance the fragment already holds.
        masterCardFragment.filterList.clear();
        this.fragment.filterList.addAll(list);
        this.fragment.applyFilters();
        // The return value carries nothing; the work is done through the fragment.
        return null;
    }
}
