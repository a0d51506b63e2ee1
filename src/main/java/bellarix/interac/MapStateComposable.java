/*
 * Compose lambda that renders the pending-payment content for a map, with fixed flags.
 */
package bellarix.interac;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;


public final class MapStateComposable implements kotlin.jvm.functions.Function2 {
    public final Map map;
    /**
     * The int parameter is ignored.
     */
    public MapStateComposable(Map map, int unused) {
        this.map = map;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // Flags are always recomputed from the constant 1, and paramInt is not read.
        int i = RecomposeScopeImplKt.updateChangedFlags(0x1);
        app.payments.ui.PendingPaymentScreenKt.pendingPaymentContent(map, (Composer) paramComposer, i);
        return Unit.INSTANCE;
    }
}
