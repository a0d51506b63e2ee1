/*
 * Click handler that empties the search field in the posted transactions holder by setting its
 * text to an empty string.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import android.view.View;

public final class ClearTextClickListener implements View.OnClickListener {
    public final PostedTransactionsHolder holder;

    public ClearTextClickListener(PostedTransactionsHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.binding.searchInput.setText("");
    }

}
