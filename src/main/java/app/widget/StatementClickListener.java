package app.widget;

import android.view.View;

import ca.renlerix.retail.bank.card.transactions.posted.VhMasterCardStatement.StatementDetailsHandler;
import ca.renlerix.retail.loyalty.widget.BankAccountWidget;

/**
 * Only the widget is held. Its handler is read at click time, so the handler can be set after this
 * listener is attached. The handler must be a StatementDetailsHandler or the cast throws.
 */
public final class StatementClickListener implements View.OnClickListener {
    public final BankAccountWidget widget;

    public StatementClickListener(BankAccountWidget bankAccountWidget) {
        this.widget = bankAccountWidget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BankAccountWidget bankAccountWidget = this.widget;
        // Forwards the click to the listener of the statement view holder that owns the handler
        ((StatementDetailsHandler) bankAccountWidget.statementDetailsClickHandler).holder.listener.onStatementDetailsClick();
    }
}
