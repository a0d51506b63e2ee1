/*
 * Compose content lambda that renders the amount input from a payment view model, a title and
 * three single-argument callbacks. It ignores the caller's flags and passes a fixed recomputed
 * flag value instead.
 */
package bellarix.interac;

import app.interac.payment.InteracPaymentViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;
import functions.OneArgFunction;

public final class ActionSectionComposable implements TwoArgFunction {
    public final InteracPaymentViewModel state;
    public final String title;
    public final OneArgFunction firstCallback;
    public final OneArgFunction secondCallback;
    public final OneArgFunction thirdCallback;

    /**
     * The trailing int is accepted but not stored.
     */
    public ActionSectionComposable(InteracPaymentViewModel state, String title, OneArgFunction firstCallback, OneArgFunction secondCallback,
            OneArgFunction thirdCallback, int unused) {
        this.state = state;
        this.title = title;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // Flags come from a constant, not from paramInt, so every invocation passes the same
        // changed value whatever the caller supplies.
        int i = RecomposeScopeImplKt.updateChangedFlags(28033);
        // Each callback must also be a Kotlin Function1, or the cast throws ClassCastException
        // before anything is drawn.
        InteracAmountScreenKt.AmountInput(state, title, (kotlin.jvm.functions.Function1) firstCallback, (kotlin.jvm.functions.Function1) secondCallback, (kotlin.jvm.functions.Function1) thirdCallback, (Composer) paramComposer, i);
        return Unit.INSTANCE;
    }
}
