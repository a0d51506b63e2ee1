/*
 * Holds a CardMenuItem row for any ViewBinding, keeping no typed binding field and attaching no
 * listeners.
 */
package card.ui.adapters;

import app.cardmenu.CardMenuItem;

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SimpleViewHolder extends BindingViewHolder<CardMenuItem> {
    public SimpleViewHolder(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }
}
