package analytics2

import android.content.Context
import ca.renlerix.app.FragmentTitleMapProvider
import jk.ContextProvider
import jk.Provider
import jk.Provider2

internal class KochavaAnalyticsFactory(
    contextProvider: ContextProvider,
    private val eventBusProvider: Provider2<AnalyticsEventBus>,
    screenMapperProvider: FragmentTitleMapProvider
) : Provider<AnalyticsRouter> {
    private val contextProvider: Provider2<Context>
    private val screenMapperProvider: Provider2<ScreenNameMapper>

    init {
        this.contextProvider = contextProvider
        // Unchecked cast: a provider that yields a non-ScreenNameMapper fails inside get, not at
        // construction.
        this.screenMapperProvider = screenMapperProvider as Provider2<ScreenNameMapper>
    }

    /**
     * Builds a new router on every call from freshly provided context, bus and mapper.
     */
    override fun get(): AnalyticsRouter {
        val context = contextProvider.get()
        val eventBus = eventBusProvider.get()
        val screenMapper = screenMapperProvider.get()

        return AnalyticsRouter(context, eventBus, screenMapper)
    }
}
