/*
 * Exercises the orders tab of the main screen and the order detail screen against the server's
 * seeded orders. The static helpers find, count, row, press and order are also used by HelpTest:
 * they find a fragment, read a list size, force a layout so a row's view exists, click a dialog
 * button and then run the main looper, and fetch an order from the API. ordersTab opens the tab
 * and waits until both lists reach the given sizes. The tests then cancel, reorder, mail receipts,
 * page through the lists and move the server clock.
 */
package com.syritec.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonParser;
import com.syritec.App;
import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.constants.ApiClient;
import com.syritec.model.Order;
import com.syritec.utils.AppUtils;
import com.syritec.utils.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The orders tab against the store server's seeded orders ORD1001-ORD1004. */
public class OrdersTest extends AppTest {
    /**
     * Returns the first attached fragment of the given type, or null when there is none.
     */
    static <T extends Fragment> T find(MainActivity_ main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static int count(RecyclerView list) {
        // -1 for a missing list or adapter keeps waitFor conditions false, rather than throwing,
        // while a fragment is still setting up; no caller waits for -1.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at the position, with the list laid out tall enough to hold it. */
    static View row(RecyclerView list, int position) {
        // Exact 1080x4000 specs force a full layout, so the holder at the position is bound; a
        // position that doesn't fit in 4000 pixels has no holder and the call fails, which is why
        // the paging test scrolls first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void press(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Both framework and AppCompat alert dialogs are handled; any other dialog type fails the
        // cast.
        View b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(button)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(button);
        b.performClick();
        // Running the main looper lets the work the click queued finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The order as the server reports it to the signed-in shopper. */
    static Order order(String id) throws Exception {
        // Each call gets a fresh timestamp, nonce and token, and the user id and auth come from
        // preferences, so the shopper must already be signed in.
        HashMap<String, String> p = AppUtils.createAuthParams();
        PrefsHelper prefs = App.getInstance().getPreferences();
        return ApiClient.getService().getOrderDetail(p.get("timestamp"), p.get("nonce"), p.get("token"),
                prefs.getString("userId"), prefs.getString("auth"), id).execute().body();
    }

    /** Signs in, opens the main screen on the orders tab and waits for both lists. */
    MainActivity_ ordersTab(int recentRows, int pastRows) throws Exception {
        // Signs in only when no auth is stored, so a test that signed in first keeps its session.
        if (app.getPreferences().getString("auth") == null) signIn();
        MainActivity_ main = start(MainActivity_.class, new Intent().putExtra("code", "R2A 1B3"));
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        waitFor("the recent orders", () -> count(find(main, RecentOrderFragment.class).recyclerView) == recentRows);
        waitFor("the past orders", () -> count(find(main, PastOrderFragment.class).recyclerView) == pastRows);
        return main;
    }

    /** Opens the detail screen that a tap on the row starts. */
    static OrderDetailActivity_ open(MainActivity_ main, View row) {
        row.performClick();
        // peekNextStartedActivity leaves the intent queued, so follow can still take it.
        waitFor("the order detail", () -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main);
    }

    @Test
    public void ordersTabListsOpensCancelsReordersAndMailsTheReceipt() throws Exception {
        // The seeded orders split into 2 recent and 2 past, with order 4 first among the recent
        // ones.
        MainActivity_ main = ordersTab(2, 2);
        RecentOrderFragment recent = find(main, RecentOrderFragment.class);
        View live = row(recent.recyclerView, 0);
        assertTrue(text(live, R.id.txtOrderId).endsWith("(4)"));

        OrderDetailActivity_ detail = open(main, live);
        assertEquals(main.getString(R.string.order_is_preparing), detail.statusText.getText().toString());
        assertTrue(detail.preparingText.getText().toString().endsWith(main.getString(R.string.order_is_preparing)));
        assertEquals(View.GONE, detail.dispatchText.getVisibility());
        assertEquals(4, count(detail.cartList));

        live.findViewById(R.id.txtCancel).performClick();
        // The confirmation must show $2.00 and then $24.35; the dispatched test expects $7.50 and
        // $18.85, and both pairs add up to 26.35, the receipt total checked later.
        assertTrue(alert().matches(".*\\$2\\.00.*\\$24\\.35.*"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(alert().contains("ORD1004 has been cancelled"));
        // After the cancel, the recent list falls to 1 and the past list grows to 3, with the
        // cancelled order first.
        waitFor("the recent list without it", () -> count(recent.recyclerView) == 1);
        // Tab 1 is PAST, and the pager check confirms that the tap switched pages.
        find(main, MyOrderFragment.class).tabHeader.getTabAt(1).view.performClick(); // PAST
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        PastOrderFragment past = find(main, PastOrderFragment.class);
        waitFor("the past list with it", () -> count(past.recyclerView) == 3);
        View cancelled = row(past.recyclerView, 0);
        assertTrue(text(cancelled, R.id.txtOrderStatus).startsWith("Cancelled"));

        cancelled.findViewById(R.id.txtCancel).performClick();
        // On a past row the same button reorders; the confirmation's text is read but not checked.
        alert();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Your cart has been updated.", alert());
        press(DialogInterface.BUTTON_NEGATIVE);
        // Closing the reply with the negative button opens the main screen on the cart.
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("isCart", false));
        assertEquals(6, app.cartCount); // the seeded cart's 2 lines and the order's 4

        OrderDetailActivity_ pastDetail = open(main, cancelled);
        assertEquals(main.getString(R.string.reorder), pastDetail.cancelText.getText().toString());
        pastDetail.findViewById(R.id.txtViewReceipt).performClick();
        // The cancelled order's receipt still shows a total of 26.35.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtTotal).endsWith("26.35"));
        assertEquals("Email receipt", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvEmail));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEmail).performClick();
        assertEquals("Your receipt has been sent to " + EMAIL + ".", alert());
        // Outbox entries are string arrays: index 1 is compared with the shopper's email and index
        // 2 with the mail text.
        String[] mail = server.getOutbox().get(server.getOutbox().size() - 1);
        assertEquals(EMAIL, mail[1]);
        assertTrue(mail[2].startsWith("Receipt for order ORD1004"));
    }

    @Test
    public void bothListsLoadTheNextPageOnScroll() throws Exception {
        signIn();
        // The checkout test shows that payments must be approved for an order to be placed, so
        // this is set before the loop.
        paymentsApproved = true;
        OkHttpClient http = new OkHttpClient();
        String auth = app.getPreferences().getString("auth");
        // The schedule date is one day ahead, in epoch seconds.
        String tomorrow = String.valueOf(System.currentTimeMillis() / 1000 + 86400);
        // Each round reorders order 1 and places it as scheduled, and the even rounds 0 to 16
        // (nine in all) cancel it again; with the seeds that gives 2+9=11 recent and 2+9=11 past
        // orders, one more than the first page of 10.
        for (int i = 0; i < 18; i++) {
            HashMap<String, String> p = AppUtils.createAuthParams();
            p.put("txAuthToken", auth);
            p.put("iOrderId", "1");
            ApiClient.getService().reorder(p).execute();
            // placeOrder is posted as a form through a plain OkHttp client, and Gson reads
            // result.iOrderId from the reply.
            String placed = http.newCall(new Request.Builder().url(server.getApiUrl() + "placeOrder").post(new FormBody.Builder()
                    .add("txAuthToken", auth).add("iAddressId", "1").add("iCardId", "1").add("eDelivery", "schedule")
                    .add("tScheduleDate", tomorrow).build()).build()).execute().body().string();
            if (i % 2 == 0) {
                String id = JsonParser.parseString(placed).getAsJsonObject().getAsJsonObject("result").get("iOrderId").getAsString();
                ApiClient.getService().cancelOrder(p.get("timestamp"), p.get("nonce"), p.get("token"),
                        app.getPreferences().getString("userId"), auth, id).execute();
            }
        }
        MainActivity_ main = ordersTab(10, 10);
        RecentOrderFragment recent = find(main, RecentOrderFragment.class);
        // Scrolling to row 9 and laying it out shows the last row of the first page, and the list
        // then grows to 11.
        recent.recyclerView.scrollToPosition(9);
        row(recent.recyclerView, 9);
        waitFor("the second recent page", () -> count(recent.recyclerView) == 11);
        // Row 10 holds seeded order 3, pushed past the first page by the nine newer live orders.
        assertTrue(text(row(recent.recyclerView, 10), R.id.txtOrderId).endsWith("(3)"));
        PastOrderFragment past = find(main, PastOrderFragment.class);
        past.recyclerView.scrollToPosition(9);
        row(past.recyclerView, 9);
        waitFor("the second past page", () -> count(past.recyclerView) == 11);
    }

    @Test
    public void aReorderAnsweredAfterTheListIsGoneStillUpdatesTheCart() throws Exception {
        MainActivity_ main = ordersTab(2, 2);
        PastOrderFragment past = find(main, PastOrderFragment.class);
        row(past.recyclerView, 0).findViewById(R.id.txtCancel).performClick();
        alert();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the OK button's message: the reorder is sent
        // The past fragment is removed at once, while the reorder reply is still pending; the cart
        // must still reach 5.
        main.getSupportFragmentManager().beginTransaction().remove(past).commitNow();
        waitFor("the cart with ORD1002's items", () -> app.cartCount == 5); // the seeded cart's 2 lines and the order's 3
        // No dialog follows the removed fragment: the confirmation stays the latest.
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelChargeRisesOnceDispatchedAndAScheduledOrderOnlyOffersACall() throws Exception {
        // With the server clock 16 minutes ahead, order 4 reads as Dispatched and its cancel
        // figures become $7.50 and $18.85.
        server.setClock(Clock.offset(Clock.systemUTC(), Duration.ofMinutes(16)));
        MainActivity_ main = ordersTab(2, 2);
        RecentOrderFragment recent = find(main, RecentOrderFragment.class);
        row(recent.recyclerView, 0).findViewById(R.id.txtCancel).performClick();
        assertTrue(alert().matches(".*\\$7\\.50.*\\$18\\.85.*"));
        press(DialogInterface.BUTTON_NEGATIVE);
        // Declining the confirmation leaves order 4 uncancelled.
        assertEquals("Dispatched", order("4").getOrderDetails().getOrderStatus());

        View scheduled = row(recent.recyclerView, 1);
        // A scheduled order's button reads edit my order; its dialog only offers a call, and
        // accepting dials out without changing the order.
        assertEquals(main.getString(R.string.edit_my_order), text(scheduled, R.id.txtCancel));
        scheduled.findViewById(R.id.txtCancel).performClick();
        assertEquals(main.getString(R.string.change_order), alert());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals("Preparing", order("3").getOrderDetails().getOrderStatus());
    }

    @Test
    public void anOrderWithACompletedDateShowsThePastView() throws Exception {
        signIn();
        for (String id : new String[] {"1", "2", "4"}) {
            OrderDetailActivity_ detail = start(OrderDetailActivity_.class,
                    new Intent().putExtra("order_details", order(id)).putExtra("isNotification", true));
            // Orders 1 and 2 have a completed date and show the past view, with Reorder and the
            // preparing line hidden; order 4 is live.
            boolean past = !id.equals("4");
            // The order id is the assert message, so a failure names the order.
            assertEquals(id, past ? "Reorder" : "Cancel order", detail.cancelText.getText().toString());
            assertEquals(id, past ? View.GONE : View.VISIBLE, detail.preparingText.getVisibility());
        }
    }
}
