/*
 * Shows the screen title: a string read through StringResources with the composer, drawn by
 * headlineText in SITBO_CONTENT_COLOR and tagged "screenTitle" for tests.
 */
package app.payment.alert;

import resources.StringResources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenTitleContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // The string is looked up only on runs that are not skipped, and flags whose low bits are
        // 2 with a skipping composer go to skipToGroupEnd.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String screenTitle = StringResources.getString(composer, 2132018371);
            app.compose.semantics.JavaCompose.headlineText(screenTitle, TestTagKt.testTag(Modifier.Companion, "screenTitle"), app.ui.color.ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
