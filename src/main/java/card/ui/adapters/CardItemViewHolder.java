/*
 * View holder for card rows where the whole item view is clickable. Its constructor installs an
 * ItemClickListener that passes the row's CardTag, read from the view tag at click time, to the
 * given fragment.
 */
package card.ui.adapters;

import app.ui.binding4.LinearDividerBinding;

import app.callbacks3.CardTag;

import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardItemViewHolder<T extends CardTag> extends BindingViewHolder<T> {
    public final LinearDividerBinding binding;

    public CardItemViewHolder(LinearDividerBinding binding, RenteDorFragment handler) {
        super(binding);
        this.binding = binding;

        itemView.setOnClickListener(new ItemClickListener(this, handler));
    }
}
