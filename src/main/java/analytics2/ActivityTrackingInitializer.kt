/*
 * When run, registers a lifecycle callback that, on each activity start, gives all three analytics
 * objects a fresh weak reference to that activity.
 */
package analytics2

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference
import tasks.PrioritizedTask

internal class ActivityTrackingInitializer(
    private val analyticsInstance: AnalyticsBase,
    private val newRelicAnalytics: ActivityTrackingAnalytics,
    private val kochavaAnalytics: AnalyticsRouter,
    private val application: Application
) : PrioritizedTask {

    override fun execute() {
        // Screen-view handlers drop events until these references are set, so this must run before
        // the first screen posts an event.
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter {
            override fun onActivityStarted(activity: Activity) {
                analyticsInstance.currentActivity = WeakReference(activity)
                newRelicAnalytics.activity = WeakReference(activity)
                kochavaAnalytics.currentActivity = WeakReference(activity)
            }
        })
    }
}
