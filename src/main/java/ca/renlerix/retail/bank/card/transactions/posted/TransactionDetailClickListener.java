/*
 * Click handler that asks the holder's transaction handler to show the one transaction captured
 * when the row was bound.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import android.view.View;

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;

public final class TransactionDetailClickListener implements View.OnClickListener {
    public final BankCardTransactionInfo transaction;
    public final TransactionViewHolder holder;

    public TransactionDetailClickListener(TransactionViewHolder holder, BankCardTransactionInfo transaction) {
        this.holder = holder;
        this.transaction = transaction;
    }

    @Override
    public final void onClick(View view) {
        BankCardTransactionInfo transaction = this.transaction;
        // listener is never null here, because bind attaches this handler only when the holder has
        // a listener.
        holder.listener.showTransaction(transaction);
    }

}
