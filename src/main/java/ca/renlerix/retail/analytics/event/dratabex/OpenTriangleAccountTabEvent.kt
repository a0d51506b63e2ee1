/*
 * Analytics event for opening the account tab, under the account event type, with the user's login
 * type as its only parameter.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OpenTriangleAccountTabEvent(
    val userLoginType: String?,
) : BaseEvent(
    eventType = TriangleEventType.TRIANGLE_ACCOUNT.newRelicEventType,
    eventName = "triangle_open_account_tab"
) {
    override fun getParams(): Bundle = Bundle().apply {
        // Unlike the merge events, a null login type is passed straight to putString instead of
        // skipping the key.
        putString("user_login_type", userLoginType)
    }
}
