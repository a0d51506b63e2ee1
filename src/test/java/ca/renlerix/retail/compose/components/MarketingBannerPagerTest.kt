/*
 * Sets a MarketingBannerPager with one Text page per item as the content of a bare
 * ComponentActivity, advances the main looper in short steps, and compares the texts drawn in the
 * window. Each check expects only the first item, bracketed and followed by '|', in the format
 * AppTestSupport.texts returns.
 */
package ca.renlerix.retail.compose.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ca.renlerix.testing.AppTestSupport
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's flyer carousel: one page per item, page i showing item i (a single flyer used to draw an empty page). */
@RunWith(RobolectricTestRunner::class)
class MarketingBannerPagerTest {

    private fun shown(vararg items: String): String {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val pages = ArrayList<@Composable () -> Unit>()
        for (item in items) pages.add { Text(item) }
        activity.setContent { MarketingBannerPager(16.dp, pages) }
        // Twenty steps of 20 ms advance the looper by 400 ms, giving composition and the pager's
        // first layout time to run.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        return AppTestSupport.texts(activity.window.decorView)
    }

    @Test
    fun aSingleFlyerShowsItsPage() {
        assertEquals("[Weekly Flyer]|", shown("Weekly Flyer"))
    }

    @Test
    fun theFirstPageShowsTheFirstFlyer() {
        // With two items, only the first page's text is drawn at the start, so the second text is
        // absent.
        assertEquals("[Weekly Flyer]|", shown("Weekly Flyer", "Clearance"))
    }
}
