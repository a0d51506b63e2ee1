/*
 * Holds a CardMenuItem row drawn with a two-text layout binding, which stays public so the adapter
 * can fill it. No click handling is attached here.
 */
package card.ui.adapters;

import app.ui.binding4.TwoTextBinding;

import app.cardmenu.CardMenuItem;

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardViewHolder extends BindingViewHolder<CardMenuItem> {
    public final TwoTextBinding binding;

    public CardViewHolder(TwoTextBinding binding) {
        super(binding);
        this.binding = binding;
    }
}
