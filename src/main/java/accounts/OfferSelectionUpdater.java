/*
 * Marks only the card at selectedIndex as selected in the holder's CardListState, copies the cards
 * into the adapter's accountNames, then posts a NotifyRangeChangedRunnable to the recycler view so
 * the adapter is notified on a later UI pass. Nothing happens when the listener is null.
 */
package accounts;

import android.view.View;

import app.card.observers.CardListState;
import app.card.observers.NotifyRangeChangedRunnable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfferSelectionUpdater implements Function1 {
    public final AccountAdapter holder;

    public final int selectedIndex;

    public OfferSelectionUpdater(AccountAdapter callbackHolder, int selectedIndex) {
        this.holder = callbackHolder;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).getClass();

        CardListState listener = this.holder.listener;
        if (listener != null) {
            List cards = listener.cards;
            AccountAdapter adapter = listener.adapter;
            View recyclerView = listener.recyclerView;

            // Only the card at the selected index stays selected
            for (int i = 0; i < cards.size(); i++) {
                ((AccountName) cards.get(i)).setSelected(selectedIndex == i);
            }

            // Copying first keeps the cards intact if cards and items are the same list, since
            // clearing items would otherwise empty the source before addAll.
            ArrayList list = new ArrayList<>(cards);
            List items = adapter.accountNames;
            items.clear();
            items.addAll(list);
            recyclerView.post(new NotifyRangeChangedRunnable(adapter, cards));
        }
        return Unit.INSTANCE;
    }
}
