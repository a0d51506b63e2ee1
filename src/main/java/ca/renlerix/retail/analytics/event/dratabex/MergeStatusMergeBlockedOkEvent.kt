/*
 * Analytics event for acknowledging a blocked merge, filed under the account event type with a
 * fixed event name.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MergeStatusMergeBlockedOkEvent( val  mergeStatusMergeBlockedOkTapped :String?="merge_status_merge_blocked_ok_tapped") : BaseEvent(
    eventType = TriangleEventType.TRIANGLE_ACCOUNT.newRelicEventType,
    eventName = "merge_status_merge_blocked_ok_tapped"
) {

    override fun getParams(): Bundle = Bundle().apply {
        // The key matches the event name, and by default so does the value; a null argument is
        // handed to putString as is.
        putString("merge_status_merge_blocked_ok_tapped", mergeStatusMergeBlockedOkTapped)
    }
}
