/*
 * Tests the checkout screen, from the cart tab's checkout button to the shipping screen it starts
 * for a result. Helpers add lines to the server cart through the API, pin the test server's clock
 * to an hour of today in UTC, open the cart and tap checkout, and tap continue while capturing
 * what it starts. The tests cover the fee, tax, gift, tip, points and promo arithmetic and the
 * extras passed on. They also cover the minimum-order and ID-proof gates, shop hours with
 * scheduled delivery, and the alerts for bad promo codes. Tests that depend on the hour set the
 * clock before opening checkout.
 */
package com.syritec.mycart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.account.AccountDetailActivity_;
import com.syritec.authentication.SignInActivity_;
import com.syritec.constants.ApiClient;
import com.syritec.model.PromoCodeModel;
import com.syritec.utils.AppUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.Locale;

/** From the cart tab's checkout button to the checkout screen, its options and its rules. */
@Config(qualifiers = "w400dp-h1400dp")
public class CheckoutTest extends AppTest {
    /** Puts products into the signed-in shopper's server cart, as the product screens do. */
    private void addToServerCart(String productId, int quantity) throws Exception {
        // Besides the common auth params, the call carries the stored user id and auth token;
        // cart_items is a JSON array with one line, whose id and quantity are strings.
        HashMap<String, String> params = AppUtils.createAuthParams();
        params.put("iUserId", app.getPreferences().getString("userId"));
        params.put("txAuthToken", app.getPreferences().getString("auth"));
        params.put("cart_items", "[{\"iProductId\":\"" + productId + "\",\"iQuantity\":\"" + quantity + "\"}]");
        // execute() runs the call synchronously, so the server cart is updated before any screen
        // loads it.
        ApiClient.getApi().addToCart(params).execute();
    }

