/*
 * Renders the weekly offer tile section inside a ComposeView and reports which of its two
 * callbacks a click on the button tagged "offersActiveButton" fires. `tile` builds one fixed tile
 * in which only the WeeklyInfo status changes. `tap` mounts that tile in a new activity, clicks,
 * and returns the log of callbacks that fired. The test expects ACTIVATE to fire only the first
 * callback and ACTIVATED to fire only the second, each carrying the code W1.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import app.offerenums.BannerType
import app.offerlist.OfferStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.BannerTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.WeeklyInfo
import ca.renlerix.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A weekly tile's button: an offer to activate reports an activation, an activated one the activated action. */
@RunWith(RobolectricTestRunner::class)
class WeeklyOfferTileSectionTest {

    /**
     * Every field is fixed except the status, so the "W1" code is the only thing the callbacks can
     * report and the status is the only thing that changes which one runs.
     */
    private fun tile(status: OfferStatus) = OfferTile(
        "W1", "Tools bonus", "3x points on tools", "", "", "", BannerType.CTR, BannerTag("CTR", true), "CTR",
        "MULTIPLIER", OfferExpiryStatus.CurrentYear(5), ColorFilter.None, true, true,
        WeeklyInfo(status, "Tools", "3"), null,
    )

    /**
     * Each call builds its own activity and call list, so the clicks from the first tile never
     * appear in the second tile's result.
     */
    private fun tap(tile: OfferTile): List<String> {
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            setContent {
                // The first lambda is the activate callback and the second is the activated one,
                // and each logs a different word, so the result shows which of them ran and for
                // which tile code.
                WeeklyOfferComposables.OfferTileSection(tile, { calls += "activate ${it.code}" }, { calls += "activated ${it.code}" })
            }
        }
        activity.setContentView(view)
        // If neither callback runs, the returned list is empty and the assertion fails.
        AppTestSupport.click(view, AppTestSupport.tagged("offersActiveButton"))
        return calls
    }

    @Test
    fun theButtonOfAnOfferToActivateActivatesItAndOfAnActivatedOneOpensIt() {
        // The list must hold exactly one entry, so a click that fired both callbacks would also
        // fail.
        assertEquals(listOf("activate W1"), tap(tile(OfferStatus.ACTIVATE)))
        assertEquals(listOf("activated W1"), tap(tile(OfferStatus.ACTIVATED)))
    }
}
