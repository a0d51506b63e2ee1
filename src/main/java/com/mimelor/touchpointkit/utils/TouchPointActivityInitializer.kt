/*
 * Reads TouchPoint settings from string and boolean resources at app startup and stores them on
 * the shared TouchPointConfig, which create returns. If any of the three required strings is
 * missing or empty, only an error is logged and none of the settings are written.
 */
package com.mimelor.touchpointkit.utils

import android.content.Context
import androidx.startup.Initializer
import com.newrelic.agent.android.instrumentation.LogInstrumentation

class TouchPointActivityInitializer: Initializer<TouchPointConfig> {

    /**
     * No other startup initializers need to run before this one.
     */
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    override fun create(context: Context): TouchPointConfig {
        val logger = TouchPointConfig.logger
        var config = TouchPointConfig.Instance.get()
        config.context = context
        val apiKey = config.readString("touchpoint_api_key") ?: ""
        val apiSecret = config.readString("touchpoint_api_secret") ?: ""
        val podName = config.readString("touchpoint_pod_name") ?: ""

        // An empty string counts as missing, because null results from readString were mapped to
        // empty strings above.
        if (apiKey.isEmpty() || apiSecret.isEmpty() || podName.isEmpty()) {
            // On this path the disable-all-logs resource has not been read yet, so the value
            // already on the config decides whether the error is logged.
            if (!TouchPointConfig.Instance.get().disableAllLogs) {
                LogInstrumentation.e(
                    "TouchPointActivity",
                    "Error: 'touchpoint_api_key', 'touchpoint_api_secret' or 'touchpoint_pod_name' is missing in string file."
                )
            }
        } else {
            config.apiKey = apiKey
            config.apiSecret = apiSecret
            config.podName = podName
            // Each absent boolean resource defaults to false.
            config.disableApiFilter = config.readBoolean("touchpoint_disable_api_filter") ?: false
            config.enableDebugLogs = config.readBoolean("touchpoint_enable_debug_logs") ?: false
            config.disableAllLogs = config.readBoolean("touchpoint_disable_all_logs") ?: false
            config.disableCaching = config.readBoolean("touchpoint_disable_caching") ?: false
            config.sharedPreferences =
                context.getSharedPreferences("com.mimelor.touchpointkit", Context.MODE_PRIVATE)
        }
        config = TouchPointConfig.Instance.get()
        return config
    }
}
