/*
 * Clears every notification this app has posted; AuthActivity calls it on resume.
 */
package com.mivaren.collpay.activities;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelper {

    public static void cancelNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
