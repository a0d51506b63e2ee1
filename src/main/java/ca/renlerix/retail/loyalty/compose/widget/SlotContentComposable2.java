/*
 * Wraps a captured ComposableLambda, invoking it with mask 0 or skipping the group. Its logic
 * matches SlotContentComposable line for line.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import functions.TwoArgFunction;
import kotlin.Unit;

// Compose lambda that only dispatches to the wrapped composable when execution is allowed
public final class SlotContentComposable2 implements TwoArgFunction {
    public final ComposableLambda content;

    public SlotContentComposable2(ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        int intValue = (Integer) current;
        // The low two bits of the mask are tested against 2; only that value combined with a
        // skipping composer leads to skipToGroupEnd.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The incoming mask is not passed on; the content always sees 0.
            this.content.invoke(composer, Integer.valueOf(0));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
