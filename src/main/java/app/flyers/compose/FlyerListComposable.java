package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class FlyerListComposable implements kotlin.jvm.functions.Function2 {
    public final List flyers;
    public final kotlin.jvm.functions.Function1 onAction;

    public FlyerListComposable(List list, kotlin.jvm.functions.Function1 oneArgFunction, int changed) {
        this.flyers = list;
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The raw List is passed through as given, without a check. FlyerList receives RecomposeScopeImplKt.updateChangedFlags(1)
        // regardless of the incoming int.
        FlyerListKt.FlyerList(this.flyers, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return kotlin.Unit.INSTANCE;
    }
}
