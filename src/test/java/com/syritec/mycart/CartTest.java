/*
 * Tests the cart tab of the main screen; its static helpers are reused by CheckoutTest. The
 * signed-in test adds one of the first line, then deletes both lines through the confirm dialog
 * and waits for the empty cart's suggestions. The guest test fills a device cart from those
 * suggestions and checks out, which leads through sign-in. It then expects the device lines merged
 * into the server cart and the device repository emptied.
 */
package com.syritec.mycart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.authentication.SignInActivity_;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The cart tab, signed in and as a guest. A tall screen lets the cart list lay out its rows. */
@Config(qualifiers = "w400dp-h1400dp")
public class CartTest extends AppTest {
    static View page(MainActivity_ main, int position) {
        // The tag "android:switcher:<pager id>:<position>" is the one FragmentPagerAdapter gives
        // its pages; findFragmentByTag finds a page only once the pager has created it.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    /**
     * Selects the navigation item first, so the page returned is the one now on show.
     */
    static View tab(MainActivity_ main, int position) {
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        return page(main, position);
    }

    static void clickRow(View cart, int list, int row, int id) {
        ((RecyclerView) cart.findViewById(list)).getChildAt(row).findViewById(id).performClick();
    }

    static int rows(View cart, int list) {
        return ((RecyclerView) cart.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void signedInCartChangesQuantityDeletesAndShowsSuggestionsWhenEmpty() throws Exception {
        signIn();
        MainActivity_ main = start(MainActivity_.class);
        // The home tab sets app.cartCount; reaching 2 shows the server's two lines are known
        // before the cart tab is opened.
        waitFor("the cart count from the home tab", () -> app.cartCount == 2);
        View cart = tab(main, 1);
        waitFor("the cart rows", () -> rows(cart, R.id.rvCart) == 2);
        assertEquals("$5.87", text(cart, R.id.txtTotal));
        assertEquals("$5.87", text(cart, R.id.txtSubTotal1));
        // Points track the whole dollars of the total: 5 on $5.87, and 7 on $7.16 after the change
        // below.
        assertEquals("You will earn 5 points on this order", text(cart, R.id.txtearned));
        assertEquals("2 ITEMS", text(cart, R.id.txtItemCount));

        clickRow(cart, R.id.rvCart, 0, R.id.imgPlus);
        // One more of row 0 adds $1.29 (7.16 − 5.87) and brings that line to 3.
        waitFor("the new total", () -> text(cart, R.id.txtTotal).equals("$7.16"));
        assertEquals("3", text(((RecyclerView) cart.findViewById(R.id.rvCart)).getChildAt(0), R.id.txtCount));
        assertEquals("You will earn 7 points on this order", text(cart, R.id.txtearned));

        // Each pass deletes whatever is row 0 and confirms. The first removes the line of three at
        // $1.29 (7.16 − 3.87 = $3.29 left), and the second empties the cart at $0.00.
        for (String[] left : new String[][]{{"1 ITEM", "$3.29"}, {"0 ITEMS", "$0.00"}}) {
            clickRow(cart, R.id.rvCart, 0, R.id.imgDelete);
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("the cart after a delete", () -> text(cart, R.id.txtItemCount).equals(left[0]));
            assertEquals(left[1], text(cart, R.id.txtTotal));
        }
        // The seeded catalogue has fewer than 10 products like those in the cart; the empty cart's
        // suggestions add a page of 10 random ones.
        waitFor("the suggestions for an empty cart", () -> rows(cart, R.id.rvSimilarProduct) >= 10);
    }

    @Test
    public void guestCartIsKeptOnTheDeviceAndMergedAtSignIn() throws Exception {
        app.getPreferences().putString2("delivery_address", "R2A 1B3");
        MainActivity_ main = start(MainActivity_.class);
        View cart = tab(main, 1);
        waitFor("the suggestion strip of an empty cart", () -> rows(cart, R.id.rvSimilarProduct) > 0);
        assertEquals("0 ITEMS", text(cart, R.id.txtItemCount));
        View first = ((RecyclerView) cart.findViewById(R.id.rvSimilarProduct)).getChildAt(0);
        // The price is read without its leading '$' so the expected totals can be computed from
        // it, e.g. two of the item cost 2 × price.
        double price = Double.parseDouble(text(first, R.id.txtPrice).substring(1));
        first.findViewById(R.id.txtAddcart).performClick();
        // The guest cart lives in the device repository, so a short idle instead of a wait on a
        // reply lets each change show.
        idleFor(100);
        clickRow(cart, R.id.rvCart, 0, R.id.imgPlus);
        idleFor(100);
        assertEquals(1, app.getProductRepository().count());
        assertEquals("1 ITEM", text(cart, R.id.txtItemCount));
        // One line at quantity 2, so both the item count and the total follow from the single row.
        assertEquals(String.format("$%.2f", 2 * price), text(cart, R.id.txtTotal));

        // Checkout asks a guest to sign in (account tab, then the sign-in form).
        cart.findViewById(R.id.llCheckout).performClick();
        // As a guest, checkout leads to the account page at index 3, whose login link opens the
        // sign-in form.
        page(main, 3).findViewById(R.id.txtLogin).performClick();
        SignInActivity_ signIn = follow(main);
        ((TextView) signIn.findViewById(R.id.edtEmail)).setText(EMAIL);
        ((TextView) signIn.findViewById(R.id.edtPass)).setText(PASSWORD);
        signIn.findViewById(R.id.txtSignin).performClick();
        waitFor("the signed-in cart", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        MainActivity_ signedIn = follow(signIn);
        View merged = page(signedIn, 1);
        // The merged cart holds the server's two lines plus the guest's one. Its total adds the
        // server's $5.87 to the guest line, and the device repository is left empty.
        waitFor("the merged cart", () -> rows(merged, R.id.rvCart) == 3);
        assertEquals(String.format("$%.2f", 5.87 + 2 * price), text(merged, R.id.txtTotal));
        assertEquals(0, app.getProductRepository().count());
    }
}
