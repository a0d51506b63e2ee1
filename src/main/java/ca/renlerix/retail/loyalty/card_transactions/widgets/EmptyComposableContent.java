/*
 * Composable body that draws nothing and only decides whether to skip its group.
 */
package ca.renlerix.retail.loyalty.card_transactions.widgets;

import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;
import kotlin.Unit;

// Composable content that emits nothing
public final class EmptyComposableContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object advisoryOutcomeLabels, Object current) {
        Composer composer = (Composer) advisoryOutcomeLabels;
        int intValue = (Integer) current;
        // Skips only when the mask's low two bits equal 2 and the composer is skipping. For
        // example, mask 2 while skipping skips, and mask 3 does nothing.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
