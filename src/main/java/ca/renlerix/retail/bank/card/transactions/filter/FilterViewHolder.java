/*
 * Recycler row for one filter option with a checkbox. The constructor hooks the checkbox to
 * FilterCheckedChangeListener, which reports each toggle to filterFragment using the row's current
 * model.
 */
package ca.renlerix.retail.bank.card.transactions.filter;

import app.ui.binding4.CheckBoxRowBinding;

import app.callback.SelectionListener;

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FilterViewHolder extends BindingViewHolder<FilterDataModel> {

    public final CheckBoxRowBinding binding;

    /**
     * Holds the fragment only in its SelectionListener role.
     */
    public final SelectionListener filterFragment;

    /**
     * Not set by the constructor; it must be assigned before the checkbox changes, because the
     * change listener reads model.count.
     */
    public FilterDataModel model;

    public FilterViewHolder(CheckBoxRowBinding binding, FilterFragment filterFragment) {
        super(binding);
        this.binding = binding;
        this.filterFragment = filterFragment;
        binding.checkBox.setOnCheckedChangeListener(new FilterCheckedChangeListener(this));
    }

}
