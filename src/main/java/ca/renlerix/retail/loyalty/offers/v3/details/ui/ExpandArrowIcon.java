/*
 * Draws an arrow icon that points one way while the captured Boolean state is false and turns half
 * a circle while it is true, sized to the MEDIUM_24 spacing.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.foundation.ImageKt;
import ca.renlerix.retail.loyalty.compose.widget.OffersJavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

import app.ui.typography.Spacing;

public final class ExpandArrowIcon implements kotlin.jvm.functions.Function2 {
    /**
     * Must hold a Boolean. It is read during composition, so writing a new value makes Compose run
     * this lambda again and redraw the arrow.
     */
    public final MutableState expanded;

    public ExpandArrowIcon(MutableState mutableState) {
        this.expanded = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // Skips the whole icon only when the flags report no change and the composer is skipping.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // Rotated by 180 degrees while expanded
            Modifier modifier = OffersJavaCompose.size(
                    RotateKt.rotate(Modifier.Companion, !((Boolean) expanded.getValue()).booleanValue() ? 0f : 180f),
                    Spacing.MEDIUM_24.getSpace_D9Ej5fM()
            );
            // A null content description leaves the icon without a spoken label for accessibility
            // services.
            ImageKt.Image(
                    PainterResources_androidKt.painterResource(2131231404, composer, 0),
                    null,
                    modifier,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    48,
                    120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
