/*
 * Restart callback that calls the amount input composable again with the captured view model,
 * label and three single-argument callbacks.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;
import ptp.ArrangementViewModel;

public final class PaymentFieldsLambda implements TwoArgFunction {
    public final ArrangementViewModel state;
    public final String label;
    /**
     * The three callbacks are passed in the order they were given to the constructor, so swapping
     * constructor arguments swaps their roles.
     */
    public final Function1 first;
    public final Function1 second;
    public final Function1 third;

    public PaymentFieldsLambda(ArrangementViewModel state, String label, Function1 first, Function1 second, Function1 third, int changed) {
        this.state = state;
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are a fixed constant passed through updateChangedFlags, not the constructor's
        // int.
        AmountInputScreenKt.ShowAmountInput(this.state, label, this.first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(28033));
        return Unit.INSTANCE;
    }
}
