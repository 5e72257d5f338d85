/*
 * Adapts product search suggestions for a dropdown. Each row shows the product name with every
 * case-insensitive match of the current query in the accent color. With the row_product_search
 * layout, it also shows an image and the numeric price with two decimals. Filtering tests each
 * product's search text rather than its name, so a product can match without the query appearing
 * in the highlighted name. Any exception while building a row is caught and printed, and the
 * partly built row is still returned.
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
import com.syritec.model.ProductModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Product search suggestions. items is the list on screen. allItems is a copy taken on the first
 * filter run or on each updateItems call, and every later filter searches that copy.
 */
public class ProductSearchAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater inflater;
    final String sourceFile = "AutocompleteCustomArrayAdapter.java";

    /* package */ ArrayList<ProductModel> items;

    // Used to determine which UI template to use, supplied from caller.
    int layoutId;
    /**
     * Used for Glide loads and for resolving the highlight color.
     */
    Context context;
    ArrayList<ProductModel> allItems;
    ProductSearchFilter filter;
    /**
     * Text highlighted in names. It is set only by updateItems and is not changed by filtering.
     */
    private String query;

    public ProductSearchAdapter(Context context, int layoutId, ArrayList<ProductModel> items) {
        // Casts to Activity, so any other Context throws ClassCastException.
        inflater = ((Activity) context).getLayoutInflater();
        this.layoutId = layoutId;
        this.context = context;
        // Uses the caller's list directly; allItems is filled later by updateItems or by the first
        // filter run.
        this.items = items;

    }

    /**
     * Replaces the shown list and the highlight query, and refreshes the allItems snapshot.
     */
    public void updateItems(ArrayList<ProductModel> items, String query) {
        this.query = query;
        this.items = items;
        this.allItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            Log.i("Before Filter", "Before Filter");
            filter = new ProductSearchFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * Returns the position, so an item's id changes when filtering reorders or shrinks the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // Recycled views keep earlier content, so text, image and price are set on every call.
            if (convertView == null) {
                convertView = inflater.inflate(layoutId, parent, false);
            }
            ProductModel item = items.get(position);
            Spannable wordtoSpan = new SpannableString(item.getProductName());
            if (!TextUtils.isEmpty(query)) {
                // Quoting makes characters such as "." or "(" in the query match literally. Each
                // match gets its own color span.
                Pattern pattern = Pattern.compile(Pattern.quote(query.toLowerCase()));
                Matcher matcher = pattern.matcher(item.getProductName().toLowerCase());
                while (matcher.find()) {
                    wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            ((TextView) convertView.findViewById(R.id.textViewItem)).setText(wordtoSpan);
            // The image and price exist only in this layout; other layouts show just the
            // highlighted name.
            if (layoutId == R.layout.row_product_search) {
                ImageView imageView = convertView.findViewById(R.id.imgProduct);
                Glide.with(context).load(item.getProductImage())
                        .placeholder(R.drawable.product_placeholder).into(imageView);
                TextView textView = convertView.findViewById(R.id.textViewItemPrice);
                DecimalFormat format = new DecimalFormat("#0.00");
                // Formats the numeric price with two decimals, e.g. 12.5 shows "$ 12.50"; it is
                // set on every bind, so no stale price stays.
                textView.setText("$ " + format.format(item.getPrice()));
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */

    private class ProductSearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<ProductModel> Filter = new ArrayList<>();

            if (allItems == null) {
                System.out.println("----");
                // Snapshot taken from the shown list if updateItems has not supplied one.
                allItems = new ArrayList<>(items);
            }

            // A null or empty constraint returns the snapshot itself and so restores the full
            // list.
            if (constraint != null && constraint.length() != 0) {

                // Compare lower case strings.
                String filterString = constraint.toString().toLowerCase();
                String filterableString;

                for (int i = 0; i < allItems.size(); i++) {
                    filterableString = allItems.get(i).getSearchText();
                    // A product whose search text is null throws here and stops the run.
                    if (filterableString.toLowerCase().contains(filterString.toString())) {
                        Log.e("TAG", "results+  " + allItems.get(i).getSearchText());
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
            // Applied on the main thread; the result list becomes the shown list for getCount,
            // getItem and getView.
            items = (ArrayList) results.values;
            notifyDataSetChanged();

        }

    }
}
