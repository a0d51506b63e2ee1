/*
 * Provider that builds a new AnalyticsRouter on every get, using whatever context, event bus and
 * screen mapper its three providers return at that moment.
 */
package analytics2

import android.content.Context
import ca.renlerix.app.FragmentTitleMapProvider
import inject.ContextProvider
import javax.inject.Provider

internal class KochavaAnalyticsFactory(
    contextProvider: ContextProvider,
    private val eventBusProvider: Provider<AnalyticsEventBus>,
    screenMapperProvider: FragmentTitleMapProvider
) : Provider<AnalyticsRouter> {
    private val contextProvider: Provider<Context>
    private val screenMapperProvider: Provider<ScreenNameMapper>

    init {
        this.contextProvider = contextProvider
        // FragmentTitleMapProvider is treated as a Provider<ScreenNameMapper>, so it must yield a
        // ScreenNameMapper.
        this.screenMapperProvider = screenMapperProvider as Provider<ScreenNameMapper>
    }

    override fun get(): AnalyticsRouter {
        val context = contextProvider.get()
        val eventBus = eventBusProvider.get()
        val screenMapper = screenMapperProvider.get()

        return AnalyticsRouter(context, eventBus, screenMapper)
    }
}
