/*
 * Shows categories in a RecyclerView, each with name, alias and a Glide-loaded image, and narrows
 * them by name through an Android Filter. On its first run the filter copies the current list into
 * filtered and searches only that copy after that. publishResults then swaps categories for the
 * result, so getItemCount and binding show only the matches. A tap reports the category and the
 * position it was bound at, which is its index in the filtered list and not in the full one.
 */
package com.syritec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syritec.R;
import com.syritec.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the untyped RecyclerView.Adapter, so onBindViewHolder must cast to CategoryViewHolder, the
 * only holder type onCreateViewHolder makes.
 */
public class CategoryAdapter extends RecyclerView.Adapter implements Filterable {
    // Your list of objects
    ArrayList<CategoryModel> filtered;
    /**
     * The list on screen. It starts as the caller's list and after each filter points to the
     * filter's result list.
     */
    private List<CategoryModel> categories;
    // Click listener interface
    private final CategoryClickListener listener;
    /**
     * Held per adapter instance; each holder's Glide call uses the context of its own adapter.
     */
    private Context context;
    /**
     * Created lazily by getFilter, and the same instance is returned on every call.
     */
    CategoryFilter filter;

    public CategoryAdapter(Context context, List<CategoryModel> categories, CategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            Log.i("Before Filter", "Before Filter");
            filter = new CategoryFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((CategoryViewHolder) holder).bind(categories.get(position), listener, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_category, parent, false);
        return new CategoryViewHolder(view);
    }


    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        // The items to display in your RecyclerView
        public TextView titleView, descriptionView;
        public ImageView imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txtHed);
            descriptionView = (TextView) itemView.findViewById(R.id.txtdes);
            imageView = (ImageView) itemView.findViewById(R.id.img);
        }

        /**
         * Sets text and image on each bind and replaces the click listener, so a recycled row
         * never reports the previous category.
         */
        public void bind(final CategoryModel category, final CategoryClickListener listener, final int pos) {
            titleView.setText(category.getCategoryName());
            descriptionView.setText(category.getAlias());
            // Uses the adapter's stored context, not the parent's, for the Glide request.
            Glide.with(context).load(category.getCategoryImage()).into(imageView);
            // Give your Views listeners
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCategoryClick(category, pos);
                }
            });
        }
    }

    public interface CategoryClickListener {
        void onCategoryClick(CategoryModel category, int pos);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

    private class CategoryFilter extends Filter {

        /**
         * Runs on the Filter's worker thread. Example: constraint "Fru" over "Fruits", "Dry
         * Fruits" and "Dairy" keeps the first two, because both the name and the constraint are
         * lowercased before the substring test.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<CategoryModel> Filter = new ArrayList<>();

            // Copies the list shown at the first run. Later runs search this copy, so a narrowed
            // categories list never shrinks what can be found.
            if (filtered == null) {
                System.out.println("----");
                filtered = new ArrayList<>(categories);
            }

            // A null or empty constraint returns the whole snapshot itself, not a new list, and so
            // restores every category.
            if (constraint != null && constraint.length() != 0) {

                // Compare lower case strings.
                String filterString = constraint.toString().toLowerCase();
                String filterableString;

                for (int i = 0; i < filtered.size(); i++) {
                    filterableString = filtered.get(i).getCategoryName();
                    // A category with a null name throws here and stops the filter run.
                    if (filterableString.toLowerCase().contains(filterString.toString())) {
                        Log.e("TAG", "results+  " + filtered.get(i).getCategoryName());
                        Filter.add(filtered.get(i));
                    }
                }
                results.count = Filter.size();
                results.values = Filter;
            } else {
                results.count = filtered.size();
                results.values = filtered;
            }
            Log.e("TAG", "results+  " + results);
            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Runs on the main thread and makes the result the displayed list; after an empty
            // constraint, categories and filtered are the same list object.
            categories = (ArrayList) results.values;
            notifyDataSetChanged();

        }

    }
}
