/*
 * Wires one banner type to Braze: with a context it subscribes CardsUpdatedSubscriber and then
 * requests a refresh, so the refreshed cards reach the subscriber, and unsubscribe cancels the
 * latest delivery job and removes the subscription. A null context makes both steps do nothing.
 */
package ca.renlerix.retail.braze.contentcard

import android.content.Context

import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Instrumented
class ContentCardManager(context: Context?,
                         val callback: ContentCardsCallback,
                         cardType: BannerType) {

    val context = context

    val bannerType = cardType

    val scope = CoroutineScope(Dispatchers.Main + Job())

    var updateJob: Job? = null

    /**
     * Declared before init, so it is already set when init subscribes it.
     */
    private val subscriber = CardsUpdatedSubscriber(this)

    init {
        this.context?.let { context ->
            Braze.getInstance(context).subscribeToContentCardsUpdates(subscriber)
            Braze.getInstance(context).requestContentCardsRefresh(false)
        }
    }

    fun unsubscribe() {
        context?.let {
            updateJob?.cancel()
            Braze.getInstance(it).removeSingleSubscription(subscriber, ContentCardsUpdatedEvent::class.java)
        }
    }
}
