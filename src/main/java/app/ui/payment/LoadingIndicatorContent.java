/*
 * Compose lambda that draws the auto-mirrored left keyboard-arrow icon through
 * JavaCompose.iconVectorDefaultTint, or skips its group.
 */
package app.ui.payment;

import app.compose.semantics.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

import kotlin.Unit;


public final class LoadingIndicatorContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) num;
        // Skips only when the low two bits of num equal 2 and the composer is skipping. For
        // example, num 2 with skipping on ends the group, while num 0 always draws.
        if (((intValue & 3) != 2 || !composer2.getSkipping())) {
            JavaCompose.iconVectorDefaultTint(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, Modifier.Companion, composer2, 48);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
