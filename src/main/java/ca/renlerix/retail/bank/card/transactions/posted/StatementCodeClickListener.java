/*
 * Click handler that reports a statement code, fixed at construction, to the holder's fragment
 * through onStatementCodeClicked.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import android.view.View;

public final class StatementCodeClickListener implements View.OnClickListener {
    public final String code;
    public final VhMasterCardStatement holder;

    public StatementCodeClickListener(final VhMasterCardStatement holder, final String code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public final void onClick(final View view) {
        final String code = this.code;
        this.holder.fragment.onStatementCodeClicked(code);
    }
}
