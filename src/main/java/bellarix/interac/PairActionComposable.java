package bellarix.interac;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

/**
 * Compose lambda that draws the payment-complete buttons with two click callbacks, reusing the
 * flags captured at construction.
 */
public final class PairActionComposable implements TwoArgFunction {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changed;
    public PairActionComposable(Function0 onFirst, Function0 onSecond, int changed) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changed = changed;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // Bit 1 is ORed into the stored flags; for example, 0 becomes 1. The incoming paramInt is
        // unused.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        PaymentCompleteComposables.INSTANCE.PaymentCompleteButtons(onFirst, onSecond, (Composer) paramComposer, j);
        return Unit.INSTANCE;
    }
}
