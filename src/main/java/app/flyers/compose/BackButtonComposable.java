/*
 * Draws FlyerHeader with the stored back callback, or skips its group when recomposition allows.
 */
package app.flyers.compose;

import androidx.compose.runtime.Composer;

public final class BackButtonComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onBack;

    public BackButtonComposable(kotlin.jvm.functions.Function1 oneArgFunction) {
        this.onBack = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Draws unless the low two flag bits equal 2 and the composer may skip. For example, 6 & 3
        // is 2, so it skips while skipping; 3 or 7 always draws.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            FlyerHeaderKt.FlyerHeader(this.onBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
