/*
 * Draws the left-arrow drawable as an Image with no content description and no modifier;
 * BackButtonComposable uses it as its button content.
 */
package app.shortcuts.edit;

import ca.renlerix.retail.shortcuts.R;
import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

public final class IconComposable implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        // The image is redrawn unless the low two bits of the flags are 2 and the composer allows
        // skipping.
        if ((($force & 3) != 2 || !$composer.getSkipping())) {
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_interface_arrows_button_left_blue, $composer, 0), null, null, null, null, 0.0F, null, $composer, 48, 124);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
