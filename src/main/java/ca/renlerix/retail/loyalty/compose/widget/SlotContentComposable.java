/*
 * Wrapper around a captured ComposableLambda. It runs the lambda with a changed mask of 0, or
 * skips its own group when nothing requires a run.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import functions.TwoArgFunction;
import kotlin.Unit;

// Compose lambda that only dispatches to the wrapped composable when execution is allowed
public final class SlotContentComposable implements TwoArgFunction {

    public final ComposableLambda content;

    public SlotContentComposable(ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        int intValue = (Integer) current;
        // Runs unless the low two bits equal 2 while skipping. For example, mask 3 always runs,
        // and mask 2 runs only when the composer is not skipping.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The lambda gets mask 0, not the incoming value.
            this.content.invoke(composer, Integer.valueOf(0));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
