/*
 * Adapts a list of CategoryTypeModel entries to row_type rows, each with a title and a check box.
 * One selection listener is kept by the adapter and passed to every bind along with the row's
 * model and position.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;
import com.syritec.model.CategoryTypeModel;

import java.util.List;

public class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {

    private List<CategoryTypeModel> categories;
    private final OnCategoryClickListener listener;

    private boolean hasSelection = false;

    private Context context;

    public interface OnCategoryClickListener {
        void onCategorySelected(CategoryTypeModel category);
    }


    /**
     * The list is held by reference, so getItemCount always reflects the caller's current list.
     */
    public CategoryAdapter2(Context context, List<CategoryTypeModel> categories, final OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bind(categories.get(position), listener, position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_type, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Looks up the title and check box once per inflated row so later binds can reuse them.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private CheckBox checkBox;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txtTitle);
            checkBox = (CheckBox) itemView.findViewById(R.id.chk);
        }

        public void bind(final CategoryTypeModel category, final OnCategoryClickListener categoryClickListener, final int position) {}
    }
}
