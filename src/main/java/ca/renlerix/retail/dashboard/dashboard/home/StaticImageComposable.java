/*
 * Draws a single drawable resource as an Image with no content description and no explicit
 * modifier.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

public final class StaticImageComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // A skipping composer with low changed bits equal to 2 jumps to the group end instead of
        // drawing.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131232077, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
