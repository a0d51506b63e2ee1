/*
 * Holds an action callback and a stored int. Each invocation draws FlyerEventHost with that
 * callback and with flags built from the stored int.
 */
package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlyersPaddedComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onAction;
    /**
     * Read only as the source of the flags passed to FlyerEventHost; a stored 0 still becomes 1.
     */
    public final int padding;

    public FlyersPaddedComposable(kotlin.jvm.functions.Function1 oneArgFunction, int padding) {
        this.onAction = oneArgFunction;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing with 1 forces bit 0 on, so a stored 6 is passed as RecomposeScopeImplKt.updateChangedFlags(7). The incoming int is
        // ignored.
        FlyersScreenKt.FlyerEventHost(this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.padding | 1));
        return kotlin.Unit.INSTANCE;
    }
}
