/*
 * Click listener that calls onClose on its holder's filterItem. That field is read at click time,
 * so it must be set before the first click.
 */
package app.transactions;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener
{
    public final FilterViewHolder holder;

    public ActionClickListener(final FilterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        ActionClickListener.this.holder.filterItem.onClose();
    }
}
