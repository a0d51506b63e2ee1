package app.flyers.compose;

import androidx.compose.runtime.Composer;

/**
 * Draws FlyerHeader with the stored callback and a fixed int of 0. The else branch draws nothing
 * and only calls composer.skipToGroupEnd().
 */
public final class BackButtonContentComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onBack;

    public BackButtonContentComposable(kotlin.jvm.functions.Function1 oneArgFunction) {
        this.onBack = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            FlyerHeaderKt.FlyerHeader(this.onBack, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
