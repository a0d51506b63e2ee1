/*
 * Compose content lambda that draws an ActionRow showing the captured transaction's store name,
 * with a store-name content slot taken from TransactionListComposables, or skips the group when
 * nothing needs redrawing.
 */
package app.rewards.compose;

import androidx.compose.runtime.Composer;

import app.button.IconTextRowKt;

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class TransactionHeaderContent implements TwoArgFunction {
    public final Transaction transaction;

    public TransactionHeaderContent(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // This uses the same low-bit test as the other content lambdas: changed 2 takes the
        // composer.skipToGroupEnd() path.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The store name is read from the transaction on every run, so the row shows whatever
            // getStoreName returns at that moment; the null arguments leave those ActionRow
            // parameters to their defaults.
            IconTextRowKt.ActionRow(null, null, this.transaction.getStoreName(), null, null, null, TransactionListComposables.INSTANCE.getStoreNameContent(), null, null, null, null, composer, 1572864, 0, 1979);
            return Unit.INSTANCE;
        }
        // For changed 6 with the composer skipping, 6 & 3 is 2, so the row is not rebuilt and
        // earlier output stays.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
