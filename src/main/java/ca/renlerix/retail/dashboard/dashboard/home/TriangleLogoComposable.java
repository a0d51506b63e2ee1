/*
 * Draws one drawable resource as an Image tagged "dashboard:triangle-logo" with no content
 * description.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

public final class TriangleLogoComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Recomposition is skipped only when the low changed bits equal 2 and the composer is
        // skipping; for example, changed = 2 skips and changed = 1 draws.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231920, composer, 0), null, TestTagKt.testTag(Modifier.Companion, "dashboard:triangle-logo"), null, null, 0.0f, null, composer, 432, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
