/*
 * Checks that the button at the end of the rewards list scrolls the list back to its top. The test
 * adds twelve of its own purchase records to the replacement server's shared transactions array,
 * starts a test host and waits for the member's loyalty card. It then shows a rewards screen,
 * scrolls its list down and taps the tagged button. `list` finds the list in the Compose semantics
 * tree and `scrolled` reads its scroll offset, which must go back to zero. The tearDown removes
 * the same records and clears the host's windows.
 */
package ca.renlerix.retail.loyalty.card_transactions

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import account.dto.ProfileDto
import app.callbacks.ResultCallback
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** The rewards list's "back to top" button (the promotion button once the points show) scrolls the list back to its top. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class RewardsBackToTopTest {

    /**
     * The shared array itself, not a copy, so the records this test adds and removes land in what
     * the server reads.
     */
    private val seed = ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions")
    /**
     * Twelve purchases, BTT-1 to BTT-12, each dated the day the test instance is built and
     * formatted as yyyy-MM-dd.
     */
    private val records = (1..12).map { i ->
        JsonObject().apply {
            addProperty("id", "BTT-$i"); addProperty("transactionDate", SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(Date()))
            addProperty("storeName", "Store BTT-$i"); addProperty("transactionType", "Purchase"); addProperty("onlineFlag", "N")
            addProperty("amount", 20.0); addProperty("earnedAmount", 2.0); addProperty("reference", "BTT-REF-$i")
            addProperty("redeemedAmount", 0.0); addProperty("baseAmount", 0.0); addProperty("bonusAmount", 0.0); addProperty("balanceAmount", 30.0)
        }
    }
    /**
     * Kept for tearDown; it stays null if the test fails before startHost, and then no windows are
     * cleared.
     */
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        // Taken under the same lock the test uses to add the records, so the server state is not
        // changed while something else holds that lock.
        synchronized(ReplacementServer.shared().state) { records.forEach { seed.remove(it) } }
        // Emptying each window's views lets the screens' compositions go before the next test.
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    /** The rewards list's node (the one that scrolls vertically). */
    private fun list(fragment: RewardsFragment): SemanticsNode {
        // Depth-first search in child order that returns the first node with a vertical scroll
        // range, or null if no node has one.
        fun walk(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) node else node.children.firstNotNullOfOrNull { walk(it) }
        // Expects the fragment's root view to have a Compose root as its first child; if it does
        // not, the cast throws.
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        // Searches the unmerged tree, so nodes that are merged into a parent are still found; the
        // `!!` throws if no node scrolls vertically.
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)!!
    }

    /**
     * The current vertical scroll offset; it is 0 at the top.
     */
    private fun scrolled(fragment: RewardsFragment) = list(fragment).config[SemanticsProperties.VerticalScrollAxisRange].value()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun backToTopScrollsTheListToItsTop() {
        // Added before the host starts, so the first fetch of transactions already holds them.
        synchronized(ReplacementServer.shared().state) { records.forEach { seed.add(it) } }
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        this.host = host
        val accounts = host.component.accountRepositoryProvider.get()
        // The callback does nothing; the result is read from accountState instead.
        accounts.fetchAccount(ResultCallback.EMPTY as ResultCallback<ProfileDto>)
        AppTestSupport.idleUntil { accounts.accountState.value?.loyaltyCard != null }
        AppTestSupport.resumeComposeUiDispatcher()

        // As the rewards pager hands it on: its own arguments.
        val fragment = AppTestSupport.show(host, RewardsFragment().apply { arguments = Bundle() })
        // BTT-12 is the last record added, so its store name showing means the seeded rows have
        // arrived.
        AppTestSupport.idleUntil { AppTestSupport.texts(fragment.requireView()).contains("Store BTT-12") }
        // The points show 2 s after the account arrives; from then on the button at the list's end goes back to the top.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)

        // Moving to index 1 takes the first item off the top, which makes the offset greater than
        // 0.
        list(fragment).config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        // Waits for the scroll and also for the promotion text, because the button only goes back
        // to the top once the points show.
        AppTestSupport.framesUntil { scrolled(fragment) > 0f && AppTestSupport.texts(fragment.requireView()).contains("tsc promotion") }
        assertTrue("scrolled down ${scrolled(fragment)}", scrolled(fragment) > 0f)

        AppTestSupport.click(fragment.requireView(), AppTestSupport.tagged("Rewards:viewMoreTransaction"))
        // The scroll back runs over several frames, so frames are run until the offset reaches 0.
        AppTestSupport.framesUntil { scrolled(fragment) == 0f }
        assertEquals(0f, scrolled(fragment))
    }
}
