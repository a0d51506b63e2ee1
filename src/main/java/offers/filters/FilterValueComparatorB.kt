/*
 * Orders OfferFilter objects by filterLabel, ascending and case-sensitive, so "B" sorts before
 * "a". The casts reject any other argument.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter

class FilterValueComparatorB<T> : Comparator<Any?> {
    override fun compare(t1: Any?, t2: Any?): Int {
        return compareValues(
            (t1 as OfferFilter).filterLabel,
            (t2 as OfferFilter).filterLabel
        )
    }
}
