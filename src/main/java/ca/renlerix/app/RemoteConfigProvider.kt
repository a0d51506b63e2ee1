/*
 * Provides the shared Firebase Remote Config instance after applying fetch settings and default
 * values read from an XML resource. get sets the library's default minimum fetch interval and
 * delegates to fetchRemoteConfig. That method fires both async setters without waiting, so the
 * returned instance may not yet hold the settings or the defaults. defaultsMap walks the XML with
 * a pull parser and collects the key and value text of each entry element. Parse and IO errors are
 * logged, and whatever was collected up to that point is returned.
 */
package ca.renlerix.app

import android.content.Context
import android.content.res.Resources
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import javax.inject.Provider
import org.xmlpull.v1.XmlPullParserException

@Instrumented
class RemoteConfigProvider : Provider<FirebaseRemoteConfig> {

    override fun get(): FirebaseRemoteConfig {
        // Each call applies settings and defaults again to the same singleton instance.
        val remoteConfig = fetchRemoteConfig(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(
                    ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
                ).build()
        )
        return remoteConfig
    }

    companion object {
        /**
         * Applies the given settings and the XML defaults to the remote config instance.
         */
        @JvmStatic
        fun fetchRemoteConfig(remoteConfigSettings: FirebaseRemoteConfigSettings): FirebaseRemoteConfig {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // The settings task is not awaited, so the defaults below are parsed while it may
            // still be running.
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
            // FirebaseApp.getInstance() throws IllegalStateException if the default app has not
            // been initialized yet.
            val defaultsMap = defaultsMap(FirebaseApp.getInstance().applicationContext)
            // Storing defaults is asynchronous, and this method returns before it completes.
            remoteConfig.setDefaultsAsync(defaultsMap)
            return remoteConfig
        }

        /**
         * Builds the defaults map from the defaults XML resource.
         */
        private fun defaultsMap(context: Context): Map<String, String> {
            // This map is returned in every case. It stays empty when resources are missing or
            // parsing fails before the first complete entry.
            val defaultsMap: MutableMap<String, String> =
                HashMap<String, String>()
            try {
                val resources: Resources? = context.getResources()
                if (resources == null) {
                    LogInstrumentation.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                    return defaultsMap
                }
                val defaultsParser =
                    resources.getXml(R.xml.application_open_default_flags_xml)
                // The event types are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG, 4 TEXT.
                var eventType: Int = defaultsParser.getEventType()
                var currentDefaultXmlTag: String? = null
                var currentDefaultXmlKey: String? = null
                var currentDefaultXmlValue: String? = null
                while (eventType != 1) {
                    if (eventType == 2) {
                        currentDefaultXmlTag = defaultsParser.getName()
                    } else if (eventType == 3) {
                        // For example, <entry><key>a</key><value>b</value></entry> adds a=b. An
                        // entry with only <key>c</key> is logged and dropped. Key and value are
                        // then reset, so the next entry cannot inherit either one.
                        if (defaultsParser.getName() == "entry") {
                            if (currentDefaultXmlKey == null || currentDefaultXmlValue == null) {
                                LogInstrumentation.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            } else {
                                // A later entry with the same key overwrites the earlier value.
                                defaultsMap.put(
                                    currentDefaultXmlKey,
                                    currentDefaultXmlValue
                                )
                            }
                            currentDefaultXmlKey = null
                            currentDefaultXmlValue = null
                        }
                        // The tag is cleared at every end tag, so text between elements, such as
                        // after </key>, is not taken as key or value.
                        currentDefaultXmlTag = null
                    } else if (eventType == 4 && currentDefaultXmlTag != null) {
                        when (currentDefaultXmlTag) {
                            "key" -> {
                                currentDefaultXmlKey = defaultsParser.getText()
                            }
                            "value" -> {
                                currentDefaultXmlValue = defaultsParser.getText()
                            }
                            else -> {
                                LogInstrumentation.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                    }
                    eventType = defaultsParser.next()
                }
            } catch (xmlPullParserException: XmlPullParserException) {
                LogInstrumentation.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    xmlPullParserException
                )
            } catch (ioException: IOException) {
                LogInstrumentation.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    ioException
                )
            }
            return defaultsMap
        }
    }
}
