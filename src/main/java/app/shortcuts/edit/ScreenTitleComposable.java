/*
 * Shows the shortcut screen title, read from a string resource, as headline text tagged
 * "screenTitle" in the SITBO content color.
 */
package app.shortcuts.edit;

import ca.renlerix.retail.shortcuts.R;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;
import app.ui.typography.AppTextComponents;

import functions.TwoArgFunction;

public final class ScreenTitleComposable implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        // The string resource is read again only on passes that are not skipped; a skipped pass
        // keeps the earlier title.
        if ((($force & 3) != 2 || !$composer.getSkipping())) {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.profile_shortcut_title, $composer, 0);
            app.compose.semantics.JavaCompose.headlineText(title, TestTagKt.testTag(Modifier.Companion, "screenTitle"), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
