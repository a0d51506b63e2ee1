package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functions.TwoArgFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

public final class MakePaymentDivider implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Draws the same left arrow with the same arguments as variant 0 of
            // PreviewContentLambda, so keep the two in step when changing either.
            j1_2.b(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
