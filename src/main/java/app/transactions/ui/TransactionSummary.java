/*
 * Replays TransactionRewardsScreen.showRewardsScaffold for a captured transaction and value map
 * when invoked with a composer.
 */
package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;

import java.util.Map;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TransactionSummary implements TwoArgFunction {
    public final Transaction $transaction;
    /**
     * A raw Map, although the constructor accepts only Map<String, String>.
     */
    public final Map $values;

    public TransactionSummary(Transaction transaction, Map<String, String> map, int changed) {
        this.$transaction = transaction;
        this.$values = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are a fixed 1, which sets only the force bit, so the scaffold re-runs whatever
        // else changed.
        TransactionRewardsScreen.showRewardsScaffold(this.$transaction, this.$values, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
