/*
 * Sorts OfferFilter objects by filterLabel, lowest string first, using compareValues. A
 * non-OfferFilter argument fails its cast.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter

class FilterValueComparatorF<T> : Comparator<Any?> {
    override fun compare(t1: Any?, t2: Any?): Int {
        return compareValues(
            (t1 as OfferFilter).filterLabel,
            (t2 as OfferFilter).filterLabel
        )
    }
}
