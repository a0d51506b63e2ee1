/*
 * Reports tapping OK on the blocked-account merge status under the account type. The event name
 * stays fixed whatever value the constructor receives.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.BaseEvent

@Instrumented
data class MergeStatusAccountBlockedOkEvent(
    val mergeStatusAccountOKTapped: String? = "merge_status_account_blocked_ok_tapped"
) : BaseEvent(
    eventType = TriangleEventNameProvider.TriangleEventType.TRIANGLE_ACCOUNT.newRelicEventType,
    eventName = "merge_status_account_blocked_ok_tapped"
) {
    override fun getParams(): Bundle {
        return Bundle().apply {
            // Unlike the null-checked events here, the value is put without a check, so passing
            // null stores a null string under the key.
            putString("merge_status_account_blocked_ok_tapped", mergeStatusAccountOKTapped)
        }
    }
}
