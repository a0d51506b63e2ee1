/*
 * Swipe-to-refresh handler that asks the view model to reload AUTHORIZED transactions for the
 * fragment's card reference.
 */
package app.card.observers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MasterCardFragment fragment;

    public CardsRefreshListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.getViewModel().loadTransactions(this.fragment.transientReference, "AUTHORIZED");
        // The spinner is switched off as soon as loadTransactions returns, whatever the later
        // outcome of the reload.
        this.fragment.binding.refreshLayout.setRefreshing(false);
    }
}
