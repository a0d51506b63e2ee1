/*
 * Calls Api29Helper.forward only on API 29 (Q) or newer; on older devices it does nothing.
 */
package app.util3

import android.os.Build

object SdkGuard {
    fun forwardIfSupported(startMs: Long, name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Helper.forward(startMs, name)
        }
    }
}
