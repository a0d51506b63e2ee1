/*
 * Provider whose get builds a one-element set holding an ActivityTrackingInitializer. The
 * initializer is wired to the three analytics objects and the Application, and each of these is
 * obtained afresh from its own provider on every call.
 */
package analytics2

import android.app.Application
import inject.ContextProvider
import javax.inject.Provider

internal class AnalyticsSetFactory(
    applicationProvider: ContextProvider,
    private val firebaseAnalyticsProvider: Provider<AnalyticsBase>,
    private val newRelicAnalyticsProvider: Provider<ActivityTrackingAnalytics>,
    private val kochavaAnalyticsProvider: Provider<AnalyticsRouter>
) : Provider<Set<ActivityTrackingInitializer?>?> {
    /**
     * ContextProvider is treated as a Provider<Application>, so it must hand back the Application
     * itself, not some other Context.
     */
    private val applicationProvider: Provider<Application> = applicationProvider as Provider<Application>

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
