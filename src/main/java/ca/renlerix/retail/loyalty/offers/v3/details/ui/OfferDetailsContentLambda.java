/*
 * Captures an offer tile, an action callback and the caller's change flags, and on each invoke
 * composes the weekly offer call to action for that tile.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import kotlin.Unit;

public final class OfferDetailsContentLambda implements kotlin.jvm.functions.Function2 {
    public final OfferTile offerTile;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int changed;

    public OfferDetailsContentLambda(
            OfferTile offerTile,
            kotlin.jvm.functions.Function1 onAction,
            int changed
    ) {
        this.offerTile = offerTile;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // OR-ing 1 forces WeeklyOfferCta to run while keeping the stored per-parameter change
        // bits; for example, changed 4 becomes 5.
        OfferDetailsKt.WeeklyOfferCta(this.offerTile, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
