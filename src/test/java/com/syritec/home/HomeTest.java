/*
 * Tests the home tab of the main screen and holds static helpers that the other product tests
 * import. The helpers find a products-screen tab by its fragment's index argument, read a grid's
 * product names and tap suggestion rows. The first test waits for the eight categories and pages
 * the product strip up to 51 items. It then follows a search suggestion into the products screen
 * on the chosen tab. The second test, signed in, opens a quick-pick card and checks that tab's
 * grid and the checkout bar's total.
 */
package com.syritec.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;

import org.junit.Test;

public class HomeTest extends AppTest {
    /**
     * Taps row i of a suggestion drop-down, as the platform's list does (Robolectric's windows report
     * themselves hidden, so the platform does not open a drop-down on its own when suggestions arrive).
     */
    static void pick(AutoCompleteTextView field, int i) {
        // A new ListView serves only as the parent for getView and the click call, and the id
        // passed is simply the position i.
        ListView list = new ListView(field.getContext());
        field.getOnItemClickListener().onItemClick(list, field.getAdapter().getView(i, null, list), i, i);
    }

    /** The product names the grid of the page shows. */
    static String names(RecyclerView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.txtName);
            // Rows without a txtName are written as [ad], and every entry ends with ';'. A page of
            // two products around an ad reads "A;[ad];B;", and a single match reads "Whole Wheat
            // Loaf;".
            names.append(name == null ? "[ad]" : name.getText()).append(';');
        }
        return names.toString();
    }

    /** The view of tab i of the products screen. */
    static View tab(ProductsActivity_ products, int i) {
        for (Fragment page : products.getSupportFragmentManager().getFragments()) {
            // Matching on the "index" argument rather than on list order finds the right page
            // whatever order the fragment manager holds them in.
            if (page instanceof ProductFragment && page.getArguments().getInt("index") == i) {
                return page.getView();
            }
        }
        // Failing with the tab number gives a clear message when the page for that tab has not
        // been created.
        throw new AssertionError("no tab " + i);
    }

    static RecyclerView grid(ProductsActivity_ products, int i) {
        return tab(products, i).findViewById(R.id.rvProduct);
    }

    @Test
    public void homeTabPagesTheStripAndASearchSuggestionOpensTheProducts() {
        MainActivity_ main = start(MainActivity_.class);
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.rvCategory);
        RecyclerView strip = (RecyclerView) main.findViewById(R.id.rvProduct);
        waitFor("categories", () -> categories.getAdapter().getItemCount() == 8);
        assertEquals("Fruit & Vegetables", ((TextView) categories.getChildAt(0).findViewById(R.id.txtHed)).getText().toString());
        // A guest's strip holds the 51 products in stock, ten a page, the next page loading at its end.
        for (int shown : new int[] {10, 20, 30, 40, 50}) {
            waitFor(shown + " products", () -> strip.getAdapter().getItemCount() == shown);
            // Scrolling to the last loaded row is what asks for the next page. Each count is
            // awaited before the scroll, so the strip grows 10, 20, 30, 40, 50, and a short last
            // page brings it to 51.
            strip.scrollToPosition(shown - 1);
        }
        waitFor("51 products", () -> strip.getAdapter().getItemCount() == 51);

        AutoCompleteTextView search = (AutoCompleteTextView) main.findViewById(R.id.edtSearch);
        search.setText("bread");
        waitFor("suggestions", () -> search.getAdapter().getCount() == 2);
        // The drop-down is awaited only after focus; pick then stands in for the tap that
        // Robolectric's hidden window would not deliver.
        search.requestFocus();
        waitFor("drop-down", search::isPopupShowing);
        pick(search, 0);
        ProductsActivity_ products = follow(main);
        TabLayout tabs = (TabLayout) products.findViewById(R.id.pager_header);
        waitFor("tabs", () -> tabs.getTabCount() == 2);
        assertEquals("Bread", tabs.getTabAt(((ViewPager) products.findViewById(R.id.viewpager)).getCurrentItem()).getText());
        waitFor("the chosen product", () -> names(grid(products, 0)).equals("Whole Wheat Loaf;"));
    }

    @Test
    public void signedInQuickPickOpensItsProductsUnderTheCartTotal() throws Exception {
        signIn();
        MainActivity_ main = start(MainActivity_.class);
        main.findViewById(R.id.ice_cream_card).performClick();
        ProductsActivity_ products = follow(main);
        waitFor("ice cream", () -> names(grid(products, 2)).equals("Vanilla Ice Cream (1.5 L);Chocolate Ice Cream Bars (6 pack);"));
        // The server cart holds bananas and bread.
        waitFor("the checkout bar", () -> text(products, R.id.txtCart).equals("Checkout: $5.87"));
    }
}
