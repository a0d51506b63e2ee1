/*
 * Holder whose three final fields group a card list with the adapter and recycler view that
 * display it, so the three can be passed together.
 */
package app.card.observers;

import accounts.AccountAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CardListState {
    public final List cards;
    public final AccountAdapter adapter;
    public final RecyclerView recyclerView;

    public CardListState(List list, AccountAdapter accountNamesAdapter, RecyclerView recyclerView) {
        this.cards = list;
        this.adapter = accountNamesAdapter;
        this.recyclerView = recyclerView;
    }
}
