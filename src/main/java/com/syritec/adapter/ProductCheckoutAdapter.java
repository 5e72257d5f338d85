/*
 * Lists the products in a checkout as RecyclerView rows with name, quantity, line total and a
 * Glide image. Each row's total is the unit price times the parsed user quantity, shown with two
 * decimals after a currency symbol. The symbol starts empty and is set only when the currency
 * resolves to USD, falling back to the stored currency_code preference when no text is given. A
 * tap on a row reports its product to the listener.
 */
package com.syritec.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syritec.App;
import com.syritec.R;
import com.syritec.model.ProductModel;
import com.syritec.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ProductCheckoutAdapter extends RecyclerView.Adapter<ProductCheckoutAdapter.CheckoutViewHolder> {

    private List<ProductModel> products;
    private boolean compact = false;
    private final ProductClickListener listener;
    /**
     * Prefix for every price, read at bind time, so rows show a new symbol only once they are
     * bound again.
     */
    private String currencySymbol = "";
    private String currency;
    private Context context;
    /**
     * Gives access to the app preferences that hold the default currency code.
     */
    private App app;

    public ProductCheckoutAdapter(Context context,List<ProductModel> products, ProductClickListener listener) {
        this.products = products;
        this.listener = listener;
        this.context = context;
        app = App.getInstance();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    @Override
    public void onBindViewHolder(final CheckoutViewHolder holder, final int position) {
        holder.bind(products.get(position), listener, position);
    }


    @Override
    public CheckoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_checkout, parent, false);
        return new CheckoutViewHolder(view);
    }

    public class CheckoutViewHolder extends RecyclerView.ViewHolder {

        // The items to display in your RecyclerView
        private TextView nameView, priceView, quantityView;
        private ImageView imageView;

        public CheckoutViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txtName);
            priceView = (TextView) itemView.findViewById(R.id.txtPrice);
            imageView = (ImageView) itemView.findViewById(R.id.imgProduct);
            quantityView = (TextView) itemView.findViewById(R.id.txtCount);
        }

        /**
         * Removes from the shared products list when position + 1 does not exceed its size. With 3
         * items, position 2 is removed and position 3 returns false.
         */
        public boolean removeItem(int position) {
            if (products.size() >= position + 1) {
                products.remove(position);
                return true;
            } else return false;
        }

        public void bind(final ProductModel product, final ProductClickListener listener, final int position) {
            nameView.setText(product.getProductName());
            quantityView.setText("Quantity: " + product.getUserQuantity());
            // The quantity is stored as text and parsed here; e.g. price 2.5 with quantity "3"
            // gives 7.5. A non-numeric quantity throws NumberFormatException.
            float price = (product.getPrice() * Integer.parseInt(product.getUserQuantity()));
            // Formats the total with two decimals after the symbol, e.g. "$" and 7.5 give "$7.50",
            // or "7.50" while the symbol is empty.
            priceView.setText(String.format("%s%s", currencySymbol, "" + new DecimalFormat("#0.00").format(price)));
            Glide.with(context)
                    .load(product.getProductImage()).placeholder(R.drawable.product_placeholder)
                    .fitCenter()
                    .into(imageView);
            // Give your Views listeners
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onProductClick(product);
                }
            });
        }
    }

    public interface ProductClickListener {
        void onProductClick(ProductModel product);
    }

    /**
     * An empty or null argument falls back to the stored currency_code preference before the
     * symbol is applied.
     */
    public void setCurrency(String currencyText) {
        if (TextUtils.isEmpty(currencyText)) {
            currencyText = app.getPreferences().getString("currency_code");
        }

        this.currency = currencyText;
        applyCurrency(currency);
    }

    /**
     * Only a case-insensitive "USD" sets the symbol; any other code leaves the previous symbol,
     * which is empty at first.
     */
    public void applyCurrency(String currency) {
        if (currency.equalsIgnoreCase("USD")) {
            this.currencySymbol = AppUtils.getCurrencySymbol("USD");
        }
    }
}
