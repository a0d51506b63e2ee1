/*
 * A settings row contract that adds build number, OS version and version name as read-only
 * strings.
 */
package app.settings.items

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface VersionInfoItem : SettingsRow {
    val buildNumber: String
    val osVersion: String
    val versionName: String
}
