/*
 * Restart lambda that holds one callback and, on each invoke, hands it to
 * KeyboardHandlerKt.KeyboardHandler together with the composer taken from the first argument.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import functions.TwoArgFunction;
import kotlin.Unit;

// Recomposes KeyboardHandlerKt.handleKeyboard with the captured callback
public final class WrappedComposableContent implements TwoArgFunction {

    public final Function0 content;

    public WrappedComposableContent(int advisoryOutcomeLabels, Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        ((Integer) current).intValue();
        // The mask starts from 1 rather than the incoming value, which is only unboxed, so a
        // non-Integer argument fails the cast.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        KeyboardHandlerKt.KeyboardHandler(this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
