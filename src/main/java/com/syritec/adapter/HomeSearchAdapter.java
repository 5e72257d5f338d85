/*
 * Adapts search suggestions for a dropdown. Each row shows the product name with every
 * case-insensitive match of the current query in the accent color. When the row layout is
 * row_product_search, it also shows a Glide image and a formatted price. Filtering keeps
 * suggestions whose product name contains the constraint, ignoring case. Any exception while
 * building a row is caught and printed, and the row is returned as far as it got.
 */
package com.syritec.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.syritec.R;
import com.syritec.model.HomeSearchResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Search suggestions. filteredItems is the list on screen. allItems is a copy taken on the first
 * filter run or on each updateItems call, and every later filter searches that copy.
 */
public class HomeSearchAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater;
    final String sourceFile = "AutocompleteCustomArrayAdapter.java";

    /* package */ ArrayList<HomeSearchResponse> filteredItems;

    // Used to determine which UI template to use, supplied from caller.
    int layoutId;
    /**
     * Used for Glide loads and for resolving the highlight color.
     */
    Context context;
    ArrayList<HomeSearchResponse> allItems;
    HomeSearchFilter filter;
    /**
     * Highlight text for getView. It is set only by updateItems and is independent of the filter
     * constraint.
     */
    private String query;

    /**
     * tvResId becomes the row layout and also decides whether the image and price views are
     * filled.
     */
    public HomeSearchAdapter(Context context, int tvResId, ArrayList<HomeSearchResponse> mItems) {
        // Casts to Activity, so passing any other Context throws ClassCastException.
        inflater = ((Activity) context).getLayoutInflater();
        layoutId = tvResId;
        this.context = context;
        // Keeps the caller's list object; allItems stays null until a filter run or updateItems.
        this.filteredItems = mItems;

    }

    /**
     * Replaces the shown list and the highlight query, and refreshes the allItems snapshot.
     */
    public void updateItems(ArrayList<HomeSearchResponse> mItems, String query) {
        this.filteredItems = mItems;
        this.allItems = new ArrayList<>(mItems);
        this.query = query;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            Log.i("Before Filter", "Before Filter");
            filter = new HomeSearchFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int i) {
        return filteredItems.get(i);
    }

    /**
     * The id is just the row position, so ids change whenever the filter changes the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // Inflates only when there is no recycled view, so every field below must be set or
            // cleared on each call.
            if (convertView == null) {
                convertView = inflater.inflate(layoutId, parent, false);
            }
            HomeSearchResponse response = filteredItems.get(position);
            Spannable wordtoSpan = new SpannableString(response.getProductName());
            // With a null or empty query, no span is added and the name shows plain.
            if (!TextUtils.isEmpty(query)) {
                // The quoted pattern treats the query literally. Example: query "ap" on "Apple
                // Grape" matches at 0–2 and 8–10, and both ranges are colored.
                Pattern pattern = Pattern.compile(Pattern.quote(query.toLowerCase()));
                Matcher matcher = pattern.matcher(response.getProductName().toLowerCase());
                while (matcher.find()) {
                    wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            ((TextView) convertView.findViewById(R.id.textViewItem)).setText(wordtoSpan);

            // Only the product layout has the image and price views; other layouts show just the
            // name.
            if (layoutId == R.layout.row_product_search) {
                ImageView imageView = convertView.findViewById(R.id.imgProduct);
                Glide.with(context).load(response.getProductImage())
                        .placeholder(R.drawable.product_placeholder).into(imageView);
                TextView textView = convertView.findViewById(R.id.textViewItemPrice);
                // Cleared first so a recycled row does not keep the last product's price when this
                // one has none.
                textView.setText("");
                if (!TextUtils.isEmpty(response.getPrice())) {
                    DecimalFormat format = new DecimalFormat("#0.00");
                    // Parses the price string and gives two decimals, e.g. "5" shows "$ 5.00". A
                    // non-numeric string throws NumberFormatException, which the catch below
                    // absorbs.
                    textView.setText("$ " + format.format(Double.parseDouble(response.getPrice())));
                }

            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even after an exception, so the list still gets a view.
        return convertView;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */

    private class HomeSearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<HomeSearchResponse> Filter = new ArrayList<>();

            // Snapshot taken from the shown list if updateItems has not supplied one.
            if (allItems == null) {
                System.out.println("----");
                allItems = new ArrayList<>(filteredItems);
            }

            // A null or empty constraint returns the snapshot itself, so every suggestion comes
            // back.
            if (constraint != null && constraint.length() != 0) {

                // Compare lower case strings.
                String filterString = constraint.toString().toLowerCase();
                String filterableString;

                for (int i = 0; i < allItems.size(); i++) {
                    filterableString = allItems.get(i).getProductName();
                    // Substring test on lowercased names, e.g. "app" matches "Pineapple"; a null
                    // product name throws.
                    if (filterableString.toLowerCase().contains(filterString.toString())) {
                        Log.e("TAG", "results+  " + allItems.get(i).getProductName());
                        Filter.add(allItems.get(i));
                    }
                }
                results.count = Filter.size();
                results.values = Filter;
            } else {
                results.count = allItems.size();
                results.values = allItems;
            }
            Log.e("TAG", "results+  " + results.values);
            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // The result becomes the shown list; getCount, getItem and getView all read from it.
            filteredItems = (ArrayList) results.values;
            notifyDataSetChanged();

        }

    }
}