    /** The shop's clock at the given UTC hour of today. */
    private void shopTime(int hour) {
        // Clock.fixed stops the server's time at hour:00 UTC today: shopTime(12) is noon, when the
        // shop is open, and shopTime(23) is 23:00, when it is closed.
        server.setClock(Clock.fixed(LocalDate.now(ZoneOffset.UTC).atTime(hour, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC));
    }

    /** Opens the cart tab of the main screen and taps checkout once the rows are in. */
    private MainActivity_ checkoutFromCart(int lines) {
        MainActivity_ main = start(MainActivity_.class);
        // lines is the expected number of cart lines. Both the home tab's count and the cart rows
        // must reach it before checkout is tapped, so the tap acts on a fully loaded cart.
        waitFor("the cart count from the home tab", () -> app.cartCount == lines);
        View cart = CartTest.tab(main, 1);
        waitFor("the cart rows", () -> CartTest.rows(cart, R.id.rvCart) == lines);
        cart.findViewById(R.id.llCheckout).performClick();
        return main;
    }

    /** Signed in with an order above the minimum (with two cheddars: $20.85), on the checkout screen. */
    private CheckoutActivity_ openCheckout() throws Exception {
        signIn();
        // The seeded server cart has two lines ($5.87); two of product 11 make three lines
        // totalling $20.85, above the $15.00 minimum.
        addToServerCart("11", 2);
        MainActivity_ main = checkoutFromCart(3);
        waitFor("the checkout screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main);
    }

    /** Taps continue and returns what it started for the shipping screen (request 104), or null. */
    private static Intent continueToShipping(CheckoutActivity_ checkout) {
        // The loop only drains the queue, so the next entry read can belong to the continue tap
        // alone.
        while (shadowOf(checkout).getNextStartedActivityForResult() != null) {
            // the screens started before this one (startActivity is recorded with request code -1)
        }
        checkout.findViewById(R.id.txtCountinue).performClick();
        ShadowActivity.IntentForResult next = shadowOf(checkout).getNextStartedActivityForResult();
        // Null means continue started nothing, as when the shop is closed or a date or time is
        // missing; the caller then reads the alert.
        if (next == null) return null;
        assertEquals(104, next.requestCode);
        assertEquals(ShippingPaymentActivity_.class.getName(), next.intent.getComponent().getClassName());
        return next.intent;
    }

    @Test
    public void checkoutShowsFeesAndTaxAndPassesTheChosenOptionsOn() throws Exception {
        shopTime(12);
        CheckoutActivity_ checkout = openCheckout();
        // At noon: $20.85 + $4.99 delivery = $25.84, HST 13% of that is $3.36, and the total is
        // $29.20.
        assertEquals("$20.85", text(checkout, R.id.txtSubtotal));
        assertEquals("$4.99", text(checkout, R.id.txtDeliveryfee));
        assertEquals("HST 13.00  %", text(checkout, R.id.tvHst));
        assertEquals("$ 3.36", text(checkout, R.id.txtTax));
        assertEquals("$29.20", text(checkout, R.id.txtTotal));
        assertEquals("500.00 points", text(checkout, R.id.tvPoints));

        checkout.findViewById(R.id.txtSendGift).performClick();
        checkout.findViewById(R.id.chkCardWrapping).performClick();
        checkout.findViewById(R.id.chkCard).performClick();
        ((TextView) checkout.findViewById(R.id.edtwishMsg)).setText("Happy birthday!");
        // Wrapping and card add $5.50 before tax, and it is taxed as well: 31.34 × 13% = $4.07,
        // for a total of $35.41.
        assertEquals("$ 4.07", text(checkout, R.id.txtTax));
        assertEquals("$35.41", text(checkout, R.id.txtTotal));

        // the tip stays through later changes; the gift off drops the wrapping and card fees
        checkout.findViewById(R.id.tvAddTip).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.imgPlus).performClick();
        tip.findViewById(R.id.imgPlus).performClick();
        tip.findViewById(R.id.btnOk).performClick();
        assertEquals("$2.00", text(checkout, R.id.edtTip));
        // Two plus taps in the dialog give a $2.00 tip, added after tax: 35.41 + 2.00 = 37.41.
        assertEquals("$37.41", text(checkout, R.id.txtTotal));
        checkout.findViewById(R.id.txtSendGift).performClick();
        // Turning the gift off drops the $5.50 and its tax but keeps the tip: 29.20 + 2.00 =
        // 31.20.
        assertEquals("$31.20", text(checkout, R.id.txtTotal));
        checkout.findViewById(R.id.txtSendGift).performClick();
        checkout.findViewById(R.id.chkCardWrapping).performClick();
        checkout.findViewById(R.id.chkCard).performClick();
        // With the gift and both options back on, the total is $37.41 again; redeeming points
        // takes $5.00 off, giving $32.41.
        checkout.findViewById(R.id.chkredeem).performClick();
        assertEquals("- $5.00", text(checkout, R.id.txtRedeem));
        assertEquals("$32.41", text(checkout, R.id.txtTotal));

        // the promo is priced on the total before the tip
        ((TextView) checkout.findViewById(R.id.edtPromoCode)).setText("SAVE10");
        checkout.findViewById(R.id.txtApplyPromo).performClick();
        // The $3.04 is a tenth of $30.41, the $32.41 total less the tip, so the new total is 32.41
        // − 3.04 = 29.37.
        waitFor("the promo discount", () -> text(checkout, R.id.txtTotal).equals("$29.37"));
        assertEquals("Promo code applied: $3.04 off.", alert());
        assertEquals("- ($3.04)", text(checkout, R.id.txtpromoCode));

        Intent shipping = continueToShipping(checkout);
        // Tip and redeem amounts arrive as doubles turned to strings ("2.0", "5.0"), total and
        // subtotal as two-decimal strings, and the promo as a serialized model.
        assertEquals("as_soon_as", shipping.getStringExtra("delivery_type"));
        assertEquals("29.37", shipping.getStringExtra("total"));
        assertEquals("2.0", shipping.getStringExtra("tip_amount"));
        assertEquals("20.85", shipping.getStringExtra("subtotal"));
        assertTrue(shipping.getBooleanExtra("isGift", false) && shipping.getBooleanExtra("wrapping", false));
        assertEquals("Happy birthday!", shipping.getStringExtra("card_msg"));
        assertEquals("5.0", shipping.getStringExtra("redeem_point_amt"));
        assertEquals(3.04, ((PromoCodeModel) shipping.getSerializableExtra("promo_data")).getPromoCodeAmount(), 0.001);
    }

    @Test
    public void belowTheMinimumOrWithoutIdProofTheCheckoutScreenDoesNotOpen() throws Exception {
        // Signed in through the form, which stores that the seeded shopper has a birth date but no ID proof.
        SignInActivity_ form = start(SignInActivity_.class);
        ((TextView) form.findViewById(R.id.edtEmail)).setText(EMAIL);
        ((TextView) form.findViewById(R.id.edtPass)).setText(PASSWORD);
        form.findViewById(R.id.txtSignin).performClick();
        // Waiting until the form starts its next screen means the sign-in has finished before the
        // cart is opened.
        waitFor("the sign-in", () -> shadowOf(form).getNextStartedActivity() != null);

        // Without extra lines the cart is the seeded $5.87, under the $15.00 minimum, so a prompt
        // appears and nothing is started.
        MainActivity_ main = checkoutFromCart(2);
        // The prompt is a custom dialog, so it is recognised by its txtmsg view rather than by its
        // type.
        waitFor("the minimum-order prompt", () -> ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("$15.00 minimum order", ((TextView) prompt.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("The minimum order amount is $15.00", ((TextView) prompt.findViewById(R.id.txtmsg)).getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // With one of product 26 added, the ID-proof alert appears instead of the minimum prompt,
        // and its negative button leads to the account details.
        addToServerCart("26", 1);
        main = checkoutFromCart(3);
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Id Proof required for this purchase", shadowOf(account).getMessage().toString());
        account.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idleFor(0) runs the work posted by the click, so the started activity is recorded before
        // it is read.
        idleFor(0);
        assertEquals(AccountDetailActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deliveryFollowsTheShopHours() throws Exception {
        // At 23:00 UTC the shop is closed: continue starts nothing and asks to schedule, naming
        // tomorrow's weekday in US English and the 08:00 AM opening.
        shopTime(23);
        CheckoutActivity_ checkout = openCheckout();
        Intent shipping = continueToShipping(checkout);
        assertEquals(null, shipping);
        String tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
        assertTrue(alert(), alert().startsWith("The shop is closed now. It opens on " + tomorrow + ", "));
        assertTrue(alert(), alert().endsWith(" at 08:00 AM. Do you want to schedule your order?"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // Accepting the alert still sends as_soon_as, but with is_shop_closed set.
        shipping = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals("as_soon_as", shipping.getStringExtra("delivery_type"));
        assertTrue(shipping.getBooleanExtra("is_shop_closed", false));

        // With scheduled delivery chosen, continue needs a date and then a time, and each missing
        // one is refused with its own alert.
        checkout.findViewById(R.id.txtSch).performClick();
        assertEquals(null, continueToShipping(checkout));
        assertEquals("Please select a delivery date.", alert());
        // Confirming the date picker unchanged takes its preset date.
        checkout.findViewById(R.id.txtScDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals(null, continueToShipping(checkout));
        assertEquals("Please select a delivery time.", alert());

        // 23:30 and 7:30 fall outside 08:00 AM to 10:00 PM and are refused, with the field left
        // blank; 10:30 is accepted and becomes the scheduled time.
        for (int hour : new int[]{23, 7, 10}) {
            checkout.findViewById(R.id.txtScTime).performClick();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(hour, 30);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleFor(0);
            if (hour != 10) {
                assertEquals("Please pick a time between 08:00:00 AM and 10:00:00 PM.", alert());
                assertEquals("", text(checkout, R.id.txtScTime));
            }
        }
        assertEquals("10:30 AM", text(checkout, R.id.txtScTime));
        shipping = continueToShipping(checkout);
        assertEquals("schedule", shipping.getStringExtra("delivery_type"));
        assertEquals("10:30 AM", shipping.getStringExtra("scTime"));
        // scDate is compared with whatever the date field shows, since the picker's preset date
        // varies by day.
        assertEquals(text(checkout, R.id.txtScDate), shipping.getStringExtra("scDate"));
    }

    @Test
    public void unknownAndUsedPromoCodesShowTheirAlerts() throws Exception {
        CheckoutActivity_ checkout = openCheckout();
        String[][] outcomes = {{"NOPE", "This promo code is not valid."}, {"SPRING3", "You have already applied this promo code."}};
        for (String[] outcome : outcomes) {
            // The previous dialog is kept so the wait ends only on a new dialog with a message
            // view, the one the promo reply opens.
            Dialog before = ShadowDialog.getLatestDialog();
            ((TextView) checkout.findViewById(R.id.edtPromoCode)).setText(outcome[0]);
            checkout.findViewById(R.id.txtApplyPromo).performClick();
            waitFor("the promo reply", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
            assertEquals(outcome[1], alert());
        }
        // Refused codes leave the $29.20 total unchanged and the promo row hidden.
        assertEquals("$29.20", text(checkout, R.id.txtTotal));
        assertEquals(View.GONE, checkout.findViewById(R.id.llPromo).getVisibility());
    }
}
