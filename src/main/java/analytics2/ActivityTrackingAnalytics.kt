/*
 * Carries the screen mapper, the name provider and the last started activity that
 * NewRelicScreenViewHandler reads. On construction it adds a LegacyEventRouter for itself to the
 * bus's listeners list.
 */
package analytics2

import android.app.Activity
import java.lang.ref.WeakReference

abstract class ActivityTrackingAnalytics internal constructor(
    eventBus: AnalyticsEventBus,
    screenMapper: ScreenNameMapper,
    nameProvider: AnalyticsNameProvider
) {
    internal val screenMapper: ScreenNameMapper = screenMapper
    internal val nameProvider: AnalyticsNameProvider = nameProvider
    internal var activity: WeakReference<Activity?>? = null

    init {
        eventBus.listeners.add(LegacyEventRouter(this))
    }
}
