package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.I1_2;

import kotlin.Unit;

import functions.TwoArgFunction;

import resources.IconPainterFactory;

public final class BankTransferChevronImage implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            // Uses the same drawable and integer arguments as InteracChevronImage, also without
            // spacing. The tag string is the only difference.
            ImageKt.a(IconPainterFactory.getPainter(R.drawable.ic_arrow_forward_default_chevron, composer, 0), null,
                    I1_2.a(Modifier.i0, "bellaRix:makePayment:bankTransferChevron"), null, null, 0.0F, null,
                    composer, 432, 120);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
