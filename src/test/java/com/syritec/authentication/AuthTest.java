/*
 * Starts from a guest's main screen and drives the sign-in, sign-up, password-reset and Facebook
 * flows against the test server, checking the stored session after each step. The Facebook flow is
 * faked without any network. One shadow captures the callback the app registers and still passes
 * the registration on to the real SDK. The other answers the "me" Graph request on the main looper
 * with a profile the test sets. The tests then call the captured callback themselves. A guest cart
 * of product 5 x2 is seeded to check that it is uploaded on sign-in and on verification.
 */
package com.syritec.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.model.ProductModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * Jobs 3-5: sign-in, sign-up with mobile verification, forgot password and Facebook sign-in. For
 * Facebook the test plays the sign-in service: it hands the app's login callback a result and
 * answers the Graph "me" request with a profile (the Facebook SDK is instrumented for that).
 */
@Config(instrumentedPackages = "com.facebook", shadows = {AuthTest.SignInService.class, AuthTest.GraphService.class})
public class AuthTest extends AppTest {

    /** Keeps the login callback the app registers with the SDK, which still registers it too. */
    @Implements(LoginManager.class)
    public static class SignInService {
        /**
         * Static so the test can reach it. Each registration replaces the callback, so it holds
         * the one the latest screen registered.
         */
        static FacebookCallback<LoginResult> callback;
        @RealObject LoginManager real;

        @Implementation
        protected void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> appCallback) {
            callback = appCallback;
            // The @Direct reflector calls LoginManager's own method rather than this shadow, which
            // would otherwise call itself again.
            Reflector.reflector(Sdk.class, real).registerCallback(manager, appCallback);
        }

