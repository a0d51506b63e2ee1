/*
 * Restart callback that calls the amount info bottom sheet composable again with the captured
 * action.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.TwoArgFunction;

public final class ScreenContentLambda implements TwoArgFunction {
    public final SetFalseAction content;

    public ScreenContentLambda(SetFalseAction content, int changed) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the constant 1 through updateChangedFlags.
        PaymentComposables3Kt.AmountInfoBottomSheet(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
