/*
 * Handles the end of a Remote Config fetch for the splash screen. It records whether the fetch
 * succeeded, applies the analytics and update-check flags, raises the view model's update gate,
 * passes the update result to fetchStore and bumps a launch counter.
 */
package ca.renlerix.app.splash_screen

import androidx.core.content.edit
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.storage.ApplicationSettings

class FetchCompleteListener(val viewModel: SplashScreenViewModel): OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val applicationSettings = viewModel.applicationSettings
        val successful = task.isSuccessful
        applicationSettings.preferences.edit {
            // Saving fetch completed status to SharedPreferences
            putBoolean(
                "firebaseFetchStatus",
                successful
            )
        }
        viewModel.adobeAnalytics.enabled =
            applicationSettings.featureFlags.isEnabled("featureFlagAdobeIntegration_Android")
        // This sets one of the two inputs of the view model's combinedLiveData, and it is set
        // whether the fetch succeeded or not.
        viewModel.mutableUpdateRequired.value = true
        val remoteConfig = applicationSettings.featureFlags
        if (remoteConfig.isEnabled("triangleAppUpdateRequired_Android")) {
            val minRequiredVersion = remoteConfig.getString("minimumVersionRequired_Android")
            viewModel.fetchStore(
                ApplicationSettings.isUpdateRequired(
                    viewModel.appVersion,
                    minRequiredVersion
                )
            )
        } else {
            viewModel.fetchStore(false)
        }
        val coreApplicationSettings = viewModel.coreApplicationSettings
        val sharedPreferences = coreApplicationSettings.preferences
        // A missing count reads as 0, so the first launch stores 1; the count is read and written
        // back as two separate steps.
        val incrementedCount = sharedPreferences.getInt("ca.renlerix.retail.prefs_launch_count", 0) + 1
        coreApplicationSettings.preferences.edit {
            putInt(
                "ca.renlerix.retail.prefs_launch_count",
                incrementedCount
            )
        }
    }
}
