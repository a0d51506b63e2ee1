/*
 * Analytics event for a sign-in blocked by the merge status, sent under the sign-in event type
 * with the status and remember-me choice as parameters.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MergeStatusSignInBlockedEvent(
    val mergeStatus: String?,
    val isRememberMe: Boolean,
) : BaseEvent(
    eventType = TriangleEventType.TRIANGLE_SIGNIN.newRelicEventType,
    eventName = "merge_status_signin_blocked"
) {
    override fun getParams(): Bundle = Bundle().apply {
        mergeStatus?.let {
            putString("merge_status", it)
        }
        // Remember-me is always sent, encoded as a single letter; for example, true gives rm=y and
        // false gives rm=n.
        putString("rm", if (isRememberMe) "y" else "n")
    }

}
