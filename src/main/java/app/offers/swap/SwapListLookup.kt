package app.offers.swap

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

/**
 * index must lie within list, because ArrayList access throws outside it.
 */
class SwapListLookup(private val list: ArrayList<List<OfferTile>>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Reads the row and reports no content type.
        list[index]
        return null
    }
}
