/*
 * Index-to-value function over the weekly tile groups, the same as WeeklyItemGetter. It returns
 * null for every valid index and throws for an out-of-range one.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import java.util.ArrayList

internal class WeeklyItemGetterAlt(
    private val items: ArrayList<List<@JvmSuppressWildcards OfferTile>>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
