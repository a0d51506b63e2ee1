package ca.renlerix.app

import app.storage.ApplicationSettings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The force update rule: the app is blocked only when its version is below the remote minimum,
 * comparing each dotted part as a number.
 */
class ForceUpdateRuleTest {

    @Test
    fun olderVersionMustUpdate() {
        assertTrue(ApplicationSettings.isUpdateRequired("6.5.0", "6.10.0"))
        assertTrue(ApplicationSettings.isUpdateRequired("6.5", "6.5.1"))
    }

    @Test
    fun sameOrNewerVersionPasses() {
        assertFalse(ApplicationSettings.isUpdateRequired("6.5.0", "6.5.0"))
        assertFalse(ApplicationSettings.isUpdateRequired("6.10.0", "6.9.9"))
        assertFalse(ApplicationSettings.isUpdateRequired("6.5.0", ""))
    }
}
