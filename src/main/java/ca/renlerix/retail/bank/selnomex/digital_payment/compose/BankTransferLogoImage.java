/*
 * Composable content that paints the bank-transfer drawable at the Spacing.MEDIUM_24 size, with
 * the bankTransferLogo test tag and no content description.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.ImageKt;
import app.compose.semantics.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.typography.Spacing;

import kotlin.Unit;


import resources.IconPainterFactory;

public final class BankTransferLogoImage implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Drawing is left out only when the low two bits of changed equal 2 and the composer is
        // skipping; in every other case the icon is painted again.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            ImageKt.Image(IconPainterFactory.getPainter(R.drawable.ic_bank_transfer, composer, 0), null,
                    TestTagKt.testTag(JavaCompose.size(Modifier.Companion, Spacing.MEDIUM_24.getSpace_D9Ej5fM()),
                    "bellaRix:makePayment:bankTransferLogo"), null, null, 0.0F, null, composer, 48, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
