package app.navigation.args

import android.os.Bundle
import app.viewtags.NavArgumentsHost
import androidx.navigation.NavController

class HostBundleProvider(val host: NavController) :
    NavArgumentsHost.ArgumentsProvider {
    /**
     * Falls back to an empty bundle when the fragment has no arguments, so callers never get null.
     */
    override fun provideArguments(): Bundle {
        return host.arguments ?: Bundle.EMPTY
    }
}
