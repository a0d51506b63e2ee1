/*
 * Keeps a flyer section LoadState and an action callback, and when invoked with a Composer has
 * FlyerPager draw its pager from them.
 */
package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.compose.components.LoadState;

public final class FlyersSectionContentComposable implements kotlin.jvm.functions.Function2 {
    public final LoadState section;
    public final kotlin.jvm.functions.Function1 onAction;

    public FlyersSectionContentComposable(LoadState loadState, kotlin.jvm.functions.Function1 oneArgFunction, int changed) {
        this.section = loadState;
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The LoadState goes to drawPager in whatever state it is in. The flags argument is always
        // updateChangedFlags(1), whatever the caller passed.
        FlyerPager.INSTANCE.drawPager(this.section, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
