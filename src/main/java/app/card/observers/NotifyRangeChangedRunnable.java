/*
 * Task that tells the account adapter that every row from 0 up to the list's size has changed, so
 * running it redraws all rows at once.
 */
package app.card.observers;

import accounts.AccountAdapter;

import java.util.List;

public final class NotifyRangeChangedRunnable implements Runnable {
    public final AccountAdapter adapter;
    public final List items;

    public NotifyRangeChangedRunnable(AccountAdapter accountNamesAdapter, List list) {
        this.adapter = accountNamesAdapter;
        this.items = list;
    }

    @Override
    public final void run() {
        // The size is read when the task runs, not when it is built. Example: 5 items mark rows 0
        // through 4.
        this.adapter.notifyItemRangeChanged(0, this.items.size());
    }
}
