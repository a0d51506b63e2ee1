/*
 * Stateless recomposition callback that reruns scrollableBodyContentPreview with the given
 * Composer; the flags are always updateChangedFlags(1) and the Integer argument is unboxed but
 * unused.
 */
package app.payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollableBodyContentPreview implements Function2 {
    public ScrollableBodyContentPreview() {
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        ((Integer) p1).intValue();
        PaymentActionsKt.scrollableBodyContentPreview(it, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
