/*
 * A click handler that reads the tile's weekly status when invoked and sends at most one message
 * to onEvent: either an activate request with the tile code or a banner to show.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.WeeklyInfo;

import offeraction.OfferDetailEvent;
import offerdetailaction.OfferDetailAction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.offerlist.OfferStatus;

public final class WeeklyInfoClickLambda implements Function0 {
    public final OfferTile offerTile;

    public final kotlin.jvm.functions.Function1 onEvent;

    public WeeklyInfoClickLambda(OfferTile offerTile, kotlin.jvm.functions.Function1 onEvent) {
        this.offerTile = offerTile;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        WeeklyInfo weeklyInfo = offerTile.weeklyInfo;
        OfferStatus weeklyOfferStatus = weeklyInfo != null ? weeklyInfo.weeklyOfferStatus : null;
        // A missing weeklyInfo or status maps to -1 and sends nothing. Mapping 1 (ACTIVATE) sends
        // ActivateOffer with the code, 2 (ACTIVATED) sends ShowBanner, and anything else sends
        // nothing.
        int i = weeklyOfferStatus == null ? -1 : (weeklyOfferStatus == OfferStatus.ACTIVATE ? 1 : weeklyOfferStatus == OfferStatus.ACTIVATED ? 2 : 3);
        if (i == 1) {
            // onEvent gets an OfferDetailAction here but an OfferDetailEvent below, so the
            // callback must accept both types.
            onEvent.invoke(new OfferDetailAction.ActivateOffer(this.offerTile.code));
        } else if (i == 2) {
            // The banner is read from offerTile.banner at click time, so the tile's banner holder
            // must be set whenever the status is ACTIVATED.
            onEvent.invoke(new OfferDetailEvent.ShowBanner(this.offerTile.banner.getBanner()));
        }

        return Unit.INSTANCE;
    }
}
