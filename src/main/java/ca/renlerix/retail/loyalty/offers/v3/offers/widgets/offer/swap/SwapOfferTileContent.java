/*
 * Replays SwapOfferTileKt.swapOfferTile for a captured OfferTile with its selection callback and
 * the caller's flags.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapOfferTileContent implements kotlin.jvm.functions.Function2 {
    public final int $changed$inlined;
    public final kotlin.jvm.functions.Function1 $onSelect$inlined;
    public final ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile $tile$inlined;

    public SwapOfferTileContent(ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile tile, kotlin.jvm.functions.Function1 onSelect, int changed) {
        this.$tile$inlined = tile;
        this.$onSelect$inlined = onSelect;
        this.$changed$inlined = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The force bit is ORed into the stored flags before updateChangedFlags, so the tile is
        // composed rather than skipped. Stored flags 2 become 3.
        SwapOfferTileKt.swapOfferTile(this.$tile$inlined, this.$onSelect$inlined, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed$inlined | 1));
        return kotlin.Unit.INSTANCE;
    }
}
