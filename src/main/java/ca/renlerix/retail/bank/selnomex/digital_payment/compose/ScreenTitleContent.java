/*
 * Draws the screen headline: the text of a string resource, tagged "screenTitle", in
 * ColorToken.SITBO_CONTENT_COLOR, with the remaining headline parameters passed as fixed values.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.typography.AppTextComponents;
import resources.StringResources;

import app.ui.color.ColorToken;

public final class ScreenTitleContent implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The group is skipped when the low two bits of the changed flags are 2 and the composer
        // can skip; on every other run the string is looked up again.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String title = StringResources.getString(composer, 2132018287);
            AppTextComponents.headlineTextSemantic(title, TestTagKt.testTag(Modifier.Companion, "screenTitle"), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), null, 0, 0, null, composer, 0, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
