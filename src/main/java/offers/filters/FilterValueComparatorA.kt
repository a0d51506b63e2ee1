/*
 * Sorts OfferFilter objects by filterLabel in plain ascending string order. A null or
 * non-OfferFilter argument throws at the cast.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter

class FilterValueComparatorA<T> : Comparator<Any?> {
    override fun compare(t1: Any?, t2: Any?): Int {
        return compareValues(
            (t1 as OfferFilter).filterLabel,
            (t2 as OfferFilter).filterLabel
        )
    }
}
