/*
 * Restart body that redraws ViewMoreTransactionsButton with a captured index and click callback.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class RewardsActionComposable implements TwoArgFunction {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ int index;

    public /* synthetic */ RewardsActionComposable(int index, Function1 oneArgFunction, int changed) {
        this.index = index;
        this.callback = oneArgFunction;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The index goes first and the callback second. The incoming flags are ignored,
        // updateChangedFlags gets a fixed 1, and no skip check is made here.
        RewardCardScreenKt.ViewMoreTransactionsButton(this.index, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
