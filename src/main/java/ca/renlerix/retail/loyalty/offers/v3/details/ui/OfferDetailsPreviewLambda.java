/*
 * A composable callback with no captured state that composes OfferDetailsPlaceholder each time it
 * is invoked.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class OfferDetailsPreviewLambda implements kotlin.jvm.functions.Function2 {
    public OfferDetailsPreviewLambda() {
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // Flag value 1 forces the placeholder to compose rather than skip.
        OfferDetailsKt.OfferDetailsPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
