/*
 * Marks a tile as multiplier when its bonusType equals OfferTypes.types[0], "MULTIPLIER". The test
 * relies on that array's order.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import functions.OneArgFunction

internal class IsMultiplierTilePredicate : OneArgFunction<OfferTile, Boolean> {
    override operator fun invoke(tile: OfferTile): Boolean {
        return tile.bonusType == OfferTypes.types[0]
    }
}
