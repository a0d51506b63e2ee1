/*
 * Click handler that calls clearSelection on the holder's transaction handler; the clicked view is
 * not used.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final PostedTransactionsHolder holder;

    public RetryClickListener(PostedTransactionsHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.transactionHandler.clearSelection();
    }

}
