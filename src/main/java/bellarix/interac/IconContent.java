package bellarix.interac;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

/**
 * Draws the bottom sheet drag handle with its default size, shape and colour. When p returns false it calls G()
 * instead.
 */
public final class IconContent implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            PaymentJavaCompose.dragHandle(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
