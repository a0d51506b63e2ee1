/*
 * Watches the launch count and, on each new value, decides whether to start the coroutine that
 * schedules the feedback prompt. Any pending delay job is cancelled first. The run then stops if
 * the feature flag is off or the prompt was already shown. Otherwise shouldShow compares the
 * stored launch count with a threshold supplied by a feature flag.
 */
package ca.renlerix.retail.common.feedback

import android.content.SharedPreferences

import com.newrelic.agent.android.instrumentation.Instrumented

import featureflags.FeatureFlagStore

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Instrumented
class FeedbackLoopCoroutine(private val scheduler: FeedbackTriangleApp) {

    suspend fun calc() {

        scheduler.launchTracker.launchCount.collectLatest {
            scheduler.delayJob?.cancel()

            val config = scheduler.appSettings
            val featureFlags = config.featureFlags
            val flag = featureFlags.isEnabled("enableFeedbackPrompt")
            if (!flag) return@collectLatest

            val promptedShown = config.feedbackPromptShown
            if (promptedShown.value != null && promptedShown.value!!) return@collectLatest

            val shouldShow: Boolean = shouldShow(featureFlags, config.preferences)
            if (shouldShow) {
                // Only one prompt job runs at a time: a new one starts only when none exists or
                // the last one has finished.
                if (scheduler.promptJob == null || scheduler.promptJob?.isActive == false) {
                    scheduler.promptJob = scheduler.scope.launch {
                        schedulePromptCoroutine(scheduler)
                    }
                }
            }
        }

    }

    /**
     * Prompt only if the user has not answered yet or has reached an acceptable
     * count of launches since the last answer
     *
     * @param featureFlags
     * @param prefs
     */
    private fun shouldShow(featureFlags: FeatureFlagStore, prefs: SharedPreferences): Boolean {
        val flag = prefs.getString(
            "ca.renlerix.retail.prefs_fb_last_request_answered", null
        )

        if (flag == null) return true

        // A stored "true" answer uses the answered threshold; any other stored value uses the
        // dismissed threshold.
        val launches = if (prefs.getString("ca.renlerix.retail.prefs_fb_last_request_answered", null) == "true") featureFlags.getInt(
            "fbLaunchesPromptAnswered"
        ) else featureFlags.getInt(
            "fbLaunchesPromptDismissed"
        )

        // With a threshold of 5, a count of 4 returns false and a count of 5 returns true.
        return prefs.getInt("ca.renlerix.retail.prefs_launch_count", 0) >= launches
    }

}
