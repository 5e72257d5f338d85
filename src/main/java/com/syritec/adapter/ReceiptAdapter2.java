/*
 * Lists receipt lines for products, each showing the name, the user's quantity and a line total in
 * dollars. Whether the total column appears is fixed by a flag given at construction and applied
 * to every row. A tap on a row sends that row's product to the listener.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;
import com.syritec.model.ProductModel;

import java.util.List;

public class ReceiptAdapter2 extends RecyclerView.Adapter<ReceiptAdapter2.ReceiptViewHolder> {

    private List<ProductModel> items;
    private Context context;
    private final ReceiptItemListener listener;
    /**
     * When false, the price view is GONE, so rows take no space for it.
     */
    private boolean showPrice = false;

    public interface ReceiptItemListener {
        void onProductClick(ProductModel info);
    }

    public ReceiptAdapter2(Context context, List<ProductModel> items, ReceiptItemListener listener, boolean showHidePrice) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.showPrice = showHidePrice;
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_list_recipt, parent, false);
        return new ReceiptViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {
        holder.bind(items.get(position), listener, position);
    }

    public class ReceiptViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, qtyView, priceView;

        public ReceiptViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtName);
            qtyView = itemView.findViewById(R.id.txtQty);
            priceView = itemView.findViewById(R.id.txtPrice);
        }

        public void bind(final ProductModel item, final ReceiptItemListener listener, final int position) {
            nameView.setText(item.getProductName());
            qtyView.setText(item.getUserQuantity() + "");
            // Price and quantity are each turned into strings and parsed as doubles before
            // multiplying. For example, price 2.5 and quantity "3" give 7.5, shown as "$7.50". The
            // "$" is fixed and does not come from any currency setting.
            String price = String.format("%.2f", Double.parseDouble(item.getPrice() + "") * Double.parseDouble(item.getUserQuantity() + ""));
            priceView.setText("$" + price);
            // Visibility is set on every bind, so recycled rows always follow the flag.
            if (showPrice == true) {
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the product itself, not its position.
                    listener.onProductClick(item);
                }
            });

        }

    }

}
