/*
 * Asks Android to revoke this app's notification-posting permission once the app process is
 * killed.
 */
package account.settings.ui;

import android.content.Context;

public final class NotificationPermissionRevoker {
    public static void revoke(Context context) {
        context.revokeSelfPermissionOnKill("android.permission.POST_NOTIFICATIONS");
    }
}
