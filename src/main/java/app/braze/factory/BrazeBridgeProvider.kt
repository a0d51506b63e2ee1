package app.braze.factory

import android.content.Context
import analytics2.AnalyticsEventBus
import app.analytics.events2.BrazeAttributeTracker
import braze.CustomAttributeStore
import inject.ContextProvider
import inject.Provider
import inject.Provider2

class BrazeBridgeProvider(
    contextProvider: ContextProvider,
    val brazeProvider: Provider2<CustomAttributeStore>,
    val eventBusProvider: Provider2<AnalyticsEventBus>
) : Provider<BrazeAttributeTracker> {
    val contextProvider: Provider2<Context> = contextProvider

    /**
     * Each call builds a new tracker from the providers' current values; nothing is cached here.
     */
    override fun get() =
        BrazeAttributeTracker(
            contextProvider.get(),
            brazeProvider.get(),
            eventBusProvider.get()
        )
}
