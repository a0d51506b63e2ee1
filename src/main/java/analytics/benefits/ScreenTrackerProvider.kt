/*
 * A Dagger factory that builds a new ScreenTracker on each get call from a context, an event bus
 * and a screen mapper, each read from its provider at that call.
 */
package analytics.benefits

import analytics2.AnalyticsEventBus
import analytics2.ScreenNameMapper
import android.content.Context
import ca.renlerix.app.FragmentTitleMapProvider
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ScreenTrackerProvider(
    contextProvider: InstanceFactory<Context>,
    private val analyticsEventBusProvider: Provider<AnalyticsEventBus>,
    private val screenMapperProvider: FragmentTitleMapProvider
) : Factory<ScreenTracker> {
    /**
     * Widens the InstanceFactory to a plain Provider; an InstanceFactory hands back the same
     * context instance every time.
     */
    private val contextProvider: Provider<Context> = contextProvider

    override fun get(): ScreenTracker {
        val context = contextProvider.get()
        val analyticsEventBus = analyticsEventBusProvider.get()
        // The generated provider is untyped; it supplies the screen mapper.
        val screenNameMapper = screenMapperProvider.get() as ScreenNameMapper
        return ScreenTracker(context, analyticsEventBus, screenNameMapper)
    }
}
