package usecase

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.weekly.WeeklyOffer
import offers.filters.FilterValueComparatorA
import offers.filters.FilterValueComparatorB
import offers.filters.NumericPrefixComparatorA

/**
 * The filters the weekly offers can be narrowed by: their stores (by name), their award categories
 * (highest value first) and their departments (by name), each with its offer count.
 */
class GetWeeklyOfferFiltersUseCase {
    operator fun invoke(offers: List<WeeklyOffer>): OffersFilterSet = OffersFilterSet(
        storeFilters = filtersOf(offers, FilterValueComparatorA<Any>()) { it.banner.name },
        categoryFilters = filtersOf(offers, NumericPrefixComparatorA<Any>()) { categoryLabel(it.bonusType, it.awardValue) },
        typeFilters = filtersOf(offers, FilterValueComparatorB<Any>()) { it.categoryLevel1 }
    )
}
