/*
 * True only when the tile has weeklyInfo with a non-null awardValue. The safe call turns a missing
 * weeklyInfo into false.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import functions.OneArgFunction

internal class HasWeeklyInfoPredicate : OneArgFunction<OfferTile, Boolean> {
    override operator fun invoke(tile: OfferTile): Boolean {
        return tile.weeklyInfo?.awardValue != null
    }
}
