/*
 * Forwards a checkbox toggle in a filter row to the row's selection listener, together with the
 * row model's count.
 */
package ca.renlerix.retail.bank.card.transactions.filter;

import android.widget.CompoundButton;

public final class FilterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterViewHolder viewHolder;

    public FilterCheckedChangeListener(FilterViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        FilterViewHolder viewHolder = this.viewHolder;
        // model is read at change time, so it must be assigned before the box can be toggled.
        viewHolder.filterFragment.onItemChanged(viewHolder.model.count, isChecked);
    }

}
