/*
 * Composable body that draws a title bar with a string-resource title and zero-spacing window
 * insets, unless Compose lets it skip.
 */
package app.offers.ui3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

import app.button.AppBarComponents;
import app.ui.typography.Spacing;
import app.compose.semantics.JavaCompose;

import resources.StringResources;

import kotlin.Unit;

public final class NoticeTextLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) changedObj;
        // Skips only when the low two bits equal 2 and the composer is skipping: changed 2 with
        // skipping true ends the group, while 0, 1 or 3 always draw.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            WindowInsets padding = JavaCompose.windowInsets(Spacing.NONE.getSpace_D9Ej5fM());
            AppBarComponents.TitleBar(StringResources.getString(composer, 2132018418), 0L, 0L, null, 0, 0.0f, null, padding, composer, 0, 126);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
