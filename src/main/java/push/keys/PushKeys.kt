package push.keys

import kotlin.collections.M_2
import kotlin.collections.t_2
import lang.Pair2

/**
 * Each pair maps the left key to the right key.
 */
val pushKeyMap = M_2.g(
    Pair2("adb_m_id", "pushmessageid"),
    Pair2("NOTIFICATION_IDENTIFIER", "notificationid")
)

val deeplinkKeys = t_2.a(arrayOf("a.deeplink.id", "at_preview_token", "at_preview_endpoint"))