        @ForType(LoginManager.class)
        interface Sdk {
            @Direct
            void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> appCallback);
        }
    }

    /** Answers the Graph "me" request with the profile the sign-in service holds. */
    @Implements(GraphRequest.class)
    public static class GraphService {
        static JSONObject profile;
        @RealObject GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            // Only the "me" path gets an answer. Other requests do nothing here.
            if ("me".equals(request.getGraphPath())) {
                GraphRequest me = request;
                // The reply is posted to the main looper, so it reaches the app's callback
                // asynchronously. It runs when the test next idles the looper, for example inside
                // closeAlert or waitFor.
                new Handler(Looper.getMainLooper()).post(() ->
                        me.getCallback().onCompleted(new GraphResponse(me, null, profile.toString(), profile)));
            }
            // No task object is returned to the caller.
            return null;
        }
    }

    /** The main screen of a guest, whose account tab offers sign-in, sign-up and Facebook. */
    private MainActivity_ guestMain() {
        // The "code" extra carries the postal code the main screen opens with.
        return start(MainActivity_.class, new Intent(app, MainActivity_.class).putExtra("code", "R2A 1B3"));
    }

    private static <T extends Activity> T open(Activity from, int button) {
        from.findViewById(button).performClick();
        // follow opens the screen that the click started and returns it with the caller's chosen
        // type.
        return follow(from);
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Waits for the alert the screen shows, returns its message and closes it with its only button. */
    private static String closeAlert() {
        // Read before the dialog is closed, because afterwards it may no longer be the message
        // that counts.
        String message = alert();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button ok = button(dialog, DialogInterface.BUTTON_POSITIVE);
        (ok.getVisibility() == View.VISIBLE ? ok : button(dialog, DialogInterface.BUTTON_NEGATIVE)).performClick();
        // Runs the click's queued work, such as finishing the screen or starting the next one.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    private static Button button(Dialog dialog, int which) {
        // The screens use both framework and AppCompat alert dialogs, which share no getButton
        // method. Any other dialog type throws ClassCastException.
        return dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
    }

    /** A guest's cart kept on the device: product 5 x2. */
    private void guestCart() {
        ProductModel kept = new ProductModel();
        kept.setProductId("5");
        kept.setDbQuantity("2");
        kept.setPrice(3.49f);
        // Stored in the device's cart table, where a guest cart lives until sign-in uploads it.
        app.getProductRepository().insertCartItem(kept);
    }

    @Test
    public void signInStoresTheSessionAndMergesTheGuestCart() {
        guestCart();
        SignInActivity_ signIn = open(guestMain(), R.id.txtLogin);

        signIn.findViewById(R.id.txtSignin).performClick();
        // Empty email is checked first, then its format, both before any request is sent.
        assertEquals(app.getString(R.string.msg_enter_email), closeAlert());
        type(signIn, R.id.edtEmail, "shopper@example");
        signIn.findViewById(R.id.txtSignin).performClick();
        assertEquals(app.getString(R.string.msg_invalid_email), closeAlert());

        type(signIn, R.id.edtEmail, EMAIL);
        type(signIn, R.id.edtPass, "wrong123");
        signIn.findViewById(R.id.txtSignin).performClick();
        // A wrong password reaches the server, and its reply is shown while the session stays
        // signed out.
        assertEquals("The email or password is incorrect.", closeAlert());
        assertFalse(app.getPreferences().getBoolean("isLogin"));

        type(signIn, R.id.edtPass, PASSWORD);
        signIn.findViewById(R.id.txtSignin).performClick();
        waitFor("the main screen", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        MainActivity_ main = follow(signIn);
        // After sign-in the main screen is opened with isCart set.
        assertTrue(main.getIntent().getBooleanExtra("isCart", false));
        assertTrue(app.getPreferences().getBoolean("isLogin"));
        assertEquals(EMAIL, app.getPreferences().getString("email"));
        // After the merge the device's cart table is empty and the app's cart count reads 3.
        assertEquals(0, app.getProductRepository().count());
        assertEquals(3, app.cartCount);
    }

    @Test
    public void signUpThenVerifyTheMobileWithTheSentPin() {
        guestCart();
        SignupActivity_ signUp = open(guestMain(), R.id.txtSingup);
        type(signUp, R.id.edtfname, "Ada");
        type(signUp, R.id.edtlname, "Lovelace");
        type(signUp, R.id.edtEmail, "ada@example.com");
        type(signUp, R.id.edtPass, "engine42");
        type(signUp, R.id.edtmobile, "5550100999");
        signUp.findViewById(R.id.txtSignup).performClick();
        waitFor("the verification screen", () -> shadowOf(signUp).peekNextStartedActivity() != null);
        MobileVerificationActivity_ verify = follow(signUp);
        // The server has recorded a PIN for the number given at sign-up.
        assertNotNull(server.getLastPin("5550100999"));
        assertEquals("5550100999", ((EditText) verify.findViewById(R.id.edtmobile)).getText().toString());

        verify.findViewById(R.id.txtEdit).performClick(); // edit the number, then send the PIN to it
        type(verify, R.id.edtmobile, "5550100998");
        verify.findViewById(R.id.txtEdit).performClick();
        assertEquals("We have sent a verification PIN to +1 5550100998.", closeAlert());
        TextView resend = (TextView) verify.findViewById(R.id.txtResend);
        // The resend link stays disabled for a cooldown. After 60000 ms of idle time it is
        // enabled.
        assertFalse(resend.isEnabled());
        idleFor(60000);
        assertTrue(resend.isEnabled());
        resend.performClick();
        assertEquals("We have sent a new PIN to +1 5550100998.", closeAlert());
        String pin = server.getLastPin("5550100998");

        // Picks a PIN that surely differs from the real one: "1111" if the sent PIN is "0000",
        // otherwise "0000".
        type(verify, R.id.edtPin, pin.equals("0000") ? "1111" : "0000");
        verify.findViewById(R.id.txtVerify).performClick();
        assertEquals("The PIN you entered is incorrect.", closeAlert());
        // A wrong PIN leaves the user signed out.
        assertFalse(app.getPreferences().getBoolean("isLogin"));

        type(verify, R.id.edtPin, pin);
        verify.findViewById(R.id.txtVerify).performClick();
        assertEquals("Your mobile number has been verified.", closeAlert());
        assertTrue(app.getPreferences().getBoolean("isLogin"));
        assertEquals(0, app.getProductRepository().count()); // the guest cart went up with the PIN
        MainActivity_ main = follow(verify);
        assertTrue(main.getIntent().getBooleanExtra("isProfile", false));
    }

    @Test
    public void forgotPasswordSendsTheRequestAndShowsTheReply() {
        SignInActivity_ signIn = open(guestMain(), R.id.txtLogin);
        ForgotPasswordActivity_ forgot = open(signIn, R.id.txtForgot);
        type(forgot, R.id.edtEmail, EMAIL);
        forgot.findViewById(R.id.txtSend).performClick();
        assertEquals("We have sent a temporary password to " + EMAIL + ".", closeAlert());
        assertTrue(forgot.isFinishing());
        // Element 1 of the last outbox entry is the recipient.
        assertEquals(EMAIL, server.getOutbox().get(server.getOutbox().size() - 1)[1]);
    }

    @Test
    public void facebookSignInSignsUpOnTheStoreAndOpensMobileVerification() throws Exception {
        MainActivity_ main = guestMain();
        main.findViewById(R.id.btnFbLogin).performClick();
        // The button opens Facebook's own screen. The test takes it from the queue and plays the
        // sign-in result itself.
        assertEquals(FacebookActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The token's user id "10001" matches the id in the Graph profile below.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "10001",
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        LoginResult login = new LoginResult(token, new HashSet<>(token.getPermissions()), Collections.emptySet());

        GraphService.profile = new JSONObject("{\"id\":\"10001\",\"first_name\":\"Grace\",\"last_name\":\"Hopper\"}");
        SignInService.callback.onSuccess(login);
        // A profile without an email stops the flow with an alert asking for one.
        assertEquals(app.getString(R.string.msg_fb_login_email), closeAlert());

        GraphService.profile.put("email", "grace@example.com");
        // With an email, the same login signs the user up on the store and moves to mobile
        // verification.
        SignInService.callback.onSuccess(login);
        waitFor("the verification screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        MobileVerificationActivity_ verify = follow(main);
        assertTrue(verify.getIntent().getBooleanExtra("isFBUser", false));
        assertTrue(verify.findViewById(R.id.edtmobile).isEnabled());
        assertEquals("grace@example.com", app.getPreferences().getString("email"));
        // The email is saved, but the session stays signed out until the mobile is verified.
        assertFalse(app.getPreferences().getBoolean("isLogin"));

        SignInActivity_ signIn = open(guestMain(), R.id.txtLogin); // the sign-in screen's Facebook button
        signIn.findViewById(R.id.btnFbLogin).performClick();
        shadowOf(signIn).getNextStartedActivity(); // the Facebook screen
        // The account now exists, so the same login signs in directly and opens the main screen
        // with isCart set.
        SignInService.callback.onSuccess(login);
        waitFor("the main screen", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        MainActivity_ signedIn = follow(signIn);
        assertTrue(signedIn.getIntent().getBooleanExtra("isCart", false));
        assertTrue(app.getPreferences().getBoolean("isLogin"));
    }
}
