/*
 * Compose content lambda that shows the captured transaction's amount as formatted currency text
 * in body style with a fixed colour token and test tag, or skips its group when nothing needs
 * redrawing. The amount is read and formatted anew on every run that is not skipped.
 */
package app.rewards.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;

import kotlin.Unit;

import functions.TwoArgFunction;

import payment.card.CurrencyFormatter;

import app.transactions.ui.TransactionsJavaCompose;

import app.ui.color.ColorToken;

public final class TransactionTotalAmountText implements TwoArgFunction {
    public final Transaction transaction;

    public TransactionTotalAmountText(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The group is drawn unless the low two bits of changed equal 2 while the composer is
        // skipping; changed 0 or 1 always draws it.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // String.valueOf turns the amount into its plain text form first, so CurrencyFormatter
            // receives a string, not a number; an amount of 12.5 would arrive as "12.5".
            String displayAmount = CurrencyFormatter.formatCurrency(String.valueOf(this.transaction.getAmount()));
            // Tag used by UI tests to find the total purchase amount.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "Rewards:transactionListTotalPurchaseAmount");
            // The colour is read from ColorToken on each invoke and is not stored in the
            // instance.
            long color_0d7_KjU = ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU();
            // The trailing 0 is the change-flags argument given to bodyText.
            TransactionsJavaCompose.bodyText(displayAmount, modifier, color_0d7_KjU, composer, 0);
            return Unit.INSTANCE;
        }
        // Skip path: the text drawn on the previous run is kept as it is.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
