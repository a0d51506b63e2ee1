/*
 * Gives the created, resumed, paused, stopped, save-state and destroyed callbacks empty bodies and
 * leaves onActivityStarted abstract. An implementer, such as the anonymous callback in
 * ActivityTrackingInitializer, then writes only that one method.
 */
package analytics2

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
