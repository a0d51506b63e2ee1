/*
 * Restart body that redraws ToggleContent with a captured change handler, checked value and stored
 * flags.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class RewardsToggleComposable implements TwoArgFunction {
    public final /* synthetic */ boolean checked;
    /**
     * Flags from construction. The lowest bit is forced on at call time, so 4 becomes 5 and 5
     * stays 5.
     */
    public final /* synthetic */ int flags;
    public final /* synthetic */ Function1 onChange;

    public RewardsToggleComposable(Function1 oneArgFunction, boolean checked, int flags) {
        this.onChange = oneArgFunction;
        this.checked = checked;
        this.flags = flags;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The handler goes first and checked second, matching the constructor's order.
        RewardCardScreenKt.ToggleContent(this.onChange, this.checked, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
