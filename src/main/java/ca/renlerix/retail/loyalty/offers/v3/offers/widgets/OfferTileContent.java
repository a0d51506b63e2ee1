/*
 * Draws one offer tile through OfferTileScreen.render with the captured UiState, ScreenType and
 * OfferTile.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import functions.TwoArgFunction;

import kotlin.Unit;

import app.offers.ui4.OfferTileScreen;

public final class OfferTileContent implements TwoArgFunction {
    public final UiState uiState;
    public final ScreenType screenType;
    public final OfferTile offerTile;

    public OfferTileContent(UiState uiState, ScreenType screenType, OfferTile offerTile) {
        this.uiState = uiState;
        this.screenType = screenType;
        this.offerTile = offerTile;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Renders unless the low two bits of changed are 2 and the composer reports skipping. For
        // example, changed 2 while skipping calls skipToGroupEnd and keeps the earlier tile
        // output.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Passes 0 as render's flags instead of forwarding the incoming changed value.
            OfferTileScreen.render(this.uiState, this.screenType, this.offerTile, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
