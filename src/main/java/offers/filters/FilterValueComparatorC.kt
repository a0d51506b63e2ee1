/*
 * Compares two OfferFilter objects by their filterLabel in natural String order. Passing anything
 * else fails at the cast.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter

class FilterValueComparatorC<T> : Comparator<Any?> {
    override fun compare(t1: Any?, t2: Any?): Int {
        return compareValues(
            (t1 as OfferFilter).filterLabel,
            (t2 as OfferFilter).filterLabel
        )
    }
}
