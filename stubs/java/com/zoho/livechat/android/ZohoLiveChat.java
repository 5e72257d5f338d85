// Stand-in for Zoho SalesIQ's ZohoLiveChat: Notification.handle shows a chat push (a data map
// naming "addInfo" and "iscustomgroup", the ones the app leaves to the chat client) as a system
// notification and ignores any other map; the real SDK and its chat service are not served.
package com.zoho.livechat.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Map;

public class ZohoLiveChat {
    public static class Notification {
        private static final String CHANNEL_ID = "salesiq_chat";
        private static final int NOTIFICATION_ID = "salesiq_chat".hashCode();

        public static void handle(Context context, Map<String, String> data, int icon) {
            if (data == null || !data.containsKey("addInfo") || !data.containsKey("iscustomgroup")) {
                return;
            }
            CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
            }
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(icon)
                    .setContentTitle(appName)
                    .setContentText(data.toString())
                    .setAutoCancel(true)
                    .build());
        }
    }
}
