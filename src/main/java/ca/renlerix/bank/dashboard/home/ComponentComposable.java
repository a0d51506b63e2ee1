/*
 * Compose content lambda that draws a full-width white surface with a fixed height and horizontal
 * padding, or skips its group when the composer allows it.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.typography.Spacing;

import ca.renlerix.retail.compose.components.ComponentHelpers;
import ca.renlerix.retail.compose.components.SurfaceComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of this changed-flags value are read, together with the composer's
        // skipping state.
        int intValue = ((Number) obj2).intValue();
        // Draw only when the composer asks for it; otherwise skip this group.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier.Companion companion = Modifier.Companion;
            // The modifier is built in the order height, horizontal padding, then full width at
            // fraction 1.0; reordering the calls changes how padding and fill interact.
            SurfaceComponents.WhiteSurface(SizeKt.fillMaxWidth(ComponentHelpers.paddingHorizontal(ComponentHelpers.height(companion, Spacing.HUGE_184.getSpace_D9Ej5fM()), Spacing.SMALL_16.getSpace_D9Ej5fM()), 1.0f), 0.0f, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ComponentComposable() {
    }
}
