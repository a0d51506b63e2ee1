/*
 * Reports the merge_status_account_blocked event under the account type. The merge status goes
 * into the bundle as merge_status only when it is not null, so a null status sends an empty
 * bundle.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.BaseEvent

@Instrumented
data class MergeStatusAccountBlockedEvent(val mergeStatus: String?) : BaseEvent(
    eventType = TriangleEventNameProvider.TriangleEventType.TRIANGLE_ACCOUNT.newRelicEventType,
    eventName = "merge_status_account_blocked"
) {
    override fun getParams(): Bundle {
        return Bundle().apply {
            mergeStatus?.let { putString("merge_status", it) }
        }
    }
}
