/*
 * Receives each content-card update's filtered cards, delivered on the main dispatcher.
 */
package ca.renlerix.retail.braze.contentcard

import com.braze.models.cards.Card
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface ContentCardsCallback {
    fun onCardsUpdated(cards: List<Card>)
}
