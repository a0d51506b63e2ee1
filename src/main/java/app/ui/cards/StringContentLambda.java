/*
 * Restart lambda for AmountValidation. It holds the text, view model and original flags, and calls
 * the validator again with them when Compose restarts that scope.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import functions.TwoArgFunction;
import app.ptp2.PtpPayNowViewModel;

public final class StringContentLambda implements TwoArgFunction {
    /**
     * Flags word from the first call. It is reused on every restart so Compose keeps the stability
     * it recorded for the text and view model.
     */
    public final int modifierFlags;
    public final PtpPayNowViewModel state;
    public final String text;

    public StringContentLambda(String text, PtpPayNowViewModel state, int modifierFlags) {
        this.text = text;
        this.state = state;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Adding 1 sets the force bit, so the restarted AmountValidation runs instead of skipping.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.modifierFlags | 1);
        AmountInputKt.AmountValidation(this.text, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
