/*
 * Pairs two push keys with replacement names and lists three deep-link-related keys.
 */
package push.keys

import kotlin.Pair as Pair2

val pushKeyMap = mapOf(
    Pair2("adb_m_id", "pushmessageid"),
    Pair2("NOTIFICATION_IDENTIFIER", "notificationid")
)

val deeplinkKeys = listOf("a.deeplink.id", "at_preview_token", "at_preview_endpoint")
