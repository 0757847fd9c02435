/*
 * Posts or clears one low-battery notification based on MainService.batteryLevel. A stored flag
 * makes each crossing of the level-20 threshold act only once: reaching 20 or below posts the
 * notification and sets the flag, and rising above 20 cancels it and clears the flag. The flag
 * lives in PrefsHelper, so PrefsHelper.init must have run first.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * バッテリー残量が少ない時に通知を行うためのクラス。<br>
 */
public class LowBatteryNotifier {

    /**
     * バッテリー残量が20以下になったら通知を行う。<br>
     * バッテリー残量が回復したら通知を消す。<br>
     *
     * @param con
     *            アプリコンテキスト
     */
    public static void updateLowBatteryNotification(Context con) {
        int batteryLevel = MainService.batteryLevel;
        PrefsHelper prefs = PrefsHelper.getInstance();
        boolean isLowBatteryNotified = prefs.isLowBatteryNotified();
        // Example: at level 15 with the flag false it posts; a later call at 12 finds the flag
        // true and does nothing.
        if(batteryLevel <= 20 && !isLowBatteryNotified) {
            prefs.setLowBatteryNotified(true);

            PendingIntent contentIntent = PendingIntent.getActivity(
                    con,
                    0,
                    new Intent(con, MainActivity.class),
                    PendingIntent.FLAG_IMMUTABLE);
            Notification.Builder builder = new Notification.Builder(con);
            builder.setContentIntent(contentIntent);
            builder.setSmallIcon(R.drawable.icon);
            builder.setTicker(con.getString(R.string.notification_low_battery_title));
            builder.setContentTitle(con.getString(R.string.notification_low_battery_title));
            builder.setContentText(con.getString(R.string.notification_low_battery_text));
            builder.setWhen(0L);

            Notification lowBatteryNotification = builder.build();
            // Assigning replaces all builder flags with FLAG_AUTO_CANCEL alone, so tapping the
            // notification also removes it.
            lowBatteryNotification.flags = Notification.FLAG_AUTO_CANCEL;

            NotificationManager notify =
                    (NotificationManager)con.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 2 is also used by both cancel calls; all three must stay equal for the cancels to
            // remove this notification.
            notify.notify(2, lowBatteryNotification);
        }
        // Uses the flag read on entry; exactly 20 belongs to the low branch, so 20 posts and 21
        // clears.
        if(batteryLevel > 20 && isLowBatteryNotified) {
            prefs.setLowBatteryNotified(false);
            NotificationManager notifyManager =
                    (NotificationManager) con.getSystemService(Context.NOTIFICATION_SERVICE);
            notifyManager.cancel(2);
        }
    }

    /**
     * Cancels without clearing the stored flag, so the notification is not posted again until the
     * level rises above 20 and then drops back.
     */
    public static void cancelLowBatteryNotification(Context con) {
        NotificationManager notifyManager =
                (NotificationManager) con.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyManager.cancel(2);
    }
}
