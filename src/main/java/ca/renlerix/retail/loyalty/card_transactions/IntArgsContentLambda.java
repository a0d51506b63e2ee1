/*
 * Composable content that redraws the recent transactions title from a stored resource id and an
 * extra flags value.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class IntArgsContentLambda implements TwoArgFunction {
    public final int titleResId;
    public final int flags;

    /**
     * The middle int is dropped. flags is kept and later passed after the changed flags, as the
     * fourth argument of RecentTransactionsTitle, so the argument order matters.
     */
    public IntArgsContentLambda(int titleResId, int unused, int flags) {
        this.titleResId = titleResId;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        RewardCardScreenKt.RecentTransactionsTitle(this.titleResId, composer1, updatedChanged, this.flags);
        return Unit.INSTANCE;
    }
}
