/*
 * Click handler that passes the statement holder's current position and a fixed item list to the
 * fragment's onItemsLoaded.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import android.view.View;

import java.util.List;

public final class MonthSelectClickListener implements View.OnClickListener {
    public final List items;
    public final VhMasterCardStatement holder;

    public MonthSelectClickListener(final VhMasterCardStatement holder, final List items) {
        this.holder = holder;
        // The list is captured when the listener is built and is passed unchanged on every click.
        this.items = items;
    }

    @Override
    public final void onClick(final View view) {
        final VhMasterCardStatement holder = this.holder;
        // position is read at click time, not when the listener was built.
        holder.fragment.onItemsLoaded(holder.position, this.items);
    }
}
