/*
 * Handles a click in a card picker dialog. It closes the dialog, finds which adapter row is marked
 * selected, and stores that index as the fragment's scroll position. When a row is selected, it
 * resets category and filter state and switches the view model's selected card if the choice
 * differs. The row index is used directly to look up the card, so the adapter rows and the cards
 * list must be in the same order.
 */
package app.card.observers;

import accounts.AccountName;
import accounts.AccountAdapter;

import android.app.Dialog;
import android.view.View;

import app.card.toggle.BankCardViewModel;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import java.util.Iterator;
import java.util.List;

public final class CardSelectionClickListener implements View.OnClickListener {
    public final MasterCardFragment fragment;
    public final Dialog dialog;
    public final AccountAdapter adapter;
    public final List cards;

    public CardSelectionClickListener(MasterCardFragment fragment, Dialog dialog, AccountAdapter accountNamesAdapter, List list) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.adapter = accountNamesAdapter;
        this.cards = list;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        this.dialog.dismiss();
        // A linear search for the first selected row: i ends as its index, or as -1 when no row is
        // selected. Example: rows [false, true, false] give i = 1.
        Iterator it = this.adapter.accountNames.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                z = false;
                break;
            }
            if (((AccountName) it.next()).isSelected()) {
                z = true;
                break;
            }
            i++;
        }
        if (!z) {
            i = -1;
        }
        // The value is stored even when it is -1, so the scroll position also records that nothing
        // was selected.
        this.fragment.scrollPosition = i;
        if (i != -1) {
            // Category data, the pending filter flag and the adapter's pending count are reset
            // before the filters are reapplied, so filtering starts from a fresh state.
            this.fragment.transactionsByCategory.clear();
            this.fragment.pendingFilterResult = false;
            this.fragment.transactionAdapter.pendingCount = 0;
            this.fragment.applyFilters();
            MasterCardFragment masterCardFragment = this.fragment;
            int scrollPosition = masterCardFragment.scrollPosition;
            // References are compared ignoring case. Picking the card that is already selected
            // skips the card switch and the adapter refresh.
            if (!masterCardFragment.viewModel.selectedCard.transientReference.equalsIgnoreCase(((BankCardInfo) this.cards.get(scrollPosition)).transientReference)) {
                masterCardFragment.viewModel.selectedCard = (BankCardInfo) this.cards.get(scrollPosition);
                masterCardFragment.onSelect(((BankCardInfo) this.cards.get(scrollPosition)).transientReference);
                CardTransactionsAdapter cardTransactionsAdapter = masterCardFragment.transactionAdapter;
                String accountRelationship = ((BankCardInfo) this.cards.get(scrollPosition)).accountRelationship;
                // The adapter's position is set to the card index before a full refresh. The calls
                // for rows 0 and 1 then mark those two rows changed once more.
                cardTransactionsAdapter.position = scrollPosition;
                cardTransactionsAdapter.notifyDataSetChanged();
                masterCardFragment.transactionAdapter.notifyItemChanged(0);
                masterCardFragment.transactionAdapter.notifyItemChanged(1);
            }
        }
    }
}
