/*
 * Compose content lambda that draws one fixed drawable as an image, or skips its group when the
 * composer allows it.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

import resources.IconPainterFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Draw only when the composer asks for it; otherwise skip this group.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // A null content description makes accessibility services treat the image as
            // decorative; the trailing 48 and 124 are passed to Image as given.
            ImageKt.Image(IconPainterFactory.painter(R.drawable.g_brand_partner_p_2, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ImageComposable() {
    }
}
