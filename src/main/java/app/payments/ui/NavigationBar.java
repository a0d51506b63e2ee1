/*
 * Holds everything navigationBar needs, so the Compose runtime can rerun it with only a Composer
 * and an Integer it ignores.
 */
package app.payments.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-calls navigationBar with both callbacks, the padding and the stored flags.
 */
public final class NavigationBar implements Function2 {
    /**
     * onBack and onNext are forwarded in the order they were given.
     */
    public final Function0<Unit> onBack;

    public final Function0<Unit> onNext;

    public final PaddingValues paddingValues;

    /**
     * Flags from the first call; invoke ORs in 1 before passing them on, so 0 becomes 1 and 8
     * becomes 9.
     */
    public final int changed;

    public NavigationBar(Function0 onBack, Function0 onNext, PaddingValues paddingValues, int changed) {
        this.onBack = onBack;
        this.onNext = onNext;
        this.paddingValues = paddingValues;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        ((Integer) p1).intValue();
        PaymentActionsKt.navigationBar(this.onBack, this.onNext, this.paddingValues, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
