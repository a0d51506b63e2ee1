/*
 * Compose lambda that runs the amount validation view for a label and a view model, using flags
 * captured at construction.
 */
package bellarix.interac;

import app.interac.payment.InteracPaymentViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class LabelComposable implements TwoArgFunction {
    public final String label;
    public final InteracPaymentViewModel state;
    public final int changed;
    public LabelComposable(String label, InteracPaymentViewModel state, int changed) {
        this.label = label;
        this.state = state;
        this.changed = changed;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // The stored flags get bit 1 ORed in before recomputing, and the caller's paramInt is
        // ignored.
        int i = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        InteracAmountScreenKt.validateAmount(label, state, (Composer) paramComposer, i);
        return Unit.INSTANCE;
    }
}
