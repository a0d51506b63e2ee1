package ca.renlerix.retail.loyalty.card_transactions

import android.os.Bundle
import android.view.ViewGroup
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** The rewards screen's transaction search: a store name typed narrows the recent transactions to that store's, one that no transaction holds finds none; X shows all again. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class RewardsTransactionSearchTest {

    private val seed = ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions")
    private val records = listOf("Store 0555 Lakeside" to "RSQ-LAKE", "Store 0777 Hilltop" to "RSQ-HILL").map { (store, reference) ->
        JsonObject().apply {
            addProperty("id", reference); addProperty("transactionDate", SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).format(Date()))
            addProperty("storeName", store); addProperty("transactionType", "Purchase"); addProperty("onlineFlag", "N")
            addProperty("amount", 20.0); addProperty("earnedAmount", 2.0); addProperty("reference", reference)
            addProperty("redeemedAmount", 0.0); addProperty("baseAmount", 0.0); addProperty("bonusAmount", 0.0); addProperty("balanceAmount", 30.0)
        }
    }
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        synchronized(ReplacementServer.shared().state) { records.forEach { seed.remove(it) } }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aStoreNameNarrowsTheTransactionsAnUnknownOneFindsNoneAndClearShowsThemAll() {
        synchronized(ReplacementServer.shared().state) { records.forEach { seed.add(it) } }
        val host = AppTestSupport.startHost { it.createInjectorMap() }.also { this.host = it }
        val accounts = host.component.accountRepositoryProvider.get()
        accounts.fetchAccount(ResultCallback.EMPTY as ResultCallback<ProfileDto>)
        AppTestSupport.idleUntil { accounts.accountState.value?.loyaltyCard != null }
        AppTestSupport.resumeComposeUiDispatcher()
        val fragment = RewardsFragment().apply { arguments = Bundle() }
        AppTestSupport.show(host, fragment)
        fun texts() = AppTestSupport.texts(fragment.requireView())
        AppTestSupport.framesUntil { texts().contains("RSQ-LAKE") && texts().contains("RSQ-HILL") }
        assertTrue(texts(), texts().contains("RSQ-HILL"))

        assertTrue(AppTestSupport.setText(fragment.requireView(), "lakeside"))
        AppTestSupport.framesUntil { !texts().contains("RSQ-HILL") }
        assertTrue(texts(), texts().contains("RSQ-LAKE"))
        assertFalse(texts(), texts().contains("RSQ-HILL"))

        // A name no transaction holds: the "no transactions found" content instead of the list.
        assertTrue(AppTestSupport.setText(fragment.requireView(), "nowhere"))
        AppTestSupport.framesUntil { !texts().contains("RSQ-LAKE") }
        assertTrue(texts(), texts().contains("No transactions content"))

        AppTestSupport.click(fragment.requireView()) { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "X" }
        AppTestSupport.framesUntil { texts().contains("RSQ-HILL") }
        assertTrue(texts(), texts().contains("RSQ-HILL") && texts().contains("RSQ-LAKE"))
    }
}
