package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class RewardsCallbackComposable implements TwoArgFunction {
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ int flags;

    public RewardsCallbackComposable(Function1 oneArgFunction, int flags) {
        this.callback = oneArgFunction;
        this.flags = flags;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags, so 2 becomes 3 and 3 stays 3.
        // The callback passes through unchanged.
        RewardCardScreenKt.PulsingToggle(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
