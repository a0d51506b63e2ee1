/*
 * Wraps a callback as a composable lambda that draws FlyerHeader with it on every invocation.
 * BackButtonComposable also draws FlyerHeader, but unlike it, this class never checks the composer
 * for skipping, and it passes computed flags rather than 0.
 */
package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarContentComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onBack;

    public ToolbarContentComposable(kotlin.jvm.functions.Function1 oneArgFunction, int changed) {
        this.onBack = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Draws FlyerHeader with the stored callback. The incoming int is ignored, and updateChangedFlags
        // always gets 1.
        FlyerHeaderKt.FlyerHeader(this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
