/*
 * Holds everything the offers screen shows in one immutable value whose defaults describe a fresh
 * screen: the ScreenType.WeeklyOffers tab selected, both offer Resources in Loading, all four
 * filter sets empty, queries, page state and banners null, and every Boolean flag false.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import com.braze.models.cards.Card
import com.newrelic.agent.android.instrumentation.Instrumented
import app.common.result.Resource
import app.vallenex.ValleNex
import offers.ui.state.SwapInProgressPageState
import app.offerlist.OfferList

/**
 * All nineteen properties are val, so the state changes only by building a new instance, such as
 * with copy(), and equals compares every one of them.
 */
@Instrumented
data class OffersViewState(
    val activeTab: ScreenType = ScreenType.WeeklyOffers,
    val weeklyOffers: Resource<OfferList> = Resource.Loading(),
    val valleNex: Resource<ValleNex> = Resource.Loading(),
    val swapInProgressPageState: SwapInProgressPageState? = null,
    val appliedWeeklyFilters: OffersFilterSet = OffersFilterSet(),
    val appliedSwapFilters: OffersFilterSet = OffersFilterSet(),
    val availableWeeklyFilters: OffersFilterSet = OffersFilterSet(),
    val availableSwapFilters: OffersFilterSet = OffersFilterSet(),
    val weeklyOffersFilterQuery: String? = null,
    val valleNexFilterQuery: String? = null,
    val shouldClearWeeklyOffersSearchQuery: Boolean = false,
    val shouldClearValleNexSearchQuery: Boolean = false,
    val isWeeklyRefreshing: Boolean = false,
    val isSwapRefreshing: Boolean = false,
    val isWeeklyLoading: Boolean = false,
    val isSwapLoading: Boolean = false,
    val allOffersActivated: Boolean = false,
    val topBanner: Card? = null,
    val bottomBanner: Card? = null,
)
