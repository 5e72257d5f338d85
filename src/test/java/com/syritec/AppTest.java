package com.syritec;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.syritec.constants.ApiClient;
import com.syritec.model.NotificationResponse;
import com.syritec.model.SignUpResponse;
import com.syritec.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import fi.iki.elonen.NanoHTTPD;
import storeserver.StoreServer;

/**
 * Base of the app's tests: a fresh store server per test, the app pointed at it, and the SDK
 * set-up a device's init providers would do (Robolectric creates providers only on first use).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded shopper of stubs/server/seed.json. */
    protected static final String EMAIL = "shopper@example.com";
    protected static final String PASSWORD = "secret123";

    protected StoreServer server;
    protected App app;
    /** Test code's stand-in for a payment service that approves: the store's own one answers unpaid. */
    protected boolean paymentsApproved;

    @Before
    public void startStore() throws Exception {
        server = new StoreServer(0) {
            @Override
            protected boolean chargeCard(String lastFourDigits, double amount) {
                return paymentsApproved;
            }
        };
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        System.setProperty("store.api.url", server.getApiUrl());
        System.setProperty("places.api.url", server.getPlacesUrl());
        app = App.getInstance();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("0a0b0c")};
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:1234567890:android:0123456789abcdef")
                .setApiKey("AIzaSyAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")
                .setProjectId("syritec-test")
                .setGcmSenderId("1234567890")
                .build());
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.sdkInitialize(app);
    }

    @After
    public void stopStore() {
        FirebaseApp.clearInstancesForTest();
        server.stop();
    }

    /** Idles the main looper until the condition holds, as a device's UI thread would run. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper's clock forward, e.g. past a delayed post. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            return (T) start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the seeded shopper in through the app's API client and stores the session as sign-in does. */
    protected void signIn() throws Exception {
        HashMap<String, String> params = AppUtils.createAuthParams();
        params.put("vEmail", EMAIL);
        params.put("vPassword", PASSWORD);
        params.put("tiPlatformCode", "1");
        params.put("cart_items", "");
        SignUpResponse body = ApiClient.getService().login(params).execute().body();
        app.getPreferences().putString2("auth", body.getLogin().getAuthToken());
        app.getPreferences().putString2("userId", String.valueOf(body.getLogin().getUserId()));
        app.getPreferences().putString2("email", body.getLogin().getEmail());
        app.getPreferences().putString2("name", body.getLogin().getFirstName() + " " + body.getLogin().getLastName());
        app.getPreferences().putBoolean2("isLogin", true);
        app.getPreferences().putString2("delivery_address", "R2A 1B3");
    }

    /** The message of the dialog shown last, once one with a message shows. */
    protected static String alert() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The signed-in user's notifications as the server holds them. */
    protected List<NotificationResponse> storedNotifications() throws Exception {
        HashMap<String, String> p = AppUtils.createAuthParams();
        return ApiClient.getService().getNotificationList(p.get("timestamp"), p.get("nonce"), p.get("token"),
                app.getPreferences().getString("userId"), app.getPreferences().getString("auth"), "0", "all")
                .execute().body().getNotifications();
    }
}
