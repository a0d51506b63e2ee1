/*
 * Checks that a member with no transactions sees the placeholder, and that its button starts a
 * VIEW intent for the rewards tutorial page. While the test runs, the shared server's transactions
 * array is emptied, and tearDown puts the removed elements back. The test starts a host, waits for
 * the loyalty card and shows a rewards screen. It waits until the grouped transactions are loaded
 * as an empty list before tapping.
 */
package ca.renlerix.retail.loyalty.card_transactions

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import account.dto.ProfileDto
import app.callbacks.ResultCallback
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.testing.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** A member with no transactions sees the placeholder card; its button opens the rewards tutorial page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class RewardsNoTransactionsTest {

    private val seed = ReplacementServer.shared().state.getAsJsonObject("rewards").getAsJsonArray("transactions")
    /**
     * This runs when each test instance is built: it copies the array's elements and then removes
     * each one, so the array starts empty.
     */
    private val saved = synchronized(ReplacementServer.shared().state) { seed.toList().also { it.forEach { e -> seed.remove(e) } } }
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        // Puts the saved elements back in their old order, after any elements the test added.
        synchronized(ReplacementServer.shared().state) { saved.forEach { seed.add(it) } }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun thePlaceholderButtonOpensTheTutorial() {
        val host = AppTestSupport.startHost { it.createInjectorMap() }.also { this.host = it }
        val accounts = host.component.accountRepositoryProvider.get()
        accounts.fetchAccount(ResultCallback.EMPTY as ResultCallback<ProfileDto>)
        AppTestSupport.idleUntil { accounts.accountState.value?.loyaltyCard != null }
        AppTestSupport.resumeComposeUiDispatcher()
        val fragment = AppTestSupport.show(host, RewardsFragment().apply { arguments = Bundle() })
        // A list that has not loaded yet (null) does not pass, while isLoading counts as finished
        // when it is false or null.
        AppTestSupport.framesUntil { fragment.viewModel.groupedTransactionsLiveData.value?.isEmpty() == true && fragment.viewModel.isLoading.value != true }

        AppTestSupport.click(fragment.requireView(), "Rewards placeholder no transactions bttn")
        // Takes the started intent off the queue; if no activity was started, it is null and the
        // next line throws.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://127.0.0.1:8089/loyalty-reward-bphc-tutorial/en", intent.dataString)
    }
}
