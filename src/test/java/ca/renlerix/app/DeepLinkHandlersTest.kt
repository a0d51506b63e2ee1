/*
 * Feeds the same intent to TrackerDeeplinkHandler and then IntentLinkHandler, collecting every
 * result either hands back into one list, so the assertion checks order as well as content. With a
 * view intent carrying an https uri, the tracker reports NoLink and the intent handler reports a
 * Link with source DEEP_LINK. With a main intent and no data, both report NoLink.
 */
package ca.renlerix.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.common.result.Consumer2
import app.deeplink.DeepLinkResult
import app.deeplink.IntentLinkHandler
import app.deeplink.LinkSource
import app.deeplink.TrackerDeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start's deep link handlers: the tracker resolves a link first, and a link it leaves as it
 * was goes on to the intent's own handler.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlersTest {

    /**
     * Shared by both handlers in a test and rebuilt for each test, since JUnit makes a new
     * instance per test.
     */
    private val results = mutableListOf<DeepLinkResult>()
    private val collect = object : Consumer2<DeepLinkResult> {
        override fun apply(t: DeepLinkResult) {
            results += t
        }
    }

    @Test
    fun linkTheTrackerLeavesAloneReachesTheIntentHandler() {
        val uri = Uri.parse("https://www.example.ca/accounts")
        val intent = Intent(Intent.ACTION_VIEW, uri)

        TrackerDeeplinkHandler().handle(intent, collect)
        // Lets any work the tracker posted to the main looper finish before the intent handler
        // runs, so the tracker's result lands first in the list.
        shadowOf(Looper.getMainLooper()).idle()
        IntentLinkHandler().handle(intent, collect)

        assertEquals(listOf(DeepLinkResult.NoLink, DeepLinkResult.Link(uri, LinkSource.DEEP_LINK)), results)
    }

    @Test
    fun launchWithoutDataHasNoLink() {
        val intent = Intent(Intent.ACTION_MAIN)

        TrackerDeeplinkHandler().handle(intent, collect)
        IntentLinkHandler().handle(intent, collect)

        assertEquals(listOf(DeepLinkResult.NoLink, DeepLinkResult.NoLink), results)
    }
}
