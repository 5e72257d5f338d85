/*
 * Walks a category's products screen through its main behaviours. These are two type tabs, paged
 * loading with a full-width ad row after the ninth product, and adding to the guest cart on a row
 * past the ad. It also covers switching the sort through the filter screen, leaving the filter
 * without applying, and searching through the in-screen suggestion field. The filter's result is
 * handed back by hand. The second test starts the screen as a home suggestion would, with a query
 * the chosen type does not hold, and expects the no-data view, an empty grid and a toast.
 */
package com.syritec.home;

import static com.syritec.home.HomeTest.grid;
import static com.syritec.home.HomeTest.names;
import static com.syritec.home.HomeTest.pick;
import static com.syritec.home.HomeTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProductsTest extends AppTest {
    @Test
    public void productsScreenPagesSortsFiltersAndSearchesTheCategory() {
        MainActivity_ main = start(MainActivity_.class);
        RecyclerView categories = (RecyclerView) main.findViewById(R.id.rvCategory);
        waitFor("categories", () -> categories.getAdapter().getItemCount() == 8);
        categories.findViewHolderForAdapterPosition(4).itemView.performClick();
        ProductsActivity_ products = follow(main);
        TabLayout tabs = (TabLayout) products.findViewById(R.id.pager_header);
        waitFor("tabs", () -> tabs.getTabCount() == 2);
        assertEquals("Juice & Water", tabs.getTabAt(0).getText());
        assertEquals("Wine & Beer", tabs.getTabAt(1).getText());

        // First page, cheapest first: ten products and, between the 9th and the 10th, a native-ad row across
        // the grid (no ad: the ad service is not reached).
        RecyclerView grid = grid(products, 0);
        // 11 rows: ten products plus the ad row.
        waitFor("first page", () -> grid.getAdapter().getItemCount() == 11);
        assertTrue(names(grid).startsWith("Tonic Water (1 L);Iced Tea (2 L);Lemonade (2 L);"));
        grid.scrollToPosition(10);
        // 12 rows: the first page's 11 plus a second page holding one product, so the category has
        // 11 products in all.
        waitFor("second page", () -> grid.getAdapter().getItemCount() == 12);
        View adRow = grid.findViewHolderForAdapterPosition(9).itemView;
        assertTrue(adRow.findViewById(R.id.ad_view) != null);
        // A span size of 3 makes the ad row take the full width of the three-column grid.
        assertEquals(3, ((GridLayoutManager.LayoutParams) adRow.getLayoutParams()).getSpanSize());
        // Paging stops at the total: a further page would empty the grid and show no-data.
        grid.scrollToPosition(11);
        // When nothing should change there is no count to wait for, so the test lets 300 ms of
        // wall time pass for any late reply before checking that the count is still 12.
        long settled = System.currentTimeMillis() + 300;
        waitFor("any reply", () -> System.currentTimeMillis() > settled);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, tab(products, 0).findViewById(R.id.txtNoData).getVisibility());
        assertEquals("Sparkling Water (12 cans)", text(grid.findViewHolderForAdapterPosition(11).itemView, R.id.txtName));
        // The 10th product shows after the ad row, and its add acts on it.
        View cola = grid.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("Cola (12 cans)", text(cola, R.id.txtName));
        // Cola is the tenth product but sits at adapter position 10 because of the ad row; the
        // count showing 1 on that same row shows the add reached Cola and not a neighbour.
        cola.findViewById(R.id.txtAddcart).performClick();
        waitFor("Cola in the guest cart", () -> text(grid.findViewHolderForAdapterPosition(10).itemView, R.id.txtCount).equals("1"));

        products.findViewById(R.id.imgFilter).performClick();
        FilterActivity_ filter = follow(products);
        // rb1, the default, gives cheapest first; rb2 gives dearest first, as the wait after
        // applying shows.
        assertTrue(((RadioButton) filter.findViewById(R.id.rb1)).isChecked());
        filter.findViewById(R.id.rb2).performClick();
        filter.findViewById(R.id.txtApply).performClick();
        // Robolectric does not deliver activity results by itself, so the filter's result code and
        // intent are passed back to the products screen explicitly.
        shadowOf(products).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor("dearest first", () -> names(grid).startsWith("Sparkling Water (12 cans);Cola (12 cans);Ginger Ale (12 cans);"));
        // The cancel image leaves the filter without applying it.
        products.findViewById(R.id.imgFilter).performClick();
        FilterActivity_ cancelled = follow(products);
        cancelled.findViewById(R.id.imgBack).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        products.findViewById(R.id.imgSearch).performClick();
        AutoCompleteTextView search = (AutoCompleteTextView) products.findViewById(R.id.searchView);
        search.setText("lemon");
        waitFor("suggestions", () -> search.getAdapter().getCount() == 1);
        pick(search, 0);
        // Half a second after the choice, the search runs in the chosen product's tab.
        idleFor(500);
        waitFor("the match", () -> names(grid).equals("Lemonade (2 L);"));
    }

    @Test
    public void searchWithoutMatchesShowsNoData() {
        // As a home search suggestion opens the screen, with a name the chosen type does not hold.
        ProductsActivity_ products = start(ProductsActivity_.class, new Intent(app, ProductsActivity_.class)
                .putExtra("position", 5).putExtra("type_id", 13).putExtra("query", "Lemonade"));
        waitFor("tabs", () -> ((TabLayout) products.findViewById(R.id.pager_header)).getTabCount() == 2);
        // The search runs in the tab at index 1, so that tab shows no-data and its grid stays
        // empty.
        waitFor("no-data", () -> tab(products, 1).findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, grid(products, 1).getAdapter().getItemCount());
        assertEquals("No products found.", ShadowToast.getTextOfLatestToast());
    }
}
