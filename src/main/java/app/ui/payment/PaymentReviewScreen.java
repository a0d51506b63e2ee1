/*
 * Compose lambda that shows the review screen's title as headline text. The title is looked up
 * from a string resource id, tagged for tests and coloured with the content colour token.
 */
package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import resources.StringResources;

import app.ui.typography.AppTextComponents;

import app.ui.color.ColorToken;


import kotlin.Unit;

public final class PaymentReviewScreen implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) num;
        // Draws the title only when the composer asks for it, otherwise skips the group
        if (((intValue & 3) != 2 || !composer2.getSkipping())) {
            String title = StringResources.getString(composer2, 2132018470);
            // Only the text, tag and colour are set here; the remaining styling arguments are
            // passed as null or zero.
            AppTextComponents.headlineTextSemantic(title, TestTagKt.testTag(Modifier.Companion, "bellaRix:reviewPayment:screenTitle"), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), null, 0, 0, null, composer2, 0, 120);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
