package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.TwoArgFunction;

import material.icons.KeyboardArrowLeftIcon;

public final class MakePaymentDivider implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            // Draws the same left arrow with the same arguments as variant 0 of
            // PreviewContentLambda, so keep the two in step when changing either.
            j1_2.b(KeyboardArrowLeftIcon.getKeyboardArrowLeft(), null, null, 0L, composer, 48, 12);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
