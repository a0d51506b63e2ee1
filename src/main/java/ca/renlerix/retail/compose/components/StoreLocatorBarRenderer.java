/*
 * Renders an optional image slot. A non-null URL draws RemoteImageKt.RemoteImage at a fixed square
 * size, tagged for tests, and a null URL draws nothing. Each branch opens its own replace group,
 * and both close at the same endReplaceGroup, so the groups stay balanced either way.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.typography.Spacing;

public final class StoreLocatorBarRenderer implements kotlin.jvm.functions.Function2 {
    public final String imageUrl;

    public StoreLocatorBarRenderer(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        int flags = ((Integer) changed).intValue();
        // The slot is skipped only when the low two bits of flags equal 2 and the composer is
        // skipping.
        if (((flags & 3) != 2 || !composer.getSkipping())) {
            String url = this.imageUrl;
            if (url == null) {
                // This key differs from the image branch's key, so switching between null and a
                // URL replaces the group instead of reusing its slots.
                composer.startReplaceGroup(834288901);
            } else {
                composer.startReplaceGroup(834288902);
                // Both size calls take Spacing.MEDIUM_48. The corner shape below uses MEDIUM_32.
                Modifier imageModifier = TestTagKt.testTag(ComponentsJavaCalls.width(ComponentsJavaCalls.height(Modifier.Companion, Spacing.MEDIUM_48.getSpace_D9Ej5fM()), Spacing.MEDIUM_48.getSpace_D9Ej5fM()), "dashboard:outageBannerImage");
                androidx.compose.foundation.shape.RoundedCornerShape imageShape = ComponentsJavaCalls.roundedCorners(Spacing.MEDIUM_32.getSpace_D9Ej5fM());
                // The masks 48 and 0 are literals here, not derived from flags.
                RemoteImageKt.RemoteImage(url, imageModifier, imageShape, composer, 48, 0);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
