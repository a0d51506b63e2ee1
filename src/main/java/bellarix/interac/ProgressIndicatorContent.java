/*
 * Draws the auto-mirrored left arrow icon with the default tint and serves as the icon content of
 * the review payment back button.
 */
package bellarix.interac;

import app.compose.semantics.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;


import kotlin.Unit;

/**
 * Draws only the KeyboardArrowLeft icon, with the default tint, when p allows it; otherwise it calls G().
 */
public final class ProgressIndicatorContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The icon is skipped only for low flag bits of 2 while the composer is skipping.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // Auto-mirrored means the arrow flips to point the other way in right-to-left layouts;
            // the null content description is passed straight through.
            JavaCompose.iconVectorDefaultTint(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, Modifier.Companion, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
