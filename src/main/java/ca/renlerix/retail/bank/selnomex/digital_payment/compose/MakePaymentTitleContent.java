/*
 * Composable content that shows the make-payment title string as semantic headline text in the
 * SITBO content color, tagged screenTitle. It redraws unless both the caller's flags and the
 * composer allow skipping.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;
import app.ui.typography.AppTextComponents;

import kotlin.Unit;


import resources.StringResources;

public final class MakePaymentTitleContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Example: changed = 3 gives 3 & 3 = 3, which is not 2, so the title is redrawn even on a
        // skipping composer.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            String title = StringResources.getString(composer, R.string.payments_make_a_payment_expandable_make_payment_title);
            // The tag follows the bellaRix:makePayment prefix used by the other elements of
            // this screen, so a new element here should keep that pattern.
            AppTextComponents.headlineTextSemantic(title, TestTagKt.testTag(Modifier.Companion, "bellaRix:makePayment:screenTitle"), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), null, 0, 0, null, composer, 0, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
