/*
 * Opens every screen of the app and checks which analytics screen names each one sends and whether
 * it shows the chat launcher. The screens run in two batches: first the ones a guest can reach,
 * then, after signIn, the ones that need a session, some of which are given an order fetched from
 * the API. Each row is an Object array holding an Intent at index 0 and, after it, the screen
 * names expected in order. check reads the hits added to the app's single default tracker while
 * that row's screen was started.
 */
package com.syritec;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.analytics.Tracker;
import com.syritec.account.AccountDetailActivity_;
import com.syritec.account.CMSActivity_;
import com.syritec.account.ChangePasswordActivity_;
import com.syritec.account.ContactUs_;
import com.syritec.account.IDProofActivity_;
import com.syritec.account.SettingsActivity_;
import com.syritec.authentication.ForgotPasswordActivity_;
import com.syritec.authentication.MobileVerificationActivity_;
import com.syritec.authentication.SignInActivity_;
import com.syritec.authentication.SignupActivity_;
import com.syritec.home.FilterActivity_;
import com.syritec.home.NotificationActivity_;
import com.syritec.home.ProductDetailActivity_;
import com.syritec.constants.ApiClient;
import com.syritec.model.GetHelpModel;
import com.syritec.model.Order;
import com.syritec.model.ProfileModel;
import com.syritec.mycart.CreditDebitCardActivity_;
import com.syritec.mycart.DeliveryAddressActivity_;
import com.syritec.myorder.GetHelpActivity_;
import com.syritec.myorder.OrderDetailActivity_;
import com.syritec.myorder.SubmitIssueActivity_;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenTrackingTest extends AppTest {
    /**
     * Builds an explicit intent from the app context, so callers can chain putExtra calls onto it
     * before it goes into a row.
     */
    private Intent open(Class<? extends Activity> screen) {
        return new Intent(app, screen);
    }

    /** Opens each screen and checks the names its hits carried and whether it shows the chat launcher. */
    private void check(Object[][] screens) throws Exception {
        // The tracker is shared by every row and its hit list keeps growing, so each row is judged
        // only by the hits added after its own start.
        Tracker tracker = app.getDefaultTracker();
        for (Object[] screen : screens) {
            Intent intent = (Intent) screen[0];
            // Recorded before the launch: for example, if 7 hits already exist and the screen adds
            // 3, the new hits are indices 7 to 9.
            int before = tracker.getHits().size();
            // The activity class is recovered from the intent's component name, so a row needs
            // only the intent. asSubclass throws ClassCastException if the named class is not an
            // Activity.
            start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            List<String> names = new ArrayList<>();
            for (Map<String, String> hit : tracker.getHits().subList(before, tracker.getHits().size())) {
                // A hit without a screen name adds null to the list, which then no longer matches
                // the expected names.
                names.add(hit.get(Tracker.SCREEN_NAME));
            }
            // The expected names are row elements 1 to the end, compared in order, so the
            // MainActivity row also fixes the order of its six fragment hits.
            assertEquals(Arrays.asList(screen).subList(1, screen.length), names);
            // The launcher must be shown exactly when MainActivity was among this row's hits and
            // hidden otherwise. The names are included in the failure message.
            assertEquals(names + " launcher", names.contains("MainActivity"), ZohoSalesIQ.isLauncherShown());
        }
    }

    @Test
    public void everyScreenReportsItsNameAndSetsTheChatLauncher() throws Exception {
        // Guest screens. The product screen gets a product_alias extra.
        check(new Object[][] {{open(SplashActivity_.class), "SplashActivity"}, {open(StartActivity_.class), "StartActivity"},
                {open(SignInActivity_.class), "SignInActivity"}, {open(SignupActivity_.class), "SignupActivity"},
                {open(ForgotPasswordActivity_.class), "ForgotPasswordActivity"},
                {open(InvalidAreaActivity_.class), "InvalidAreaActivity"},
                {open(ProductDetailActivity_.class).putExtra("product_alias", "red-apples"), "ProductDetailActivity"},
                {open(FilterActivity_.class), "FilterActivity"}});
        // The second batch needs a signed-in session, and the order request below uses the userId
        // and auth this stores.
        signIn();
        // Fresh timestamp, nonce and token for one request. The order with id "1" is fetched
        // synchronously with execute() and passed to three of the screens below.
        HashMap<String, String> p = AppUtils.createAuthParams();
        String user = app.getPreferences().getString("userId"), auth = app.getPreferences().getString("auth");
        Order order = ApiClient.getService().getOrderDetail(p.get("timestamp"), p.get("nonce"), p.get("token"), user, auth, "1")
                .execute().body();
        // Expected screen names are not always the class names: the card screen reports
        // "AddCardActivity", and the main screen reports itself followed by its six fragments.
        check(new Object[][] {{open(MainActivity_.class), "MainActivity", "HomeCategoryFragment", "fragment_mycart",
                        "MyOrderFragment", "FragmentAccount", "RecentOrderFragment", "PastOrderFragment"},
                {open(MobileVerificationActivity_.class).putExtra("isEdit", true).putExtra("code", "+1")
                        .putExtra("number", "5550100123"), "MobileVerificationActivity"},
                {open(NotificationActivity_.class), "NotificationActivity"},
                {open(OrderDetailActivity_.class).putExtra("order_details", order), "OrderDetailActivity"},
                {open(GetHelpActivity_.class).putExtra("order_details", order).putExtra("order_items", new ArrayList<>()),
                        "GetHelpActivity"},
                {open(DeliveryAddressActivity_.class), "DeliveryAddressActivity"},
                {open(AccountDetailActivity_.class), "AccountDetailActivity"},
                {open(ChangePasswordActivity_.class), "ChangePasswordActivity"},
                {open(IDProofActivity_.class).putExtra("data", new ProfileModel()), "IDProofActivity"},
                {open(SettingsActivity_.class), "SettingsActivity"}, {open(CMSActivity_.class), "CMSActivity"},
                {open(ContactUs_.class), "ContactUs"}, {open(CreditDebitCardActivity_.class), "AddCardActivity"},
                {open(SubmitIssueActivity_.class).putExtra("order_details", order).putExtra("data", new GetHelpModel()),
                        "SubmitIssueActivity"}});
    }
}
