/*
 * Checks the rules behind the weekly offers screens. Raw offers from the server are mapped into
 * offers whose status follows the activated, one-time-use and redeemed flags. The expiry wording
 * is chosen from the days left and the end date's year. Mapped offers then feed the filter use
 * case, whose store, category and type filters are passed with the offers into
 * GetOffersStateUseCase. The test reads back which tiles show, which are listed as redeemed, how
 * many filters are applied and whether the activate-all button is offered.
 */
package offers

import android.app.Application

import app.common.result.Resource
import app.offerenums.BannerType
import app.offerlist.OfferList
import app.offerlist.OfferStatus
import app.offers.OfferDetailsDto
import app.offers.OfferDto
import app.vallenex.ValleNex
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import ca.renlerix.retail.loyalty.offers.v3.offers.GetOffersStateUseCase
import data.offers.DateParser
import data.offers.WeeklyOffersResponseMapper
import data.store.factory.ValleNexMapper
import data.store.factory.WeeklyOffersMapper
import data.store.factory.expiryStatusOf
import domain.GetActivateAllOffersVisibilityUseCase
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import offers.ui.state.OffersScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.GetWeeklyOfferFiltersUseCase

/** The rules the weekly offers screens rest on: offer state and expiry, filtering and sorting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferRulesTest {

    /**
     * The mapper under test, with its own date parser for the offers' end dates.
     */
    private val mapper = WeeklyOffersResponseMapper.WeeklyOfferMapper(DateParser())

    /**
     * Builds a raw offer with Y/N string flags. Activation is required and daysLeft is 5, and by
     * default the end date is one the parser accepts, so the offer survives mapping.
     */
    private fun dto(code: String, oneTimeUse: String, activated: String, redeemed: String, banner: String = "CTR",
                    bonusType: String = "FIXED", award: String = "500", category: String = "Home", end: String? = "12312030") =
        OfferDto(offerCode = code, offerEndDate = end, offerActivationRequired = "Y", offerActivated = activated,
            bonusOfferDescription = "$code bonus", oneTimeUse = oneTimeUse, redeemed = redeemed, displayBanner = banner,
            daysLeft = "5", details = OfferDetailsDto(offerShortDesc = "$code title", bonusType = bonusType,
                awardValue = award, categoryLevel1 = category))

    @Test
    fun offerStateFollowsActivationAndOneTimeRedemption() {
        // Activated and redeemed one-time offers read as REDEEMED. Without one-time use, the same
        // flags read as ACTIVATED, and an offer not yet activated reads as ACTIVATE.
        assertEquals(OfferStatus.REDEEMED, mapper.transform(dto("A", "Y", "Y", "Y"))!!.weeklyOfferStatus)
        assertEquals(OfferStatus.ACTIVATED, mapper.transform(dto("B", "N", "Y", "Y"))!!.weeklyOfferStatus)
        assertEquals(OfferStatus.ACTIVATE, mapper.transform(dto("C", "Y", "N", "N"))!!.weeklyOfferStatus)
        // an offer without a readable end date is dropped
        assertNull(mapper.transform(dto("D", "Y", "N", "N", end = "soon")))
        // A banner code the mapper does not recognise is kept as UNKNOWN instead of dropping the
        // offer.
        assertEquals(BannerType.UNKNOWN, mapper.transform(dto("E", "Y", "N", "N", banner = "XYZ"))!!.banner)
    }

    @Test
    fun expiryIsWordedByDaysLeftThenByYear() {
        val now = Calendar.getInstance()
        val thisYear = now.time
        val nextYear = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time
        // With the end date in the current year, the day count picks the wording: -1 is Expired, 0
        // Today, 1 Tomorrow, and 4 is carried as CurrentYear(4).
        assertEquals(OfferExpiryStatus.Expired, expiryStatusOf(thisYear, -1, now))
        assertEquals(OfferExpiryStatus.Today, expiryStatusOf(thisYear, 0, now))
        assertEquals(OfferExpiryStatus.Tomorrow, expiryStatusOf(thisYear, 1, now))
        assertEquals(OfferExpiryStatus.CurrentYear(4), expiryStatusOf(thisYear, 4, now))
        // With the end date a year ahead, the date itself is carried instead of the 400-day count.
        assertEquals(OfferExpiryStatus.ExpiryDate(nextYear), expiryStatusOf(nextYear, 400, now))
    }

    @Test
    fun filtersAreCountedAndSortedAndNarrowTheWeeklyTiles() {
        // Offers A and B are plain multiplier offers, and C is a fixed-value offer already
        // activated and redeemed once.
        val offers = listOf(
            dto("A", "N", "N", "N", banner = "SC", bonusType = "MULTIPLIER", award = "5x", category = "Sports"),
            dto("B", "N", "N", "N", banner = "CTR", bonusType = "MULTIPLIER", award = "10x", category = "Auto"),
            dto("C", "Y", "Y", "Y", banner = "CTR", bonusType = "FIXED", category = "Auto")
        ).map { mapper.transform(it)!! }
        val filters = GetWeeklyOfferFiltersUseCase()(offers)
        // Store filters carry a count and a label: CTR appears on two offers, SC on one.
        assertEquals(listOf(OfferFilter(2, "CTR", false), OfferFilter(1, "SC", false)), filters.storeFilters)
        // Multiplier offers give their award (10x, 5x) as the label, while the fixed offer gives
        // its bonus type.
        assertEquals(listOf("10x", "5x", "FIXED"), filters.categoryFilters.map { it.filterLabel })
        // This list holds the offers' top-level categories: Auto covers B and C, Sports covers A.
        assertEquals(listOf("Auto", "Sports"), filters.typeFilters.map { it.filterLabel })

        // With the Unconfined dispatcher, the use case's work runs within runBlocking, so its
        // state is set when the call returns.
        val useCase = GetOffersStateUseCase(Dispatchers.Unconfined, ValleNexMapper(), WeeklyOffersMapper(), GetActivateAllOffersVisibilityUseCase())
        // Applies one weekly filter set and search query to the same offers and filters, with the
        // swap tab's inputs left empty. It then reads the weekly page state the use case
        // published.
        fun show(applied: OffersFilterSet, query: String?): OffersScreenState {
            runBlocking {
                useCase.getOffersState(GetOffersStateUseCase.Params(ScreenType.WeeklyOffers,
                    Resource.Success(OfferList(offers)), Resource.Success(ValleNex()), null, applied, OffersFilterSet(),
                    filters, OffersFilterSet(), query, false, null, false, false, false, false, null, null))
            }
            return useCase.state.value.weeklyOffersPageLoadState
        }
        val all = show(OffersFilterSet(), null) as OffersScreenState.Success
        assertEquals(listOf("A", "B"), all.offersState.offerTiles.map { it.code })
        // The redeemed offer C is kept out of the tiles and listed apart.
        assertEquals(listOf("C"), all.offersState.redeemedOffers.map { it.code })
        // A and B are not activated, so the activate-all button is offered.
        assertTrue(all.offersState.shouldShowActivateAllOffersCta)

        // The query is lower case but matches B's title, so the search ignores case. The CTR
        // filter alone would also keep C, but C is listed as redeemed instead.
        val ctr = show(OffersFilterSet(listOf(OfferFilter(2, "CTR", true)), emptyList(), emptyList()), "b title") as OffersScreenState.Success
        assertEquals(listOf("B"), ctr.offersState.offerTiles.map { it.code })
        // Only the CTR filter counts as applied; the search query does not add to the count.
        assertEquals(1, ctr.offersState.appliedFilterCount)
        // B is still not activated, yet the button is hidden while this filter and query are in
        // force.
        assertEquals(false, ctr.offersState.shouldShowActivateAllOffersCta)
    }
}
