package ca.renlerix.retail.loyalty.card_transactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class RewardsModifierComposable implements TwoArgFunction {
    public final /* synthetic */ Modifier modifier;

    public /* synthetic */ RewardsModifierComposable(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Renders GreyMessageRow with the captured modifier; the updateChangedFlags argument is fixed at 1
        // rather than built from stored flags.
        RewardCardScreenKt.GreyMessageRow(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
