package app.card.observers;

import accounts.AccountNamesAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Holds a card list together with the adapter and RecyclerView that display it.
 */
public final class CardListState {
    public final List cards;
    public final AccountNamesAdapter adapter;
    public final RecyclerView recyclerView;

    public CardListState(List list, AccountNamesAdapter accountNamesAdapter, RecyclerView recyclerView) {
        this.cards = list;
        this.adapter = accountNamesAdapter;
        this.recyclerView = recyclerView;
    }
}
