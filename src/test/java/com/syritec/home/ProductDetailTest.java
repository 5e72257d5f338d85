/*
 * Tests the product detail screen's quantity controls for two shoppers. A signed-in shopper's
 * changes go to the server cart, and a guest's go to the device's product repository; in both
 * cases the main screen's cart badge follows along. openRedApples sets the main and detail fields
 * that badge, text and tap read, so it must run first. The stock test instead starts the detail
 * screen directly from a product alias and sets detail itself.
 */
package com.syritec.home;

import static com.syritec.home.HomeTest.grid;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.model.ProductModel;

import org.junit.Test;

public class ProductDetailTest extends AppTest {
    private MainActivity_ main;
    private ProductDetailActivity_ detail;

    /** The cart badge of the main screen's bottom navigation ("" when hidden). */
    private String badge() {
        // The badge is reached by position: the navigation's first child is its bar, the bar's
        // second child is the cart item, and that item's second child is the badge text. The path
        // depends on the navigation view's internal layout.
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0);
        TextView badge = (TextView) ((ViewGroup) bar.getChildAt(1)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Main screen, Fruit & Vegetables, then Red Apples from the grid. */
    private void openRedApples() {
        main = start(MainActivity_.class);
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.rvCategory);
        waitFor("categories", () -> categories.getAdapter().getItemCount() == 8);
        // Category 0 opens a products screen with three tabs; the first tab's grid holds three
        // items, and the one at position 1 is Red Apples.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProductsActivity_ products = follow(main);
        waitFor("tabs", () -> ((TabLayout) products.findViewById(R.id.pager_header)).getTabCount() == 3);
        waitFor("grid", () -> grid(products, 0).getAdapter().getItemCount() == 3);
        grid(products, 0).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgProduct).performClick();
        detail = follow(products);
        RecyclerView similar = (RecyclerView) detail.findViewById(R.id.rvProduct);
        // The similar strip is part of the wait because the guest test reads its items as soon as
        // this method returns.
        waitFor("detail", () -> text(R.id.txtName).equals("Red Apples (1 kg bag)") && similar.getAdapter().getItemCount() > 0);
        assertEquals("0", text(R.id.txtCount));
        assertEquals("Add to cart", text(R.id.txtAddtoCart));
    }

    private void tap(int id, String count) {
        // Each tap waits until the count shows the expected value, so callers pass the quantity
        // the cart should hold afterwards, e.g. "2" after plus from 1.
        detail.findViewById(id).performClick();
        waitFor("quantity " + count, () -> text(R.id.txtCount).equals(count));
    }

    @Test
    public void signedInQuantityChangesTheServerCartAndTheBadge() throws Exception {
        signIn();
        openRedApples();
        // The server cart already holds two lines, so the badge starts at 2 and becomes 3 once the
        // apples are added.
        assertEquals("2", badge());
        // Each count below is the quantity the server's cart answered with.
        tap(R.id.txtAddtoCart, "1");
        assertEquals("Remove from cart", text(R.id.txtAddtoCart));
        // The price shown is the unit price times the quantity: $3.49 for one and $6.98 for two.
        assertEquals("$3.49", text(R.id.txtPrice));
        assertEquals("3", badge());
        tap(R.id.imgPlus, "2");
        assertEquals("$6.98", text(R.id.txtPrice));
        tap(R.id.imgMinus, "1");
        tap(R.id.imgMinus, "0");
        assertEquals("Add to cart", text(R.id.txtAddtoCart));
        assertEquals("2", badge());
    }

    @Test
    public void guestQuantityChangesTheDeviceCartAndTheBadge() {
        openRedApples();
        // The similar strip holds the other products of the category, those of the same type first.
        RecyclerView similar = (RecyclerView) detail.findViewById(R.id.rvProduct);
        assertEquals(7, similar.getAdapter().getItemCount());
        similar.measure(0, 0);
        similar.layout(0, 0, 1080, 600);
        assertEquals("Bananas (bunch)", text(similar.findViewHolderForAdapterPosition(0).itemView, R.id.txtName));
        assertEquals("", badge());
        // A model carrying only the apples' id "1" is what the repository lookups below are given.
        ProductModel apples = new ProductModel();
        apples.setProductId("1");
        tap(R.id.txtAddtoCart, "1");
        assertEquals("1", badge());
        tap(R.id.imgPlus, "2");
        assertEquals("2", app.getProductRepository().find(apples).getDbQuantity());
        tap(R.id.imgMinus, "1");
        assertEquals("1", app.getProductRepository().find(apples).getDbQuantity());
        // At quantity 1, tapping Remove from cart brings the count to 0, which removes the line
        // entirely: the repository count is 0 and the badge hides.
        tap(R.id.txtAddtoCart, "0");
        assertEquals(0, app.getProductRepository().count());
        assertEquals("", badge());
    }

    @Test
    public void guestCannotAddAProductWithNoStock() {
        // Started straight from a product_alias extra rather than through the category screens;
        // detail is set here, so the text helper works without openRedApples.
        detail = start(ProductDetailActivity_.class, new Intent(app, ProductDetailActivity_.class).putExtra("product_alias", "blueberry-muffins"));
        waitFor("detail", () -> text(R.id.txtName).equals("Blueberry Muffins (6 pack)"));
        detail.findViewById(R.id.txtAddtoCart).performClick();
        assertEquals("Out of Stock!!", alert());
        assertEquals(0, app.getProductRepository().count());
    }
}
