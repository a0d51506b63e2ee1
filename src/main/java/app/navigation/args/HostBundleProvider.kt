/*
 * Supplies the NavController's saved state to the registry, falling back to Bundle.EMPTY when the
 * controller returns null.
 */
package app.navigation.args

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.navigation.NavController

class HostBundleProvider(val host: NavController) :
    SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        return host.saveState() ?: Bundle.EMPTY
    }
}
