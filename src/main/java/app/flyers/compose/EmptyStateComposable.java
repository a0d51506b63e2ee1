/*
 * Draws an empty white surface block and keeps no state of its own.
 */
package app.flyers.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.typography.Spacing;

import ca.renlerix.retail.compose.components.ComponentHelpers;
import ca.renlerix.retail.compose.components.SurfaceComponents;

public final class EmptyStateComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The modifier is chained in this order: a Spacing.HUGE_289 height, then SMALL_16
            // horizontal padding, then full width with fraction 1.0f. The skip check above guards
            // all of it.
            SurfaceComponents.WhiteSurface(SizeKt.fillMaxWidth(ComponentHelpers.paddingHorizontal(ComponentHelpers.height(Modifier.Companion, Spacing.HUGE_289.getSpace_D9Ej5fM()), Spacing.SMALL_16.getSpace_D9Ej5fM()), 1.0f), 0.0f, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
