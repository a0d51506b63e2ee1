/*
 * Seeds two transactions at different stores into the shared server and opens the rewards tab the
 * way a signed-in member reaches it from home. It then drives the transaction search by setting
 * the field's text and by clicking the node whose text is X. Each step waits with framesUntil for
 * the list to change, then asserts on the fragment's visible texts, using those texts as the
 * failure message. tearDown removes the seeded records under the state lock and hands the host to
 * RewardsFragmentTest.letGo.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.TriangleMainActivity
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** The transaction search of the rewards tab that the home's card opens after the sign-in: a store name typed narrows the recent transactions to that store's, one that no transaction holds finds none; X shows all again. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class RewardsTransactionSearchTest {

    /**
     * The shared server's transactions array, changed in place.
     */
    private val seed = ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions")
    /**
     * One record per store. Each reference is also used as the record's id.
     */
    private val records = listOf("Store 0555 Lakeside" to "RSQ-LAKE", "Store 0777 Hilltop" to "RSQ-HILL").map { (store, reference) ->
        JsonObject().apply {
            addProperty("id", reference); addProperty("transactionDate", SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(Date()))
            addProperty("storeName", store); addProperty("transactionType", "Purchase"); addProperty("onlineFlag", "N")
            addProperty("amount", 20.0); addProperty("earnedAmount", 2.0); addProperty("reference", reference)
            addProperty("redeemedAmount", 0.0); addProperty("baseAmount", 0.0); addProperty("bonusAmount", 0.0); addProperty("balanceAmount", 30.0)
        }
    }
    private var host: TriangleMainActivity? = null

    @After
    fun tearDown() {
        synchronized(ReplacementServer.shared().state) { records.forEach { seed.remove(it) } }
        RewardsFragmentTest.letGo(host)
    }

    @Test
    fun aStoreNameNarrowsTheTransactionsAnUnknownOneFindsNoneAndClearShowsThemAll() {
        // The records are seeded before the app starts, so the rewards tab's first load can
        // include both stores.
        synchronized(ReplacementServer.shared().state) { records.forEach { seed.add(it) } }
        // From the app's start: the home's card opens the rewards tab.
        val host = RewardsFragmentTest.openTheRewardsCard().also { this.host = it }
        // Asserted non-null, so the test stops at once if no rewards fragment is found on the
        // host.
        val fragment = RewardsFragmentTest.rewards(host)!!
        // Reads the texts fresh on each call, so every wait and assertion sees the current screen.
        fun texts() = AppTestSupport.texts(fragment.requireView())
        AppTestSupport.framesUntil { texts().contains("Store 0555 Lakeside") && texts().contains("Store 0777 Hilltop") }
        assertTrue(texts(), texts().contains("Store 0777 Hilltop"))

        // The lower-case query lakeside must still match Store 0555 Lakeside, so the assertions
        // below require a case-insensitive match. setText has to find a field to write into, or
        // this assertion fails.
        assertTrue(AppTestSupport.setText(fragment.requireView(), "lakeside"))
        // The wait is for the other store to leave rather than for Lakeside to appear, because
        // Lakeside is already shown.
        AppTestSupport.framesUntil { !texts().contains("Store 0777 Hilltop") }
        assertTrue(texts(), texts().contains("Store 0555 Lakeside"))
        assertFalse(texts(), texts().contains("Store 0777 Hilltop"))

        // A name no transaction holds: the "no transactions found" content instead of the list.
        assertTrue(AppTestSupport.setText(fragment.requireView(), "nowhere"))
        // Here the wait is for Lakeside to go, because Hilltop is already gone.
        AppTestSupport.framesUntil { !texts().contains("Store 0555 Lakeside") }
        assertTrue(texts(), texts().contains("No transactions content"))

        // Clicks the node whose joined text is exactly X.
        AppTestSupport.click(fragment.requireView()) { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "X" }
        // Hilltop returning means the full list is back. The assertion below then checks that both
        // stores are shown.
        AppTestSupport.framesUntil { texts().contains("Store 0777 Hilltop") }
        assertTrue(texts(), texts().contains("Store 0777 Hilltop") && texts().contains("Store 0555 Lakeside"))
    }
}
