package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.K0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.typography.Spacing;

import kotlin.Unit;

import functions.TwoArgFunction;

import resources.IconPainterFactory;

public final class BankTransferLogoImage implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Same layout as InteracLogoImage: MEDIUM_24 spacing first, then the tag. Only the
            // drawable and tag string differ, so keep both logos in step when changing size.
            ImageKt.a(IconPainterFactory.getPainter(R.drawable.ic_bank_transfer, composer, 0), null,
                    TestTagKt.testTag(K0_2.m(Modifier.Companion, Spacing.MEDIUM_24.getSpace_D9Ej5fM()),
                    "bellaRix:makePayment:bankTransferLogo"), null, null, 0.0F, null, composer, 48, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
