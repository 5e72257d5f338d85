/*
 * Receives push messages, passes every data map to the live chat library, and turns qualifying
 * messages into a system notification. onMessageReceived filters on the payload text and calls
 * sendNotification. sendNotification picks the target screen from the eType and txMessage keys,
 * wraps it in a pending intent and posts it on a channel. onNewToken stores each issued token in
 * preferences, and getNotificationIcon supplies the small icon.
 */
package com.syritec.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.myorder.OrderDetailActivity_;
import com.syritec.utils.PrefsHelper;
import com.zoho.livechat.android.ZohoLiveChat;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());


        Map<String, String> data = remoteMessage.getData();

        // Every incoming data map goes to the live chat library with the launcher icon, before and
        // regardless of the filters below.
        ZohoLiveChat.Notification.handle(getApplicationContext(),data,R.mipmap.ic_launcher);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            final String payloadString = remoteMessage.getData().toString();

            // A data message is posted only if its values, joined into one list string, lack
            // either an opening or a closing brace; a value such as a JSON object containing both
            // is not posted here.
            if(!data.values().toString().contains("{")||!data.values().toString().contains("}")){
                // It is then dropped only when the map text contains both addInfo and
                // iscustomgroup; either one alone still posts.
                if(!payloadString.contains("addInfo")||!payloadString.contains("iscustomgroup")){
                    sendNotification(remoteMessage.getData());
                }
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            final String payloadString = remoteMessage.getData().toString();

            if(!payloadString.contains("{")||!payloadString.contains("}")){
                if(!payloadString.contains("addInfo")||!payloadString.contains("iscustomgroup")){
                    sendNotification(remoteMessage.getData());
                }
            }

        }
    }

    /**
     * Called when a new FCM token is issued; the token is stored in the preferences.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token received");

        // A new PrefsHelper is made on each call and stores the token under device_fcm_token.
        new PrefsHelper(this).putString("device_fcm_token",token);
    }


    private void sendNotification(Map<String, String> messageBody) {

        Intent intent ;
        String message = "";

        // With txMessage present, eType order_status (in any case) opens the order detail screen
        // and shows that text. The order id goes under notification_click and the notification id
        // under notification_id. Any other eType opens the main screen with no message text.
        if (messageBody.get("txMessage")!=null){

            if (messageBody.get("eType")
                    .equalsIgnoreCase("order_status")) {
                if (messageBody.containsKey("txMessage")) {
                    message = messageBody.get("txMessage");
                }
                intent = new Intent(this, OrderDetailActivity_.class);
                intent.putExtra("notification_click", messageBody.get("iOrderId"));
                intent.putExtra("notification_id", messageBody.get("iNotificationId"));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(this, MainActivity_.class);
            }


        }else {
            // Without txMessage, the whole map in its toString form becomes the notification text,
            // and the main screen opens.
            message=messageBody.toString();
            intent=new Intent(this, MainActivity_.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes each new notification overwrite the extras
        // of a still-pending earlier intent; FLAG_ONE_SHOT lets it fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "default")
                        .setSmallIcon(getNotificationIcon())
                        .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true).setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Oreo and later the channel is created and overrides the default channel id given
            // to the builder; creating it again with the same id does not duplicate it.
            NotificationChannel channel = new NotificationChannel("YOUR_CHANNEL_ID",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId("YOUR_CHANNEL_ID");
        }

        // The fixed id 0 makes each notification replace the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    public int getNotificationIcon() {
        int notificationIcon = R.mipmap.ic_notification_icon;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationIcon = R.mipmap.ic_notification_icon;
        }

        return notificationIcon;
    }
}
