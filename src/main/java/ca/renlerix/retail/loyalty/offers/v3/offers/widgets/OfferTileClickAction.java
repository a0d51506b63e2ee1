/*
 * Click handler that gives UiState a navigation function. That function builds an
 * OffersEvent.OpenOffersDetailInfo for the captured screen type and tile.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OfferTileClickAction implements Function0 {
    public final UiState uiState;
    public final ScreenType screenType;
    public final OfferTile offerTile;

    public OfferTileClickAction(UiState uiState, ScreenType screenType, OfferTile offerTile) {
        this.uiState = uiState;
        this.screenType = screenType;
        this.offerTile = offerTile;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScreenType screenType = this.screenType;
        OfferTile offerTile = this.offerTile;
        // The two references are copied into locals, so the lambda captures them and not this. A
        // new event object is created each time the lambda runs, not when this line runs.
        Function0 function0 = () -> new OffersEvent.OpenOffersDetailInfo(screenType, offerTile);
        this.uiState.setNavigation(function0);
        return Unit.INSTANCE;
    }
}
