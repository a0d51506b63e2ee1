/*
 * Composable callback that renders one offer tile through OfferTileScreen.render, passing the
 * captured UiState, screen type and tile along with the Composer it is called with.
 */
package app.offers.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferTileLambda implements TwoArgFunction {
    public final UiState host;
    public final ScreenType screenType;
    public final OfferTile tile;

    public OfferTileLambda(UiState uiState, ScreenType screenType, OfferTile offerTile, int changed) {
        this.host = uiState;
        this.screenType = screenType;
        this.tile = offerTile;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast, not read; render always receives
        // updateChangedFlags(1) as its flags.
        OfferTileScreen.render(this.host, this.screenType, this.tile, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
