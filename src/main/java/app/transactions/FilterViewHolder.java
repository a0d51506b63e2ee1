/*
 * View holder bound to CloseListener items. Its public filterItem stays null until assigned from
 * outside, and ActionClickListener reads it when a click arrives.
 */
package app.transactions;

import app.callback.CloseListener;

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class FilterViewHolder extends BindingViewHolder<CloseListener> {


    public CloseListener filterItem;

    public FilterViewHolder(ViewBinding binding) {
        super(binding);
    }
}
