package bellarix.interac;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class MapStateComposable implements TwoArgFunction {
    public final Map map;
    public MapStateComposable(Map map, int unused) {
        this.map = map;
    }

    /**
     * paramInt is not read; the map and a fixed value of 1 are passed on.
     */
    public Object invoke(Object paramComposer, Object paramInt) {
        int i = RecomposeScopeImplKt.updateChangedFlags(0x1);
        PendingPaymentComposables.renderScaffold(map, (Composer) paramComposer, i);
        return Unit.INSTANCE;
    }
}
