/*
 * Describes a merge-blocked analytics event under the cards event type, with an optional merge
 * status as its only parameter.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MergeStatusMergeBlockedEvent(
    val mergeStatus: String?,
) : BaseEvent(
    eventType = TriangleEventType.TRIANGLE_CARDS.newRelicEventType,
    eventName = "merge_status_merge_blocked"
) {
    override fun getParams(): Bundle = Bundle().apply {
        // A null status leaves the key out of the bundle rather than storing a null value.
        mergeStatus?.let {
            putString("merge_status", it)
        }
    }
}
