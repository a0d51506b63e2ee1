/*
 * Restart callback that calls the amount validation composable again with the formatter, view
 * model and amount text captured at construction. Compose uses it to recompose that one call by
 * itself.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.TwoArgFunction;
import java.text.NumberFormat;
import ptp.ArrangementViewModel;

public final class AmountTextLambda implements TwoArgFunction {
    public final NumberFormat formatter;
    public final ArrangementViewModel state;
    public final String amountText;
    public final int flags;

    public AmountTextLambda(NumberFormat formatter, ArrangementViewModel state, String amountText, int flags) {
        this.formatter = formatter;
        this.state = state;
        this.amountText = amountText;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the saved flags before updateChangedFlags adjusts them for the restarted
        // call.
        AmountInputScreenKt.ValidateAmount(this.formatter, state, amountText, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
