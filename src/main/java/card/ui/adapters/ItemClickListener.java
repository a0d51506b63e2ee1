/*
 * On each click, reports a row's CardTag to a ResultConsumer, reading it from the holder's item
 * view tag at click time. A null tag is passed on as null, and a tag of any other type throws
 * ClassCastException.
 */
package card.ui.adapters;

import android.view.View;

import app.callbacks3.CardTag;
import app.callbacks3.ResultConsumer;

public final class ItemClickListener implements View.OnClickListener {

    public final CardItemViewHolder holder;
    public final ResultConsumer handler;

    public ItemClickListener(final CardItemViewHolder holder, final ResultConsumer handler) {
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.onResult((CardTag) holder.itemView.getTag());
    }
}
