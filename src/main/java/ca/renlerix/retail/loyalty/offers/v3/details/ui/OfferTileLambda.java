/*
 * Captures an offer tile, an action callback, a button style and change flags, and on each invoke
 * composes OfferCtaSection for that tile in the captured style.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.offer.OfferButtonStyle;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;

import kotlin.Unit;

public final class OfferTileLambda implements kotlin.jvm.functions.Function2 {

    public final OfferTile offerTile;
    public final kotlin.jvm.functions.Function1 onAction;
    public final OfferButtonStyle style;
    /**
     * The caller's per-parameter change bits for the three captured values, replayed on each
     * invoke.
     */
    public final int changedFlags;

    public OfferTileLambda(
            OfferTile offerTile,
            kotlin.jvm.functions.Function1 onAction,
            OfferButtonStyle style,
            int changedFlags
    ) {
        this.offerTile = offerTile;
        this.onAction = onAction;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // 1 is OR-ed into the stored flags to force OfferCtaSection to run, so flags of 6 become 7
        // and the other bits pass through.
        OfferDetailsKt.OfferCtaSection(
                this.offerTile,
                this.onAction,
                this.style,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
