/*
 * Recomposition callback that reruns PaymentSuccessScreen.Content with the stored click and
 * long-click callbacks.
 */
package app.payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButton implements Function2 {
    public final Function0<Unit> onClick;

    public final Function0<Unit> onLongClick;

    public final int changed;

    public ActionButton(Function0 onClick, Function0 onLongClick, int changed) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        ((Integer) p1).intValue();
        // OR-ing 1 sets the lowest bit of the stored flags before updateChangedFlags, so changed 4
        // becomes 5; the Integer argument is read but not used.
        PaymentSuccessScreen.Content(this.onClick, this.onLongClick, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
