/*
 * Builds the swap offers' three filter groups with filtersOf: stores by banner name, categories by
 * categoryLabel of bonus type and award value, and types by first-level category.
 */
package usecase

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.swap.SwapOffer
import offers.filters.FilterValueComparatorD
import offers.filters.FilterValueComparatorE
import offers.filters.NumericPrefixComparatorB

/**
 * The filters the swap offers can be narrowed by, as for the weekly offers.
 */
class GetSwapOffersFiltersUseCase {
    /**
     * Uses the D, NumericPrefix B and E comparators where the weekly use case uses A,
     * NumericPrefix A and B.
     */
    operator fun invoke(offers: List<SwapOffer>): OffersFilterSet = OffersFilterSet(
        storeFilters = filtersOf(offers, FilterValueComparatorD<Any>()) { it.banner.name },
        categoryFilters = filtersOf(offers, NumericPrefixComparatorB<Any>()) { categoryLabel(it.bonusType, it.awardValue) },
        typeFilters = filtersOf(offers, FilterValueComparatorE<Any>()) { it.categoryLevel1 }
    )
}
