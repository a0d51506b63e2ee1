/*
 * Builds the value_prop event under the GENERAL type. getParams reports the engagement value.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal data class TriangleAppLaunchEvent(
    private val engagement: String? = "initialized",
    private val skippedValue: String? = null
) :
    BaseEvent(
        TriangleEventNameProvider.TriangleEventType.GENERAL.newRelicEventType,
        "value_prop"
    ) {
    override fun getParams(): Bundle = Bundle().apply {
        // engagement defaults to initialized when not given. Passing null explicitly leaves out
        // the value_prop_engagement key.
        engagement?.let {
            putString("value_prop_engagement", it)
        }
    }
}
