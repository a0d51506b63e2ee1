/*
 * Compose restart lambda that captures a Modifier, a Transaction, a content function and change
 * flags, and on each invoke calls TransactionWidgets.TransactionItem again with those same values
 * on the Composer it is given.
 */
package app.rewards.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class TransactionLayoutContent implements TwoArgFunction {
    public final Function1 content;
    /**
     * Change flags recorded at construction; invoke reuses them instead of the flags it receives.
     */
    public final int changed;
    public final Modifier modifier;
    public final Transaction transaction;

    public TransactionLayoutContent(Modifier modifier, Transaction transaction, Function1 content, int changed) {
        this.modifier = modifier;
        this.transaction = transaction;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // this.changed | 1 sets the low bit that forces TransactionItem to run rather than skip;
        // for example, stored flags 6 become 7 before updateChangedFlags adjusts them.
        TransactionWidgets.TransactionItem(this.modifier, this.transaction, this.content, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
