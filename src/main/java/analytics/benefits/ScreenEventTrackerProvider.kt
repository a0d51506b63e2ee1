/*
 * A Dagger factory that builds a new ScreenEventTracker on each get call. It pulls the event bus
 * and screen mapper from their providers at that call and creates a fresh
 * TriangleEventNameProvider each time.
 */
package analytics.benefits

import analytics2.AnalyticsEventBus
import analytics2.ScreenNameMapper
import ca.renlerix.app.FragmentTitleMapProvider
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import dagger.internal.Factory
import dagger.internal.Provider

class ScreenEventTrackerProvider(
    private val analyticsEventBusProvider: Provider<AnalyticsEventBus>,
    screenMapperProvider: FragmentTitleMapProvider,
) : Factory<ScreenEventTracker> {

    // The generated provider is untyped; it supplies the screen mapper.
    @Suppress("UNCHECKED_CAST")
    private val screenMapperProvider: Provider<ScreenNameMapper> =
        screenMapperProvider as Provider<ScreenNameMapper>

    /**
     * Dependencies are resolved at each call, so each tracker gets whatever the providers return
     * at that moment.
     */
    override fun get(): ScreenEventTracker {
        val analyticsEventBus = analyticsEventBusProvider.get()
        val screenNameMapper = screenMapperProvider.get()
        // The name provider is constructed directly here with no arguments instead of coming from
        // a provider.
        val nameProvider = TriangleEventNameProvider()
        return ScreenEventTracker(analyticsEventBus, screenNameMapper, nameProvider)
    }
}
