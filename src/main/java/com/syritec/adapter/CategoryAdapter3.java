/*
 * Lists categories in a RecyclerView with an optional header row before them and an optional
 * footer row after them. getItemCount adds one row for each enabled extra, and getItemViewType
 * maps each position to header, item or footer. onBindViewHolder shifts positions back by one when
 * the header is shown so that they index the category list. Tapping the footer calls whichever
 * LoadMoreListener is set at that moment, and only setFooterVisible refreshes the list by itself.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syritec.R;
import com.syritec.model.CategoryModel;

import java.util.List;

public class CategoryAdapter3 extends RecyclerView.Adapter {

    private  List<CategoryModel> categories;
    private LoadMoreListener listener;
    private Context context;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Both extras start hidden, so by default rows map one to one onto categories.
     */
    private boolean showFooter = false;
    private boolean showHeader = false;

    public CategoryAdapter3(Context context, List<CategoryModel> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Example: 5 categories with header and footer give 7 rows, where 0 is the header, 1 to 5
        // are categories 0 to 4, and 6 is the footer.
        int itemCount = categories.size();
        if (showHeader)
            itemCount += 1;
        if (showFooter)
            itemCount += 1;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first. With an empty list and both extras shown there are 2 rows: 0
        // is the header and 1 is the footer.
        if (showHeader && isHeaderPosition(position))
            return TYPE_HEADER;
        if (showFooter && isFooterPosition(position))
            return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // The listener field is read when the tap happens, so calling setListener after
            // binding still takes effect.
            loadMoreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onLoadMoreClick();
                }
            });
        } else if (!isHeaderPosition(position)) {
            // Any holder that is neither the footer nor the header is treated as a category, and
            // position is offset by the header row when one is shown.
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

            // With the header shown, position 3 reads categories index 2.
            CategoryModel category = categories.get(showHeader ? position - 1 : position);
            categoryViewHolder.titleView.setText(category.getCategoryName());
            categoryViewHolder.descriptionView.setText(category.getDescription());

            // The placeholder drawable shows until Glide finishes loading the category image into
            // the row.
            Glide.with(context)
                    .load(category.getCategoryImage())
                    .placeholder(R.drawable.product_placeholder)
                    .into(categoryViewHolder.imageView);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = View.inflate(parent.getContext(),R.layout.load_more, null);
            return new LoadMoreViewHolder(view);
        }

        // Header and item types both get the category row layout; onBindViewHolder leaves the
        // header row unfilled.
        View view = View.inflate(parent.getContext(),R.layout.row_category, null);
        return new CategoryViewHolder(view);
    }

    public boolean isFooterPosition(int position) {
        // Depends on getItemCount, so the footer is always the last row whatever the list size.
        return position == getItemCount() - 1 && showFooter;
    }

    public boolean isHeaderPosition(int position) {
        return position == 0 && showHeader;
    }

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike setFooterEnabled, this also calls notifyDataSetChanged so the footer appears or
     * disappears at once.
     */
    public void setFooterVisible(boolean value) {
        setFooterEnabled(value);
        notifyDataSetChanged();
    }

    public void setFooterEnabled(boolean enabled) {
        showFooter = enabled;
    }

    /**
     * Sends no change notification; it takes effect on the next refresh or before the adapter is
     * attached.
     */
    public void setHeaderVisible(boolean enabled) {
        this.showHeader = enabled;
    }




    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, descriptionView;
        public ImageView imageView;

        public CategoryViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txtHed);
            descriptionView = view.findViewById(R.id.txtdes);
            imageView = view.findViewById(R.id.img);
        }
    }

    /**
     * Receives taps on the footer row.
     */
    public interface LoadMoreListener {
        void onLoadMoreClick();
    }

    public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View view) {
            super(view);
        }

    }

}
