/*
 * Draws the auto-mirrored filled KeyboardArrowLeft icon with its default tint through
 * iconVectorDefaultTint, as a Function2 content slot that Compose calls with a Composer and an
 * Integer of change flags.
 */
package app.payment.alert;

import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultAppBarContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Skips only when the low two bits of the flags equal 2 and the composer reports it is
        // skipping: flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and always draw.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            app.compose.semantics.JavaCompose.iconVectorDefaultTint(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, Modifier.Companion, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
