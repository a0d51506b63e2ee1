/*
 * Shows the review payment screen title as semantic headline text, read from string resources,
 * tinted with SITBO_CONTENT_COLOR and tagged for UI tests.
 */
package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import resources.StringResources;
import app.ui.color.ColorToken;
import app.ui.typography.AppTextComponents;


import kotlin.Unit;

public final class ReviewPaymentScreen2 implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Redrawing is skipped when the low two changed bits are 2 and the composer allows
        // skipping.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String title = StringResources.getString(composer, 2132018287);
            AppTextComponents.headlineTextSemantic(title, TestTagKt.testTag(Modifier.Companion, "bellaRix:reviewPayment:screenTitle"), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), null, 0, 0, null, composer, 0, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
