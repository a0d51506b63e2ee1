/*
 * Supplier that, on each call, creates a fresh OffersEvent.ShopNowClicked from the displayBanner
 * of the captured OfferTile, reading that field at call time rather than at construction.
 */
package app.offers.ui4;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent;

import kotlin.jvm.functions.Function0;

public final class OfferTileFactory implements Function0<OffersEvent> {
    public final OfferTile tile;

    public OfferTileFactory(OfferTile offerTile) {
        this.tile = offerTile;
    }

    @Override
    public final OffersEvent invoke() {
        return new OffersEvent.ShopNowClicked(this.tile.displayBanner);
    }
}
