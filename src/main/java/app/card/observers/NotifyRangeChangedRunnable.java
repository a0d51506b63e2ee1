package app.card.observers;

import accounts.AccountNamesAdapter;

import java.util.List;

/**
 * Rebinds every row from 0 to the list's size at the moment it runs.
 */
public final class NotifyRangeChangedRunnable implements Runnable {
    public final AccountNamesAdapter adapter;
    public final List items;

    public NotifyRangeChangedRunnable(AccountNamesAdapter accountNamesAdapter, List list) {
        this.adapter = accountNamesAdapter;
        this.items = list;
    }

    @Override
    public final void run() {
        this.adapter.notifyItemRangeChanged(0, this.items.size());
    }
}
