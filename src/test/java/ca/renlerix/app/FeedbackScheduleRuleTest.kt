/*
 * Builds the app component directly and takes its feedback repository and settings. It sets the
 * remote flags and the stored answer so the member has answered the last prompt, with a launch
 * count of 2 against a threshold of 3. The timer runs in a coroutine on the repository's own scope
 * context and is cancelled at the end. Each launch count is written both to preferences and to the
 * live launchCount value, so the two always agree.
 */
package ca.renlerix.app

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rating prompt's scheduler (the app component's FeedbackTriangleApp, started as the home opens): a member who
 * answered the last prompt is asked again only once the launch count reaches fbLaunchesPromptAnswered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FeedbackScheduleRuleTest {

    /** The remote config's live values (the app resets its defaults when the component first asks for it). */
    @Suppress("UNCHECKED_CAST")
    private fun live(): MutableMap<String, String> {
        val active = FirebaseRemoteConfig::class.java.getDeclaredField("active")
        active.isAccessible = true
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        return active.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
    }

    @After
    fun flagsOff() {
        // Removes both keys the test put, so later tests in the process see the app's defaults.
        live().keys.removeAll(listOf("enableFeedbackPrompt", "fbLaunchesPromptAnswered"))
    }

    @Test
    fun anAnsweredMemberIsAskedAgainOnlyFromTheAnsweredLaunchCount() {
        val app = ApplicationProvider.getApplicationContext<TriangleApplication>()
        val feedback = app.createAppComponent().feedbackRepositoryProvider.get()
        val settings = feedback.appSettings
        live().putAll(mapOf("enableFeedbackPrompt" to "true", "fbLaunchesPromptAnswered" to "3"))
        settings.preferences.edit()
            .putString("ca.renlerix.retail.prefs_fb_last_request_answered", "true")
            .putInt("ca.renlerix.retail.prefs_launch_count", 2)
            .commit()
        // The observable count is set to the same number as the stored one, so both report 2.
        settings.launchCount.value = 2

        // The coroutine is launched here, and the main looper is idled below to let it run.
        val timer = CoroutineScope(feedback.scopeContext).launch { feedback.startFeedbackTimer() }
        shadowOf(Looper.getMainLooper()).idle()
        // At count 2, below the threshold of 3, no prompt job is started and the prompt is not
        // marked shown.
        assertNull(feedback.promptJob)
        assertNull(settings.feedbackPromptShown.value)

        settings.preferences.edit().putInt("ca.renlerix.retail.prefs_launch_count", 3).commit()
        // Raising the count to 3 reaches fbLaunchesPromptAnswered; the timer that is already
        // running picks this up without a restart and marks the prompt shown.
        settings.launchCount.value = 3
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, settings.feedbackPromptShown.value)
        // Cancelled so the launched coroutine does not outlive the test.
        timer.cancel()
    }
}
