/*
 * Composable content that paints the forward-chevron drawable with no content description and the
 * bankTransferChevron test tag. It draws unless both the caller's flags and the composer allow
 * skipping.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;


import resources.IconPainterFactory;

public final class BankTransferChevronImage implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Example: changed = 6 gives 6 & 3 = 2, so a skipping composer keeps its last output;
        // changed = 1 gives 1, which always draws.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            ImageKt.Image(IconPainterFactory.getPainter(R.drawable.ic_arrow_forward_default_chevron, composer, 0), null,
                    TestTagKt.testTag(Modifier.Companion, "bellaRix:makePayment:bankTransferChevron"), null, null, 0.0F, null,
                    composer, 432, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
