// Stand-in for the TouchPointKit feedback SDK's settings holder (the SDK is not served by a registry).
// It keeps the SDK's settings and reads them from the app's own string and bool resources.
package com.mimelor.touchpointkit.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.logging.Logger

class TouchPointConfig private constructor() {
    var context: Context? = null
    var apiKey: String = ""
    var apiSecret: String = ""
    var podName: String = ""
    var disableApiFilter: Boolean = false
    var enableDebugLogs: Boolean = false
    var disableAllLogs: Boolean = false
    var disableCaching: Boolean = false
    var sharedPreferences: SharedPreferences? = null

    /** The string resource of that name, or null when the app has none. */
    fun readString(name: String): String? {
        val ctx = context ?: return null
        val id = ctx.resources.getIdentifier(name, "string", ctx.packageName)
        return if (id == 0) null else ctx.getString(id)
    }

    /** The bool resource of that name, or null when the app has none. */
    fun readBoolean(name: String): Boolean? {
        val ctx = context ?: return null
        val id = ctx.resources.getIdentifier(name, "bool", ctx.packageName)
        return if (id == 0) null else ctx.resources.getBoolean(id)
    }

    object Instance {
        private val config = TouchPointConfig()

        fun get(): TouchPointConfig = config
    }

    companion object {
        val logger: Logger = Logger.getLogger("TouchPointKit")
    }
}
