package ca.renlerix.retail.compose.components;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.I1_2;

import app.ui.typography.Spacing;

/**
 * Shows the image only when imageUrl is non-null. A null URL draws nothing.
 */
public final class StoreLocatorBarRenderer implements kotlin.jvm.functions.Function2 {
    public final String imageUrl;

    public StoreLocatorBarRenderer(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        int flags = ((Integer) changed).intValue();
        if (composer.p(flags & 1, (flags & 3) != 2)) {
            String url = this.imageUrl;
            // Each branch opens with its own O key, and both fall through to the single composer.I
            // below. Every O call here is therefore matched by exactly one I.
            if (url == null) {
                composer.O(834288901);
            } else {
                composer.O(834288902);
                // Both K0_2 calls take Spacing.MEDIUM_48. The corner shape below uses MEDIUM_32.
                Modifier imageModifier = I1_2.a(K0_2.p(K0_2.d(Modifier.i0, Spacing.MEDIUM_48.getSpace_D9Ej5fM()), Spacing.MEDIUM_48.getSpace_D9Ej5fM()), "dashboard:outageBannerImage");
                androidx.compose.foundation.shape.c_2 imageShape = androidx.compose.foundation.shape.d_2.b(Spacing.MEDIUM_32.getSpace_D9Ej5fM());
                RemoteImageKt.RemoteImage(url, imageModifier, imageShape, composer, 48, 0);
            }
            composer.I();
        } else {
            composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
