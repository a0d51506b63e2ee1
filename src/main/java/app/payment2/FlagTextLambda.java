/*
 * Restart callback that calls the amount message composable again with the captured enabled flag
 * and text.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.TwoArgFunction;

public final class FlagTextLambda implements TwoArgFunction {
    public final boolean enabled;
    public final String text;

    /**
     * Parameters arrive as text then enabled, but the call below passes enabled first.
     */
    public FlagTextLambda(int changed, String text, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are the constant 7 passed through updateChangedFlags, not the constructor's
        // int.
        AmountInputScreenKt.ShowAmountMessage(this.enabled, text, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
