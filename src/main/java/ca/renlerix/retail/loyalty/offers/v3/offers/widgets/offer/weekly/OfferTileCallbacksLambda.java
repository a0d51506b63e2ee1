/*
 * Renders OfferTileSection again for the offer tile and the primary and secondary actions captured
 * at construction, each time Compose calls invoke with the current Composer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OfferTileCallbacksLambda implements Function2 {
    public final OfferTile offerTile;
    public final Function1 primaryAction;
    public final Function1 secondaryAction;
    public final int changed;

    public OfferTileCallbacksLambda(OfferTile offerTile, Function1 primaryAction, Function1 secondaryAction, int changed) {
        this.offerTile = offerTile;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, so 0 becomes 1. The same
        // stored value is reused, so the input to updateChangedFlags is identical on every call.
        WeeklyOfferComposables.OfferTileSection(this.offerTile, this.primaryAction, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
