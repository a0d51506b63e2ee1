/*
 * Restart lambda that re-runs the AmountMessage composable with the captured enabled flag and
 * label whenever Compose restarts that scope.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class BooleanTextLambda implements TwoArgFunction {
    public final boolean enabled;
    public final String label;

    public BooleanTextLambda(int i, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is read and dropped, so every restart passes the same fixed
        // flags to AmountMessage, whatever the original call reported.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        AmountInputKt.AmountMessage(this.enabled, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
