/*
 * Replays TransactionRewardsScreen.showRewardsDetail with a captured transaction, value map and
 * padding when invoked with a composer, so the detail content can recompose by itself inside its
 * padding.
 */
package app.transactions.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;

import java.util.Map;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class TransactionSummaryPadded implements TwoArgFunction {
    public final Transaction $transaction;
    public final Map $values;
    /**
     * Padding from the enclosing layout, passed through as is.
     */
    public final PaddingValues $paddingValues;
    public final int $$changed;

    public TransactionSummaryPadded(Transaction transaction, Map<String, String> map, PaddingValues paddingValues, int changed) {
        this.$transaction = transaction;
        this.$values = map;
        this.$paddingValues = paddingValues;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the changed flags captured at construction, so showRewardsDetail runs
        // its body rather than skipping.
        TransactionRewardsScreen.showRewardsDetail(this.$transaction, this.$values, this.$paddingValues, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
