package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import ptp.ArrangementViewModel;

public final class PaymentFieldsLambda implements TwoArgFunction {
    public final ArrangementViewModel state;
    public final String label;
    public final OneArgFunction first;
    public final OneArgFunction second;
    public final OneArgFunction third;

    public PaymentFieldsLambda(ArrangementViewModel state, String label, OneArgFunction first, OneArgFunction second, OneArgFunction third, int changed) {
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
        // Uses a fixed changed-flag value instead of the constructor's changed argument, which is
        // never stored. The three callbacks are passed through in order.
        AmountInputScreen.showAmountInput(this.state, label, this.first, second, third, composer, RecomposeScopeImplKt.updateChangedFlags(28033));
        return Unit.INSTANCE;
    }
}
