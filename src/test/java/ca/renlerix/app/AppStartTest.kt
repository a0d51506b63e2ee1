package ca.renlerix.app

import braze.BrazeLogSuppressor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app starts as the manifest names it: TriangleApplication builds its component, which
 * injects it, and its start-up runs.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationIsInjectedByItsComponentOnCreate() {
        val app = RuntimeEnvironment.getApplication() as TriangleApplication

        assertSame(FirebaseRemoteConfig.getInstance(), app.remoteConfig)
        assertSame(app, app.medalliaInitializer.application)
        assertTrue(app.startupInitializer.tasks.any { it is BrazeLogSuppressor })
    }
}
