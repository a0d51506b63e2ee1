/*
 * Draws a Placeholder surface sized from Spacing tokens, skipping the group when the changed mask
 * and the composer allow it.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ca.renlerix.retail.compose.components.SurfaceComponents;

import app.ui.typography.Spacing;

public final class HomeSpacerComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The modifier is built from the inside out: height HUGE_184 first, then horizontal
            // padding SMALL_16, then fillMaxWidth at fraction 1.0f. The 0.0f is passed as
            // Placeholder's second argument.
            SurfaceComponents.Placeholder(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(ca.renlerix.retail.compose.components.ComponentHelpers.paddingHorizontal(ca.renlerix.retail.compose.components.ComponentHelpers.height(Modifier.Companion, Spacing.HUGE_184.getSpace_D9Ej5fM()), Spacing.SMALL_16.getSpace_D9Ej5fM()), 1.0f), 0.0f, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
