/*
 * Compose lambda that renders the payment-complete screen from a header slot and a content slot,
 * using fixed flags.
 */
package bellarix.interac;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class LayoutSlotsComposable implements TwoArgFunction {
    public final Function0 header;
    public final Function0 content;

    /**
     * The trailing int is dropped and has no effect.
     */
    public LayoutSlotsComposable(Function0 header, Function0 content, int unused) {
        this.header = header;
        this.content = content;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        // The flags always start from the constant 1, whatever value the caller passes.
        int i = RecomposeScopeImplKt.updateChangedFlags(0x1);
        PaymentCompleteComposables.INSTANCE.PaymentCompleteScreen(header, content, (Composer) paramComposer, i);
        return Unit.INSTANCE;
    }
}
