/*
 * Reports a step or an error while merging a loyalty card, as a merge_card event under the cards
 * type.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.BaseEvent

@Instrumented
data class MergeLoyaltyCardEvent(val dalviZoStep :String?, val dalviZoErrorMessage : String?) : BaseEvent(
    eventType = TriangleEventNameProvider.TriangleEventType.TRIANGLE_CARDS.newRelicEventType,
    eventName = "merge_card"
) {
    override fun getParams(): Bundle {
        return Bundle().apply {
            // Each nullable field is added only when set, so a step without an error sends just
            // merge_card_step, and two nulls send an empty bundle.
            dalviZoStep?.let { putString("merge_card_step", it) }
            dalviZoErrorMessage?.let { putString("merge_card_error_message", it) }
         }
    }

}
