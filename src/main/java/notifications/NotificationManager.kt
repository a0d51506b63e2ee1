package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the user lets the app post notifications, as the system reports it.
 */
class NotificationManager(context: Context) {

    private val manager = NotificationManagerCompat.from(context)

    fun areNotificationsEnabled(): Boolean = manager.areNotificationsEnabled()

    /** Push messages show only when notifications are enabled. */
    fun isPushEnabled(): Boolean = areNotificationsEnabled()
}
