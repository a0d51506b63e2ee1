/*
 * Shows the empty-state message for the shortcut list as body text in the SITBO content color. The
 * text is padded by Spacing.SMALL_16 and tagged "currentShortCutEmptyText" for tests.
 */
package app.shortcuts.edit;

import ca.renlerix.retail.shortcuts.R;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;
import app.ui.typography.AppTextComponents;
import app.ui.typography.Spacing;

import functions.TwoArgFunction;

public final class EmptyShortcutTextComposable implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        // The string resource is resolved only on passes that run; when the low two bits of the
        // flags are 2 and skipping is allowed, the earlier text stays.
        if ((($force & 3) != 2 || !$composer.getSkipping())) {
            String emptyText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.profile_shortcut_empty_state, $composer, 0);
            Modifier modifier = TestTagKt.testTag(app.compose.semantics.JavaCompose.padding(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM()), "currentShortCutEmptyText");

            app.compose.semantics.JavaCompose.bodyText(emptyText, modifier, ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
