/*
 * Sends the push service a data message built from the first stored notification, then follows it
 * through to the screen it opens. The test expects one posted notification that shows the message,
 * and a content intent that opens the order detail screen. That screen must show the order number
 * and leave the stored notification marked read. A new token is then handed to the same service
 * and must be saved under device_fcm_token. The instance-ID refresh action must still resolve to
 * its own service. Signing in comes first, because the payload's values come from the stored
 * notifications.
 */
package com.syritec.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.syritec.AppTest;
import com.syritec.R;
import com.syritec.model.NotificationResponse;
import com.syritec.myorder.OrderDetailActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTest extends AppTest {
    @Test
    public void orderStatusPushOpensTheOrderAndMarksItRead() throws Exception {
        signIn();
        // Taking the message, order id and notification id from a stored notification ties the
        // pushed payload to a real order, so the later read status can be checked on that same
        // record.
        NotificationResponse note = storedNotifications().get(0);
        Map<String, String> data = new HashMap<>();
        data.put("eType", "order_status");
        data.put("txMessage", note.getMessage());
        data.put("iOrderId", note.getOrderId());
        data.put("iNotificationId", note.getNotificationId());
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("to").setData(data).build());

        // Exactly one notification must be on the shadow manager; its content text and saved
        // intent are then read from that single entry.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(note.getMessage(), shadowOf(shown.get(0)).getContentText().toString());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(OrderDetailActivity_.class.getName(), open.getComponent().getClassName());
        OrderDetailActivity_ detail = start(OrderDetailActivity_.class, open);
        TextView orderId = (TextView) detail.findViewById(R.id.txtOrderId);
        waitFor("the order", () -> orderId.getText().toString().endsWith("(" + note.getOrderNumber() + ")"));
        assertEquals("Read", storedNotifications().get(0).getReadStatus());

        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", app.getPreferences().getString("device_fcm_token"));
        Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseInstanceIDService.class.getName(), app.getPackageManager().resolveService(refresh, 0).serviceInfo.name);
    }
}
