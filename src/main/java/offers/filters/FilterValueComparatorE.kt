/*
 * Ranks OfferFilter objects by filterLabel in ascending String order. Each argument must be an
 * OfferFilter, or the cast throws.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter

class FilterValueComparatorE<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as OfferFilter).filterLabel,
            (o2 as OfferFilter).filterLabel
        )
    }
}
