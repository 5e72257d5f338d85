/*
 * Shows rows that toggle between an add-to-cart view and a selected data panel. bind sets their
 * visibility from the item's selected flag and quantity. Tapping add-to-cart changes the flag and
 * quantity on the model itself and then asks for that row to be rebound, so bind is the only place
 * that sets visibility. Row taps pass the item to ItemClickListener.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syritec.R;
import com.syritec.home.ProductDetailActivity;
import com.syritec.model.DummyCategoryModel;
import com.syritec.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

public class SimilarProductAdapter extends RecyclerView.Adapter<SimilarProductAdapter.SimilarProductViewHolder> {

    private List<DummyCategoryModel> items;
    private final ItemClickListener listener;
    private int selectedIndex = -1;
    private Context context;

    public interface ItemClickListener {
        void onItemClick(DummyCategoryModel model);
    }

    public SimilarProductAdapter(ProductDetailActivity context, ArrayList<ProductModel> items, ItemClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SimilarProductViewHolder holder, int position) {
        holder.bind(items.get(position), listener, position);
    }

    @Override
    public SimilarProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_similor_product_new, parent, false);
        return new SimilarProductViewHolder(view);
    }

    /**
     * Reuses the product row layout but reads only the name, price, image, data panel and
     * add-to-cart views.
     */
    public class SimilarProductViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout parentLayout;
        private TextView nameView, priceView, addCartView;
        private ImageView imageView;
        private RelativeLayout dataLayout;

        public SimilarProductViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.llParent);
            nameView = itemView.findViewById(R.id.txtName);
            priceView = itemView.findViewById(R.id.txtPrice);
            imageView = itemView.findViewById(R.id.imgProduct);
            dataLayout = itemView.findViewById(R.id.rvData);
            addCartView = itemView.findViewById(R.id.txtAddcart);
        }

        public void bind(DummyCategoryModel item, ItemClickListener listener, int position) {
            nameView.setText(item.getCategoryName());
            // Every row loads the same bundled drawable, whatever the item is.
            Glide.with(context)
                    .load(R.drawable.temp_img4)
                    .into(imageView);
            // Once this check has run, a selected item never has quantity 0; a zero quantity
            // always shows the add-to-cart view.
            if(item.getQuantity() == 0)
                item.setSelected(false);
            // Both branches set both views because holders are reused across items.
            if(item.isSelected()){
                dataLayout.setVisibility(View.VISIBLE);
                addCartView.setVisibility(View.INVISIBLE);
            }else {
                dataLayout.setVisibility(View.INVISIBLE);
                addCartView.setVisibility(View.VISIBLE);
            }

            // Tapping an unselected item selects it with quantity 1, and tapping a selected item
            // deselects it with quantity 0. notifyItemChanged then rebinds the row so bind applies
            // the new visibility.
            addCartView.setOnClickListener(v -> {
                    if(!item.isSelected()){
                        item.setSelected(true);
                        item.setQuantity(1);
                        notifyItemChanged(position);
                    }else {
                        item.setSelected(false);
                        item.setQuantity(0);
                        notifyItemChanged(position);
                    }

            });
            // The listener receives the model itself, including any selection changes made above.
            itemView.setOnClickListener(v -> listener.onItemClick(item));
        }
    }
}
