/*
 * Runs checkout end to end: it fills a cart through the API, opens the checkout screen with the
 * extras the cart tab passes, and moves through the promo, redeem, the shipping-and-payment
 * screen, the address and card screens, the tip dialog, the receipt, a refused and then an
 * accepted payment, and the orders tab. checkoutIntent builds the start intent from server
 * replies. clickRow taps the first row once a list is bound. returnTo hands a finished child
 * screen's result back to its caller. The server clock is fixed at noon tomorrow UTC before
 * sign-in, so time-dependent server checks see the same hour on every run.
 */
package com.syritec.mycart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.constants.ApiClient;
import com.syritec.model.OrderDetails;
import com.syritec.model.SimilarProductResponse;
import com.syritec.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;

public class ShippingPaymentTest extends AppTest {

    /** The checkout screen as the cart screen opens it, over a cart above the minimum order. */
    private Intent checkoutIntent() throws Exception {
        String auth = app.getPreferences().getString("auth"), userId = app.getPreferences().getString("userId");
        HashMap<String, String> add = AppUtils.createAuthParams();
        add.put("txAuthToken", auth);
        // Puts 3 of product 1 in the server cart before the cart is read back for its totals.
        add.put("cart_items", "[{\"iProductId\":1,\"iQuantity\":3}]");
        ApiClient.getService().addToCart(add).execute();
        // One set of auth params serves both the cart read and the checkout call.
        HashMap<String, String> p = AppUtils.createAuthParams();
        SimilarProductResponse cart = ApiClient.getService().getCartList(p.get("timestamp"), p.get("nonce"), p.get("token"),
                "+00:00", userId, auth).execute().body();
        app.subtotal = cart.getTotalAmount(); // as the cart tab sets it
        return new Intent(app, CheckoutActivity_.class)
                .putExtra("is_shop_closed", cart.getShopClosed().equals("1"))
                .putExtra("shop_opening_time", cart.getEstimatedTime())
                .putExtra("shop_currency_code", cart.getCurrencyCode())
                .putExtra("data", ApiClient.getService().checkout(p.get("timestamp"), p.get("nonce"), p.get("token"), auth,
                        String.valueOf(cart.getTotalAmount()), userId).execute().body())
                .putExtra("cart", (Serializable) cart.getProducts())
                .putExtra("shop_closing_time_schedule", cart.getDeliveryTo())
                .putExtra("shop_opening_time_schedule", cart.getDeliveryFrom());
    }

