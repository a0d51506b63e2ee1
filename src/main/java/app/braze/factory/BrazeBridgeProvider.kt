/*
 * Builds a new BrazeAttributeTracker on every get call, taking the context, CustomAttributeStore
 * and AnalyticsEventBus from injected providers.
 */
package app.braze.factory

import android.content.Context
import analytics2.AnalyticsEventBus
import app.analytics.events2.BrazeAttributeTracker
import braze.CustomAttributeStore
import inject.ContextProvider
import javax.inject.Provider

class BrazeBridgeProvider(
    contextProvider: ContextProvider,
    val brazeProvider: Provider<CustomAttributeStore>,
    val eventBusProvider: Provider<AnalyticsEventBus>
) : Provider<BrazeAttributeTracker> {
    val contextProvider: Provider<Context> = contextProvider

    /**
     * Each call asks all three providers again, so the tracker holds whatever they return at that
     * moment.
     */
    override fun get() =
        BrazeAttributeTracker(
            contextProvider.get(),
            brazeProvider.get(),
            eventBusProvider.get()
        )
}
