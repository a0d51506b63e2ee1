/*
 * Reports a goal card merge under the cards type, using the same string both as the event name and
 * as the goal_card_merged bundle value.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.BaseEvent

@Instrumented
data class GoalCardMergeEvent(val goalCardMerged: String = "goal_card_merged") : BaseEvent(
    eventType = TriangleEventNameProvider.TriangleEventType.TRIANGLE_CARDS.newRelicEventType,
    eventName = goalCardMerged
) {
    override fun getParams(): Bundle {
        return Bundle().apply {
            putString("goal_card_merged", goalCardMerged)
        }
    }
}
