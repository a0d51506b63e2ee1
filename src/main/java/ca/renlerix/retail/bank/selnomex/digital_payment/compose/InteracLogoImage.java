/*
 * Composable content that paints the Interac drawable at the Spacing.MEDIUM_24 size, with the
 * interacLogo test tag and no content description. It differs from the bank-transfer logo only in
 * its drawable and tag.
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

public final class InteracLogoImage implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Drawing is left out only when the caller's low two flag bits equal 2 and the composer is
        // skipping.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            ImageKt.Image(IconPainterFactory.getPainter(R.drawable.ic_async_interac, composer, 0), null,
                    TestTagKt.testTag(JavaCompose.size(Modifier.Companion, Spacing.MEDIUM_24.getSpace_D9Ej5fM()),
                    "bellaRix:makePayment:interacLogo"), null, null, 0.0F, null, composer, 48, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
