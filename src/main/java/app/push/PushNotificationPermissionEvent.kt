/*
 * Turns a push-permission result into the analytics attribute map that AttributeMapEvent consumers
 * read.
 */
package app.push

import analytics.events2.AttributeMapEvent

data class PushNotificationPermissionEvent(
    val pushNotificationPermissionType: String,
    val pushNotificationPermissionTimeStamp: String?,
) : AttributeMapEvent {

    override fun getMap(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        val type = pushNotificationPermissionType
        hashMap["permission_push"] = type
        // A null timestamp leaves out both timestamp keys. A present one fills both with the same
        // value.
        pushNotificationPermissionTimeStamp?.let { timestamp ->
            hashMap["push_timestamp"] = timestamp
            hashMap["push_opt_in_timestamp"] = timestamp
        }
        // Only the exact, case-sensitive "granted" gives "true"; for example, "Granted" or
        // "denied" both give "false".
        hashMap["push_notification_opt_in"] = if (type == "granted") "true" else "false"
        return hashMap
    }
}
