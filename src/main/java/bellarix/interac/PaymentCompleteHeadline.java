/*
 * Draws the screen title string as a semantic headline in the content colour, tagged for the
 * payment complete screen, or skips the group when Compose allows it.
 */
package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;
import app.ui.typography.AppTextComponents;

import resources.StringResources;


import kotlin.Unit;

public final class PaymentCompleteHeadline implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Skipping needs both low flag bits equal to 2 and a skipping composer; flags 1 or 3
        // always draw.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String title = StringResources.getString(composer, R.string.bg_INTERAC_PAYMENT_SCREEN_TITLE);
            // The title string and colour match the pending payment and Interac screen headlines;
            // only the test tag differs between them.
            AppTextComponents.headlineTextSemantic(title, TestTagKt.testTag(Modifier.Companion, "bellaRix:paymentComplete:headline"), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), null, 0, 0, null, composer, 0, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
