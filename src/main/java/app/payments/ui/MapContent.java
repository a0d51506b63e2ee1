/*
 * Recomposition callback that reruns pendingPaymentContent with the captured map.
 */
package app.payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapContent implements Function2 {
    public final Map items;

    public final int changed;

    public MapContent(Map map, int changed) {
        this.items = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        ((Integer) p1).intValue();
        // The Integer argument is ignored; the stored flags with the lowest bit set, such as 2
        // becoming 3, go through updateChangedFlags.
        PendingPaymentScreenKt.pendingPaymentContent(this.items, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
