/*
 * View holder for a recycler layout that keeps its typed binding and a loaded flag that starts
 * false. It also holds mutable references to a filter listener, an adapter and a raw transactions
 * list.
 */
package app.transactions;

import app.ui.binding4.RecyclerLayoutBinding;

import app.callback.CloseListener;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class TransactionListHolder extends
        BindingViewHolder<List<BankCardTransactionInfo>> {


    public final RecyclerLayoutBinding binding;

    public boolean loaded;

    public CloseListener filter;

    /**
     * This list starts null and must be assigned before TransactionListAccumulator adds rows to
     * it.
     */
    public ArrayList transactions;

    public TransactionsAdapter model;

    public TransactionListHolder(RecyclerLayoutBinding binding) {
        super(binding);
        this.loaded = false;
        this.binding = binding;
    }
}
