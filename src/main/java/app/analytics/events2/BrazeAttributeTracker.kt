/*
 * Bridges analytics to a Braze attribute store: building it adds an event router for itself to the
 * bus listeners, and a map of user attributes is written into the store one entry at a time.
 */
package app.analytics.events2

import android.content.Context

import analytics.bridge.AnalyticsBridge
import analytics.bridge.EventRouter

import analytics2.AnalyticsEventBus

import braze.CustomAttributeStore

class BrazeAttributeTracker(context: Context, val brazeUser: CustomAttributeStore,
                            eventBus: AnalyticsEventBus): AnalyticsBridge(context, brazeUser, eventBus) {

    var initialized = false

    init {
        eventBus.listeners += EventRouter(this)
    }

    fun setCustomUserAttributes(brazeCustomUserAttributes: Map<String, Any>) {
        for ((key, value) in brazeCustomUserAttributes) {
            brazeUser.setCustomAttribute(value, key)
        }
    }
}
