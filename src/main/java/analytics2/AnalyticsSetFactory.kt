package analytics2

import android.app.Application
import jk.ContextProvider
import jk.Provider
import jk.Provider2

internal class AnalyticsSetFactory(
    applicationProvider: ContextProvider,
    private val firebaseAnalyticsProvider: Provider2<AnalyticsBase>,
    private val newRelicAnalyticsProvider: Provider2<ActivityTrackingAnalytics>,
    private val kochavaAnalyticsProvider: Provider2<AnalyticsRouter>
) : Provider<Set<ActivityTrackingInitializer?>?> {
    /**
     * Unchecked cast: a provider that yields a non-Application fails only inside get, not here.
     */
    private val applicationProvider: Provider2<Application> = applicationProvider as Provider2<Application>

    /**
     * Every call pulls fresh values from each provider and returns a new single-element set. The
     * set never holds null, even though the declared type allows it.
     */
    override fun get(): Set<ActivityTrackingInitializer> {
        val firebaseAnalytics = firebaseAnalyticsProvider.get()
        val newRelicAnalytics = newRelicAnalyticsProvider.get()
        val kochavaAnalytics = kochavaAnalyticsProvider.get()
        val application = applicationProvider.get()

        val result: Set<ActivityTrackingInitializer> = setOf(
            ActivityTrackingInitializer(
                firebaseAnalytics,
                newRelicAnalytics,
                kochavaAnalytics,
                application
            )
        )

        return result
    }
}
