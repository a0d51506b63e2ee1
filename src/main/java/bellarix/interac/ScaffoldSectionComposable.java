package bellarix.interac;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

/**
 * Compose lambda that draws the payment-complete body from two click callbacks and padding values.
 * It passes along flags captured when the lambda was created.
 */
public final class ScaffoldSectionComposable implements TwoArgFunction {
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final int changed;
    public ScaffoldSectionComposable(Function0 onFirst, Function0 onSecond, androidx.compose.foundation.layout.PaddingValues padding, int changed) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.padding = padding;
        this.changed = changed;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // Before recomputing, the captured flags get bit 1 set; for example, 8 becomes 9. Whatever
        // flags the caller passes in paramInt are ignored.
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        PaymentCompleteComposables.INSTANCE.PaymentCompleteBody(onFirst, onSecond, padding, (Composer) paramComposer, j);
        return Unit.INSTANCE;
    }
}
