/*
 * Long-press handler that selects the row and puts the adapter into selection mode, so later taps
 * select rows instead of opening cards.
 */
package card.adapter;

import android.view.View;

import ca.renlerix.retail.inbox.list.InboxMessagesFragment;

public final class CardLongClickListener implements View.OnLongClickListener {
    public final InboxAdapter adapter;
    public final int position;

    public CardLongClickListener(InboxAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(final View itemView) {
        InboxMessagesFragment fragment = this.adapter.fragment;

        // Select the item
        fragment.selectItem(position);

        // Enter selection mode
        this.adapter.inSelectionMode = true;
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
