/*
 * Lists order items on a receipt with name, quantity and line total, and reports row taps with the
 * item. The line total is shown only when showPrice was set at construction.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;
import com.syritec.model.OrderItemModel;

import java.util.List;

public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder> {

    private List<OrderItemModel> items;
    private final OnReceiptItemClickListener listener;
    private Context context;
    /**
     * Fixed at construction, and every row reads it to show or hide its price.
     */
    private boolean showPrice = false;

    public interface OnReceiptItemClickListener {
        void onReceiptItemClick(OrderItemModel itemModel);
    }

    public ReceiptAdapter(Context context, boolean flag, List<OrderItemModel> items, final OnReceiptItemClickListener listener, boolean showPrice) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.showPrice = showPrice;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {
        holder.bind(items.get(position), listener, position);
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_recipt, parent, false);
        return new ReceiptViewHolder(view);
    }

    public class ReceiptViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, quantityText, priceText;

        public ReceiptViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txtName);
            quantityText = (TextView) itemView.findViewById(R.id.txtQty);
            priceText = (TextView) itemView.findViewById(R.id.txtPrice);
        }

        public void bind(final OrderItemModel item, final OnReceiptItemClickListener clickListener, final int position) {
            nameText.setText(item.getName());
            // Concatenating with "" turns the quantity into text for setText.
            quantityText.setText(""+item.getQuantity());
            // Line total is price times quantity with two decimals after a fixed dollar sign. For
            // example, price "4.5" and quantity 3 give "$13.50". A price that is not numeric makes
            // parseDouble throw NumberFormatException.
            priceText.setText("$"+String.format("%.2f", Double.parseDouble(item.getPrice().toString()) * item.getQuantity()));
            if(showPrice){
                priceText.setVisibility(View.VISIBLE);
            }
            else {
                // GONE removes the price from the layout, unlike INVISIBLE, which keeps its space.
                priceText.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onReceiptItemClick(item);
                }
            });
        }
    }
}
