/*
 * Draws one fixed icon image inside a composable callback and skips the work when Compose reports
 * that nothing changed.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

import resources.IconPainterFactory;

public final class DashboardImageLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // When the low two bits of changed equal 2, the inputs are unchanged. With changed 2 and a
        // skipping composer it jumps to the group end, while changed 0 or 3 always draws.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The icon has no content description; IconPainterFactory supplies the painter from a
            // resource id.
            ImageKt.Image(IconPainterFactory.painter(2131231318, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
