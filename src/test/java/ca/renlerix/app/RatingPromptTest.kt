/*
 * Checks the per-version launch count that AppSettings keeps in shared preferences. Each test
 * seeds the stored version, answer flag and count, builds FeedbackTriangleApp with a current
 * version, and reads the preferences back. A stored version that differs from the current one
 * clears the count and the answer and records the new version; a matching version leaves the count
 * as it was.
 */
package ca.renlerix.app

import app.bootstrap.AppSettings
import ca.renlerix.retail.common.feedback.FeedbackTriangleApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rating prompt counts launches per app version: a new version starts the count again.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {

    private val settings = AppSettings(RuntimeEnvironment.getApplication(), FirebaseRemoteConfig.getInstance())

    @Test
    fun newVersionResetsTheLaunchCountAndTheAnswer() {
        // commit() writes synchronously, so the seeded values are in place before the constructor
        // reads them.
        settings.preferences.edit()
            .putString("ca.renlerix.retail.prefs_fb_last_request_version", "6.4.0")
            .putString("ca.renlerix.retail.prefs_fb_last_request_answered", "true")
            .putInt("ca.renlerix.retail.prefs_launch_count", 7)
            .commit()

        // Worked case: stored 6.4.0 against current 6.5.0, so the count of 7 must drop to 0.
        // Dispatchers.Unconfined begins any coroutine launched on it in the calling thread, so the
        // checks can follow the constructor at once.
        FeedbackTriangleApp(settings, "6.5.0", Dispatchers.Unconfined)

        // The -1 default tells a missing key apart from a stored 0.
        assertEquals(0, settings.preferences.getInt("ca.renlerix.retail.prefs_launch_count", -1))
        assertNull(settings.preferences.getString("ca.renlerix.retail.prefs_fb_last_request_answered", null))
        assertEquals("6.5.0", settings.preferences.getString("ca.renlerix.retail.prefs_fb_last_request_version", null))
    }

    @Test
    fun sameVersionKeepsTheLaunchCount() {
        settings.preferences.edit()
            .putString("ca.renlerix.retail.prefs_fb_last_request_version", "6.5.0")
            .putInt("ca.renlerix.retail.prefs_launch_count", 7)
            .commit()

        FeedbackTriangleApp(settings, "6.5.0", Dispatchers.Unconfined)

        assertEquals(7, settings.preferences.getInt("ca.renlerix.retail.prefs_launch_count", -1))
    }
}
