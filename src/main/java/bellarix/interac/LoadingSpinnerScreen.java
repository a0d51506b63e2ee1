/*
 * Draws the auto-mirrored left keyboard arrow icon with the default tint and no content
 * description; auto-mirrored icons flip in right-to-left layouts.
 */
package bellarix.interac;

import app.compose.semantics.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;


import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

public final class LoadingSpinnerScreen implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two changed bits equal to 2, together with a skipping composer, skip the group;
        // any other combination draws the icon.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            JavaCompose.iconVectorDefaultTint(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, Modifier.Companion, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
