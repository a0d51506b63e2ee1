/*
 * Draws two drawable resources one after the other, each as an Image with a plain Modifier and no
 * content description.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DashboardIconsComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the low two bits of the changed mask equal 2 and the composer is skipping, neither
        // image is emitted and the group is skipped. Any other mask draws both images again.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            Modifier.Companion companion = Modifier.Companion;
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231424, composer, 0), null, companion, null, null, 0.0f, null, composer, 432, 120);
            // This Image follows the first in the same parent, so their order here sets their
            // order in the layout.
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231423, composer, 0), null, companion, null, null, 0.0f, null, composer, 432, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
