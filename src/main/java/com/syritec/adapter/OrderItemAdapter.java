/*
 * Shows the product images of one order, one row per item, and reports item taps with the tapped
 * item. bind loads each image with Glide, either from the item's own value or from imageBaseUrl
 * joined to it.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syritec.R;
import com.syritec.model.OrderItemModel;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {

    /**
     * Fixed at construction and joined to each image value that lacks "http".
     */
    private String imageBaseUrl;
    private List<OrderItemModel> items;
    private final OnOrderItemClickListener listener;
    private Context context;

    public interface OnOrderItemClickListener {
        void onOrderItemClick(OrderItemModel itemModel);
    }

    public OrderItemAdapter(Context context, String imageBaseUrl, List<OrderItemModel> items, final OnOrderItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.imageBaseUrl = imageBaseUrl;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        holder.bind(items.get(position), listener, position);
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_child, parent, false);
        return new OrderItemViewHolder(view);
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.img);
        }

        public void bind(final OrderItemModel item, final OnOrderItemClickListener clickListener, final int position) {
            // Absolute image URLs are loaded as they are, relative ones get the base URL
            if (items.get(position).getImage().contains("http")) {
                Glide.with(context).load(items.get(position).getImage()).into(productImage);
            } else {
                Glide.with(context).load(imageBaseUrl + items.get(position).getImage()).into(productImage);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes back the bound item, not the position.
                    clickListener.onOrderItemClick(item);
                }
            });
        }
    }
}
