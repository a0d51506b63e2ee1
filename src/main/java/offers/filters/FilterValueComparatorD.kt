/*
 * Sorts OfferFilter objects alphabetically by filterLabel, with compareValues doing the
 * comparison. A null or foreign argument throws.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter

class FilterValueComparatorD<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return compareValues(
            (o1 as OfferFilter).filterLabel,
            (o2 as OfferFilter).filterLabel
        )
    }
}