    private static void clickRow(RecyclerView list, int id) {
        // Both conditions are needed, since the adapter can report rows before layout has bound a
        // holder; only the first row is ever clicked.
        waitFor("list rows", () -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
    }

    /** Hands the screen the result of the screen it opened, as the system does when that one ends. */
    private static void returnTo(Activity caller, Activity opened) {
        // getNextStartedActivityForResult takes the caller's pending request, so call this once
        // per opened screen, after that screen has set its result.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    @Test
    public void placesTheOrderWithAddressRecipientTipAndCardAndListsIt() throws Exception {
        // A fixed instant means time-based server rules give the same answer whatever time the
        // test runs.
        server.setClock(Clock.fixed(LocalDate.now(ZoneOffset.UTC).plusDays(1).atTime(12, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC));
        signIn();
        CheckoutActivity_ checkout = start(CheckoutActivity_.class, checkoutIntent());
        ((TextView) checkout.findViewById(R.id.edtPromoCode)).setText("SAVE10");
        // The promo row only shows after the server accepts SAVE10; redeem is checked only after
        // that.
        checkout.findViewById(R.id.txtApplyPromo).performClick();
        waitFor("the promo discount", () -> checkout.findViewById(R.id.llPromo).getVisibility() == View.VISIBLE);
        checkout.findViewById(R.id.chkredeem).performClick();
        checkout.findViewById(R.id.txtCountinue).performClick();
        // follow picks up the screen that the continue tap started.
        ShippingPaymentActivity_ pay = follow(checkout);
        assertEquals("Sam Tester", pay.nameEdit.getText().toString());

        // the delivery address, through the address screen
        pay.findViewById(R.id.txtChangeDelivery).performClick();
        // The address screen opens in pick mode, as the extra check confirms; a row tap and back
        // set the result that returnTo then delivers.
        DeliveryAddressActivity_ addresses = follow(pay);
        assertTrue(addresses.getIntent().getBooleanExtra("from_shipping_and_payment", false));
        clickRow((RecyclerView) addresses.findViewById(R.id.rvAddress), R.id.llAddress);
        addresses.onBackPressed();
        returnTo(pay, addresses);
        assertTrue(pay.deliveryAddressView.getText().toString().contains("12 Maple Street"));

        // recipient phone, pick-up outside, a $2 tip
        pay.phoneEdit.setText("5550100999");
        ((CheckBox) pay.findViewById(R.id.chkOutside)).setChecked(true);
        // Checking pick-up outside clears the delivery box, so the two options exclude each other.
        assertFalse(pay.deliveryCheckBox.isChecked());
        // The total is read before the tip so the tip can be checked as an exact addition;
        // substring(1) drops the dollar sign.
        String before = pay.totalView.getText().toString();
        pay.findViewById(R.id.tvAddTip).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Two plus taps give $2.00, so the new total must equal the old one plus 2, within 0.001.
        tip.findViewById(R.id.imgPlus).performClick();
        tip.findViewById(R.id.imgPlus).performClick();
        tip.findViewById(R.id.btnOk).performClick();
        assertEquals("$2.00", pay.tipEdit.getText().toString());
        assertEquals(Double.parseDouble(before.substring(1)) + 2, Double.parseDouble(pay.totalView.getText().toString().substring(1)), 0.001);

        // the card, through the bottom sheet and the card screen
        pay.findViewById(R.id.tvAddCard).performClick();
        // The card choice is a dialog whose credit-card option opens the card list screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreditCard).performClick();
        CreditDebitCardActivity_ cards = follow(pay);
        clickRow((RecyclerView) cards.findViewById(R.id.rvCard), R.id.llCard);
        returnTo(pay, cards);
        // The masked number and expiry arrive in the card screen's result.
        assertEquals("Credit card - xxxxxxx1111", pay.cardNameView.getText().toString());
        assertEquals("12/30", pay.cardDateView.getText().toString());

        // the receipt lists the cart
        pay.findViewById(R.id.txtViewRecipt).performClick();
        RecyclerView receipt = ShadowDialog.getLatestDialog().findViewById(R.id.rvCart);
        // The receipt dialog lists the cart, here 3 rows; it is dismissed so the next
        // latest-dialog lookups see the payment replies.
        assertEquals(3, receipt.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().dismiss();

        // the billing stand-in answers unpaid until the test approves payments
        pay.findViewById(R.id.flCheckout).performClick();
        // While paymentsApproved is false the first checkout tap is refused, and the wait ends
        // once a plain message dialog appears.
        waitFor("the unpaid answer", () -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertTrue(alert(), alert().startsWith("Payment was not approved"));
        paymentsApproved = true;
        pay.findViewById(R.id.flCheckout).performClick();
        waitFor("the order-placed dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.txtOrderPlaced) != null);
        TextView placed = ShadowDialog.getLatestDialog().findViewById(R.id.txtOrderPlaced);
        // The new order gets id 5, shown as ORD1005, and the detail lookup below uses that id.
        assertTrue(placed.getText().toString(), placed.getText().toString().contains("ORD1005"));
        HashMap<String, String> p = AppUtils.createAuthParams();
        OrderDetails sent = ApiClient.getService().getOrderDetail(p.get("timestamp"), p.get("nonce"), p.get("token"),
                app.getPreferences().getString("userId"), app.getPreferences().getString("auth"), "5").execute().body().getOrderDetails();
        // Drop-off, tip and address are joined into one string, so a failure shows all three at
        // once.
        assertEquals("outside 2.00 12 Maple Street, Riverton, R2A 1B3", sent.getDropOff() + " " + sent.getTip() + " " + sent.getAddress());
        // the store charges the total and the promo amount the screens showed
        assertEquals(pay.totalView.getText().toString(), "$" + sent.getTotal());
        // The checkout screen shows the promo as "- ($amount)", which must match the amount the
        // server stored.
        assertEquals(text(checkout, R.id.txtpromoCode), "- ($" + sent.getPromoCodeAmount() + ")");
        // OK on the order-placed dialog leaves for the main screen with isOrder set.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();

        // the order lists open on the orders tab, where the new order (id 5) is the newest recent one
        MainActivity_ main = follow(pay);
        assertTrue(main.getIntent().getBooleanExtra("isOrder", false));
        RecyclerView recent = (RecyclerView) main.findViewById(R.id.rvRecent);
        // The newest recent order sits at position 0, so its id text must contain (5).
        waitFor("the new order at the top of the recent orders", () -> recent.findViewHolderForAdapterPosition(0) != null
                && ((TextView) recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtOrderId)).getText().toString().contains("(5)"));
    }
}
