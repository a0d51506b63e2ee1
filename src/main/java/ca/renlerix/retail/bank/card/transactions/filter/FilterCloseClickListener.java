/*
 * Click handler that closes the filter fragment by calling its dismiss and does nothing else.
 */
package ca.renlerix.retail.bank.card.transactions.filter;

import android.view.View;

public final class FilterCloseClickListener implements View.OnClickListener {
    public final FilterFragment fragment;

    public FilterCloseClickListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

}
