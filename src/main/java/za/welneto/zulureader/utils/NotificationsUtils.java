/*
 * Wraps the system NotificationManager in one static call, so callers can clear the app's
 * notifications with nothing but a Context.
 */
package za.welneto.zulureader.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Notification helpers.
 */
public class NotificationsUtils {

    // Removes every notification that this app has posted.
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
