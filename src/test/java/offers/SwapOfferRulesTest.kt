/*
 * Checks the swap tab of the offers screen. A fixed pool of three swap offers is passed, with a
 * given number of swaps left, into GetOffersStateUseCase. The swap tab's page state is read back.
 * The number of swaps left decides whether each tile can be swapped, and the swap filters and
 * search query decide which pool offers remain.
 */
package offers

import android.app.Application
import app.common.result.Resource
import app.offerenums.BannerType
import app.offerlist.OfferList
import app.vallenex.ValleNex
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.CustomerOffersSwapInfo
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.swap.SwapOffer
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.SwapStatus
import ca.renlerix.retail.loyalty.offers.v3.offers.GetOffersStateUseCase
import data.store.factory.ValleNexMapper
import data.store.factory.WeeklyOffersMapper
import domain.GetActivateAllOffersVisibilityUseCase
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import offers.ui.state.OffersScreenState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The swap tab's rules: pool offers can be swapped in only while swaps are left, and the swap filters narrow the pool. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwapOfferRulesTest {

    /**
     * Builds a swap offer ending five days from now, with 5 days left, and passes the banner's
     * name as the store label. bonus is the description the search reads, and award with bonusType
     * decides the category filter label.
     */
    private fun offer(code: String, banner: BannerType, bonus: String, bonusType: String, award: String) = SwapOffer(
        code, Date(System.currentTimeMillis() + 5 * 86_400_000L), 5, "$code title", bonus, "", banner, "", "", banner.name, "",
        "", "Home", award, bonusType, 0,
    )

    /**
     * S1 and S2 are 10x multiplier offers in two stores, and S3 is a flat 500-point offer in the
     * same store as S2.
     */
    private val pool = listOf(
        offer("S1", BannerType.CTR, "10x points on paint", "MULTIPLIER", "10x"),
        offer("S2", BannerType.SC, "10x points on shoes", "MULTIPLIER", "10x"),
        offer("S3", BannerType.SC, "500 points on bikes", "FLATRATE", "500"),
    )

    /**
     * Each call builds a fresh use case, so no state carries over between calls. Only the swap
     * tab's inputs vary, and the weekly side is left empty apart from the swap info. The cast
     * throws if the swap page is in any other state, which fails the test.
     */
    private fun swapTab(swapsLeft: Int, applied: OffersFilterSet = OffersFilterSet(), query: String? = null): OffersScreenState.Success {
        val useCase = GetOffersStateUseCase(Dispatchers.Unconfined, ValleNexMapper(), WeeklyOffersMapper(), GetActivateAllOffersVisibilityUseCase())
        runBlocking {
            // The swap tab is made active, and swapsLeft goes in as the second value of the
            // customer's swap info.
            useCase.getOffersState(GetOffersStateUseCase.Params(
                activeTab = ScreenType.ValleNex, weeklyOffers = Resource.Success(OfferList(swapInfo = CustomerOffersSwapInfo(3, swapsLeft))),
                valleNex = Resource.Success(ValleNex(pool)), swapInProgressPageState = null, appliedWeeklyOfferFilters = OffersFilterSet(),
                appliedSwapOfferFilters = applied, availableWeeklyOfferFilters = OffersFilterSet(), availableSwapOfferFilters = OffersFilterSet(),
                weeklyOffersFilterQuery = null, shouldClearWeeklyOffersSearchQuery = false, valleNexFilterQuery = query,
                shouldClearValleNexSearchQuery = false, weeklyShouldShowLoader = false, allOffersActivated = false,
                topBrazeBanner = null, bottomBrazeBanner = null,
            ))
        }
        return useCase.state.value.valleNexPageLoadState as OffersScreenState.Success
    }

    @Test
    fun poolOffersCanBeSwappedInOnlyWhileSwapsAreLeft() {
        val open = swapTab(swapsLeft = 2).offersState
        // The remaining count on the page is the swapsLeft passed in.
        assertEquals(2, open.swapRemainingCount)
        // Every tile in the pool shows the SWAP status and can be acted on while swaps are left.
        assertEquals(listOf(SwapStatus.SWAP), open.offerTiles.map { it.swapInfo!!.status }.distinct())
        assertEquals(listOf(true), open.offerTiles.map { it.isActionable }.distinct())

        val usedUp = swapTab(swapsLeft = 0).offersState
        // With no swaps left, every tile turns unavailable, cannot be acted on and is greyed.
        assertEquals(listOf(SwapStatus.SWAP_UNAVAILABLE), usedUp.offerTiles.map { it.swapInfo!!.status }.distinct())
        assertEquals(listOf(false), usedUp.offerTiles.map { it.isActionable }.distinct())
        assertEquals(listOf(ColorFilter.Grey), usedUp.offerTiles.map { it.colorFilter }.distinct())
    }

    @Test
    fun swapFiltersAndTheSearchNarrowThePool() {
        val sc = OffersFilterSet(listOf(OfferFilter(2, "SC", true)), emptyList(), emptyList())
        // The SC filter keeps S2 and S3. SHOES then matches only S2's bonus text, "10x points on
        // shoes", since the title holds only the code. The upper-case query still matches, so case
        // is ignored.
        val bySearch = swapTab(2, sc, "SHOES").offersState
        assertEquals(listOf("S2"), bySearch.offerTiles.map { it.code })
        // Only the store filter is counted; the search query is not.
        assertEquals(1, bySearch.appliedFilterCount)
        // A multiplier offer is filtered by its award ("10x"), any other by its bonus type.
        val byAward = OffersFilterSet(emptyList(), listOf(OfferFilter(2, "10x", true)), emptyList())
        // Both multiplier offers carry the 10x award, so they match in pool order.
        assertEquals(listOf("S1", "S2"), swapTab(2, byAward).offersState.offerTiles.map { it.code })
        val byType = OffersFilterSet(emptyList(), listOf(OfferFilter(1, "FLATRATE", true)), emptyList())
        // S3 is the only FLATRATE offer, so the bonus-type label selects it alone.
        assertEquals(listOf("S3"), swapTab(2, byType).offersState.offerTiles.map { it.code })
    }
}
