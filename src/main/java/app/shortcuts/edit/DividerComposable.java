/*
 * Draws the auto-mirrored KeyboardArrowLeft material icon with the default tint and no content
 * description, so it flips direction in right-to-left layouts.
 */
package app.shortcuts.edit;

import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

public final class DividerComposable implements kotlin.jvm.functions.Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        // The earlier icon is kept only when the low two bits of the flags are 2 and the composer
        // allows skipping.
        if ((($force & 3) != 2 || !$composer.getSkipping())) {
            app.compose.semantics.JavaCompose.iconVectorDefaultTint(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, androidx.compose.ui.Modifier.Companion, $composer, 48);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
