package usecase

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter
import offers.filters.OfferTypes

/**
 * Counts offers per label and makes the unselected filters of one group, in the given order.
 */
internal fun <T> filtersOf(offers: List<T>, order: Comparator<Any?>, label: (T) -> String): List<OfferFilter> =
    offers.map(label)
        .filter { it.isNotEmpty() }
        .groupingBy { it }
        .eachCount()
        .map { (filterLabel, count) -> OfferFilter(count = count, filterLabel = filterLabel, selected = false) }
        .sortedWith(order)

/** A multiplier offer is filed under its award value ("10x"), any other under its bonus type. */
internal fun categoryLabel(bonusType: String, awardValue: String): String =
    if (bonusType == OfferTypes.types[0]) awardValue else bonusType
