/*
 * Turns on the rewards area's transactionsDown flag in the shared server, shows a RewardsFragment
 * with empty arguments, and waits for the error title in the texts of the host's windows. The flag
 * is then cleared before the sheet's tagged button is clicked. The test passes when the grouped
 * transactions are set and the title is gone. tearDown clears the flag again in case the test
 * stopped before doing so.
 */
package ca.renlerix.retail.loyalty.card_transactions

import android.os.Bundle
import android.view.ViewGroup
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.testing.AppTestSupport
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** Transactions that fail to load show the error sheet over the rewards screen; its button loads them again. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class RewardsTransactionsErrorTest {

    /**
     * The rewards part of the shared state. The flag is added to it and removed from it under the
     * state's lock.
     */
    private val area = ReplacementServer.shared().state("rewards")
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        synchronized(ReplacementServer.shared().state) { area.remove("transactionsDown") }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun theErrorSheetsButtonLoadsTheTransactionsAgain() {
        // Set before the host starts, so the first transactions request already meets the flag.
        synchronized(ReplacementServer.shared().state) { area.addProperty("transactionsDown", true) }
        val host = AppTestSupport.startHost { it.createInjectorMap() }.also { this.host = it }
        AppTestSupport.resumeComposeUiDispatcher()
        val fragment = AppTestSupport.show(host, RewardsFragment().apply { arguments = Bundle() })
        // The title is resolved from resources, so the check follows the string's wording.
        val title = host.getString(R.string.rewards_transactions_error_title)
        AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains(title) }
        assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains(title))

        // The flag must be cleared before the click, or the reload would meet it again and the
        // title would stay.
        synchronized(ReplacementServer.shared().state) { area.remove("transactionsDown") }
        val okay = AppTestSupport.tagged("Rewards::SlideOutOkayBtn")
        // The button is found by its tag, then clicked within the window that holds it.
        AppTestSupport.click(AppTestSupport.window(okay), okay)
        // Both conditions are required: the transactions are loaded and the sheet's title has gone
        // from every window.
        AppTestSupport.framesUntil { fragment.viewModel.groupedTransactionsLiveData.value != null && !AppTestSupport.windowTexts(host).contains(title) }
        assertNotNull(fragment.viewModel.groupedTransactionsLiveData.value)
        assertFalse(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains(title))
    }
}
