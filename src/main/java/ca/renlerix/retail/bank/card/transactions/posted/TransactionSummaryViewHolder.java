/*
 * Recycler row for a transaction summary; it stores its text item binding and adds no behaviour of
 * its own.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import app.ui.binding4.TextItemBinding;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TransactionSummaryViewHolder extends BindingViewHolder<BankCardTransactionInfo> {

    public final TextItemBinding binding;

    public TransactionSummaryViewHolder(TextItemBinding binding) {
        // The base class receives the same binding object.
        super(binding);
        this.binding = binding;
    }

}
