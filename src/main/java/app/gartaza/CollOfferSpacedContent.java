/*
 * Compose lambda that draws a title bar. The title is a string resource and the window insets come
 * from the NONE spacing value. The bar is skipped when Compose reports nothing changed.
 */
package app.gartaza;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

import app.button.AppBarComponents;
import app.ui.typography.Spacing;
import resources.StringResources;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class CollOfferSpacedContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer is skipping, the group is skipped rather
        // than redrawn. For example, 6 (binary 110) gives 2 and may skip, while 7 gives 3 and
        // always draws.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            WindowInsets modifier = app.compose.semantics.JavaCompose.windowInsets(Spacing.NONE.getSpace_D9Ej5fM());
            AppBarComponents.TitleBar(StringResources.getString(composer, 2132018416), 0L, 0L, null, 0, 0.0f, null, modifier, composer, 0, 126);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
