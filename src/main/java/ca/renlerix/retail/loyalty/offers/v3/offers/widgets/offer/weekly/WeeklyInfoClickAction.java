/*
 * Click handler for an offer tile that chooses an action from the tile's weekly offer status. The
 * status is looked up in WeeklyOfferComposables.StateOrdinalMap, and the resulting branch number
 * decides whether the primary action, the secondary action or nothing runs, with the tile passed
 * to the chosen action.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.WeeklyInfo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.offerlist.OfferStatus;

public final class WeeklyInfoClickAction implements Function0 {
    public final OfferTile offerTile;
    public final Function1 primaryAction;
    public final Function1 secondaryAction;

    public WeeklyInfoClickAction(OfferTile offerTile, Function1 primaryAction, Function1 secondaryAction) {
        this.offerTile = offerTile;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke() {
        OfferTile offerTile = this.offerTile;
        // A tile without weekly info is treated like a missing status and takes the -1 path, so
        // nothing is invoked.
        WeeklyInfo weeklyInfo = offerTile.weeklyInfo;
        OfferStatus offerStatus;
        if (weeklyInfo != null) {
            offerStatus = weeklyInfo.weeklyOfferStatus;
        } else {
            offerStatus = null;
        }
        int iOrdinal;
        if (offerStatus == null) {
            iOrdinal = -1;
        } else {
            // The branch number comes from the switch map indexed by the status ordinal, not from
            // the ordinal itself.
            iOrdinal = WeeklyOfferComposables.StateOrdinalMap.$SwitchMap$status$OfferStatus[offerStatus.ordinal()];
        }
        // Branch -1 does nothing, 1 runs the primary action, 2 runs the secondary action and 3
        // does nothing, while any other number throws NoWhenBranchMatchedException.
        if (iOrdinal != -1) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    // The third status has no click action.
                    if (iOrdinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    this.secondaryAction.invoke(offerTile);
                }
            } else {
                this.primaryAction.invoke(offerTile);
            }
        }
        return Unit.INSTANCE;
    }
}
