package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.OneArgFunction;
import functions.TwoArgFunction;

public final class RewardsActionComposable implements TwoArgFunction {
    public final /* synthetic */ OneArgFunction callback;
    public final /* synthetic */ int index;

    public /* synthetic */ RewardsActionComposable(int i, OneArgFunction oneArgFunction, int i2) {
        this.index = i;
        this.callback = oneArgFunction;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order differs from the sibling helpers: the W0_2.a value comes before composer,
        // and the callback is passed last.
        RewardCardScreenKt.ViewMoreTransactionsButton(this.index, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.callback);
        return Unit.INSTANCE;
    }
}
