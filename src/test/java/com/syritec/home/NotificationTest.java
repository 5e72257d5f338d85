/*
 * As a signed-in shopper, opens the notification list from the main screen's bell and lays out its
 * rows. Tapping the first, unread row must mark it read in storage and start the order detail
 * screen with isNotification set. That screen must show the same order number as the row's label.
 */
package com.syritec.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.model.NotificationResponse;
import com.syritec.myorder.OrderDetailActivity_;

import org.junit.Test;

public class NotificationTest extends AppTest {
    @Test
    public void tappingAnUnreadNotificationMarksItReadAndOpensItsOrder() throws Exception {
        signIn();
        MainActivity_ main = start(MainActivity_.class);
        main.findViewById(R.id.imgNotification).performClick();
        NotificationActivity_ screen = follow(main);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvNotification);
        waitFor("the notifications", () -> list.getAdapter().getItemCount() == 8);
        // Measuring and laying out by hand with a tall height creates the row views, so
        // getChildAt(0) returns the first row rather than null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        NotificationResponse first = storedNotifications().get(0);
        assertEquals("Unread", first.getReadStatus());
        TextView orderLabel = list.getChildAt(0).findViewById(R.id.txtOrderId);
        assertTrue(orderLabel.getText().toString().endsWith("(" + first.getOrderNumber() + ")"));

        list.getChildAt(0).performClick();
        // Waiting for the started activity gives the tap's work time to finish before the stored
        // read status is checked.
        waitFor("the order screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("Read", storedNotifications().get(0).getReadStatus());
        Intent next = shadowOf(screen).peekNextStartedActivity();
        assertTrue(next.getBooleanExtra("isNotification", false));
        OrderDetailActivity_ detail = follow(screen);
        assertEquals(app.getString(R.string.order_id) + "(" + first.getOrderNumber() + ")",
                ((TextView) detail.findViewById(R.id.txtOrderId)).getText().toString());
    }
}
