/*
 * Seeds twelve same-day purchase records into the shared replacement server's rewards
 * transactions, starts a host with the app's injector map, waits for the account's loyalty card,
 * and then shows a RewardsFragment whose arguments carry the recent-transaction link. The test
 * passes once the Compose semantics of the rewards list report a vertical scroll value above zero.
 * tearDown removes the seeded records, so the shared server state is restored for later tests, and
 * it empties any host windows.
 */
package ca.renlerix.retail.loyalty.card_transactions

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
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
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** The rewards link "rewards?section=recent-transaction" (handed on by the rewards pager) scrolls the rewards list down to the recent transactions. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class RewardsRecentTransactionsLinkTest {

    /**
     * This is the live transactions array inside the shared server state. Adding or removing an
     * element here changes what the server returns.
     */
    private val seed = ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions")
    /**
     * There are twelve records with ids RTL-1 to RTL-12 and store names Store RTL-1 to Store
     * RTL-12. Each is dated today in yyyy-MM-dd form.
     */
    private val records = (1..12).map { i ->
        JsonObject().apply {
            addProperty("id", "RTL-$i"); addProperty("transactionDate", SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(Date()))
            addProperty("storeName", "Store RTL-$i"); addProperty("transactionType", "Purchase"); addProperty("onlineFlag", "N")
            addProperty("amount", 20.0); addProperty("earnedAmount", 2.0); addProperty("reference", "RTL-BANNER-$i")
            addProperty("redeemedAmount", 0.0); addProperty("baseAmount", 0.0); addProperty("bonusAmount", 0.0); addProperty("balanceAmount", 30.0)
        }
    }
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        // Runs under the state's lock, the same lock the test takes when adding. Only these twelve
        // records leave the shared array.
        synchronized(ReplacementServer.shared().state) { records.forEach { seed.remove(it) } }
        // host is null when the test failed before starting one. Otherwise the views are removed
        // from each window, so none of this test's views stay attached.
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    /** How far the rewards list is scrolled down (its vertical scroll range's value). */
    private fun scrolled(fragment: RewardsFragment): Float {
        // Searches the whole semantics tree depth-first and returns the largest
        // VerticalScrollAxisRange value it finds, or 0f if no node has one. For example, one list
        // scrolled 640 px with no nested scroller gives 640f.
        fun walk(node: SemanticsNode): Float = maxOf(
            node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.value?.invoke() ?: 0f,
            node.children.maxOfOrNull { walk(it) } ?: 0f,
        )
        // The fragment's first child is taken to be the Compose view, which implements
        // ViewRootForTest. The cast throws if anything else comes first.
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun theRecentTransactionLinkScrollsDownToTheTransactions() {
        // The records are seeded before the host starts, so the first transactions load can
        // include them.
        synchronized(ReplacementServer.shared().state) { records.forEach { seed.add(it) } }
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        this.host = host
        val accounts = host.component.accountRepositoryProvider.get()
        accounts.fetchAccount(ResultCallback.EMPTY as ResultCallback<ProfileDto>)
        // fetchAccount is given the empty callback, so this poll is how the test learns the
        // loyalty card has arrived before the fragment is shown.
        AppTestSupport.idleUntil { accounts.accountState.value?.loyaltyCard != null }
        AppTestSupport.resumeComposeUiDispatcher()

        // As the rewards pager hands it on: its own arguments, with the link.
        val fragment = RewardsFragment().apply { arguments = Bundle().apply { putString("deepLinkUri", "ctr://rewards?section=recent-transaction") } }
        AppTestSupport.show(host, fragment)
        // Store RTL-12 appearing in the view's texts shows the seeded transactions were loaded and
        // drawn before the scroll is measured.
        AppTestSupport.idleUntil { AppTestSupport.texts(fragment.requireView()).contains("Store RTL-12") }
        // The scroll can come frames after the list is drawn, so frames are run until the measured
        // value rises above zero.
        AppTestSupport.framesUntil { scrolled(fragment) > 0f }

        // Repeats the condition with the value as the message. If the wait ends without a scroll,
        // the test fails here showing the scroll value.
        assertTrue("scrolled ${scrolled(fragment)}", scrolled(fragment) > 0f)
    }
}
