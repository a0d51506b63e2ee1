/*
 * Draws the shared continue label as text, reading the string resource through the Composer,
 * unless Compose allows the group to be skipped.
 */
package bellarix.interac;


import androidx.compose.runtime.Composer;

import resources.StringResources;


import kotlin.Unit;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Skips only when the low two flag bits are 2 and the composer is skipping; inputs of 0 or
        // 1 always draw.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            PaymentJavaCompose.text(StringResources.getString(composer, R.string.bg_common_continue), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
