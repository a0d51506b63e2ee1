package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class RewardsMapComposable implements TwoArgFunction {
    public final /* synthetic */ int flags;
    public final /* synthetic */ Map items;

    public RewardsMapComposable(Map map, int flags) {
        this.items = map;
        this.flags = flags;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest flag bit is forced on before updateChangedFlags: flags 0 becomes 1, flags 6 becomes 7,
        // and 7 stays 7.
        RewardCardScreenKt.ActionButtons(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
