/*
 * Lists cart products with quantity, line total and unit price, and reports plus, minus, delete
 * and image taps to the listeners given to the constructor. The isLogin preference is read at each
 * bind and picks the data source. Logged-in rows use the user quantity and the image value as
 * given. Other rows use the local quantity and prefix imageBaseUrl. Callers supply data through
 * setProducts and the currency through setCurrencyCode. The buttons only report the row position,
 * and the listeners decide what changes and when the list is refreshed.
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

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    /**
     * Prefix for the relative image names of rows shown when not logged in. Only setProducts sets
     * it.
     */
    private String imageBaseUrl;

    private List<ProductModel> products;
    private final OnProductImageClickListener imageListener;
    private OnItemImagesListener cartItemListener = null;
    /**
     * plusListener, minusListener and deleteListener may be null, and each of their click handlers
     * checks before calling.
     */
    private OnPlusClickListener plusListener;
    private OnMinusClickListener minusListener = null;
    private OnDeleteClickListener deleteListener;
    private boolean flag = false;
    private Context context;
    private App app;
    private AppUtils helper;
    /**
     * Used for the unit-price label. The line total uses currencySymbol instead, which only
     * updateCurrencySymbol sets.
     */
    private String currencyCode;
    private String currencySymbol = "";

    public interface OnProductImageClickListener {
        void onProductImageClick(ProductModel productModel, View view);
    }

    public interface OnItemImagesListener {
        void onItemImages(int position, ImageView productImage, ImageView editImage);
    }

    public interface OnProductActionListener {
        void onProductAction(ProductModel productModel);
    }

    public interface OnPlusClickListener {
        void onPlusClick(int position, ImageView imgSubCat);
    }

    public interface OnMinusClickListener {
        void onMinusClick(int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }


    public CartAdapter(Context context, List<ProductModel> products, final OnProductImageClickListener imageClickListener, OnPlusClickListener plusListener, OnItemImagesListener cartItemListener, OnMinusClickListener minusListener, OnDeleteClickListener deleteListener) {
        this.products = products;
        this.cartItemListener = cartItemListener;
        this.plusListener = plusListener;
        this.minusListener = minusListener;
        this.deleteListener = deleteListener;
        imageListener = imageClickListener;
        this.context = context;
        app = App.getInstance();
        helper = new AppUtils(this.context);
    }

    /**
     * A null or empty code falls back to the currency_code preference. The symbol is then
     * recomputed from whichever code was chosen.
     */
    public void setCurrencyCode(String strCurrency){
        if (TextUtils.isEmpty(strCurrency)){
            currencyCode = app.getPreferences().getString("currency_code");
        }
        else {
            currencyCode = strCurrency;
        }
        updateCurrencySymbol(currencyCode);
    }

    /**
     * Replaces the list and the base URL together and redraws every row.
     */
    public void setProducts(List<ProductModel> products, String imageBaseUrl) {
        this.products = products;
        this.imageBaseUrl = imageBaseUrl;
        notifyDataSetChanged();
    }

    /**
     * Only "USD", in any letter case, sets the symbol. Any other code leaves currencySymbol as it
     * was, and it starts empty, so the rows show no symbol until then. A null code (none stored
     * yet) leaves it too.
     */
    public void updateCurrencySymbol(String strCurrency){
        String c = strCurrency;
        if("USD".equalsIgnoreCase(c)){
             String currencySymbol  = AppUtils.getCurrencySymbol("USD");
            this.currencySymbol = currencySymbol;
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {

        // bind gets both the model and the position. The logged-in branch reads products at that
        // position rather than the model.
        holder.bind(products.get(position), imageListener, position);
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart, parent, false);
        return new CartViewHolder(view);
    }


    public class CartViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage, deleteImage, minusImage, plusImage;
        private TextView nameText, priceText, countText,itemPriceText;

        public CartViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txtName);
            priceText = (TextView) itemView.findViewById(R.id.txtPrice);
            deleteImage = (ImageView) itemView.findViewById(R.id.imgDelete);
            minusImage = (ImageView) itemView.findViewById(R.id.imgMinus);
            productImage = (ImageView) itemView.findViewById(R.id.imgProduct);
            plusImage = (ImageView) itemView.findViewById(R.id.imgPlus);
            countText = (TextView) itemView.findViewById(R.id.txtCount);
            itemPriceText = (TextView) itemView.findViewById(R.id.txtItemPrice);
        }

        /**
         * Reads isLogin on every bind, so a login change shows in rows rebound afterwards.
         */
        public void bind(final ProductModel productModel, final OnProductImageClickListener productClickListener, final int position) {
            if (app.getPreferences().getBoolean("isLogin")) {
                nameText.setText(products.get(position).getProductName());
                Glide.with(context)
                        .load(products.get(position).getProductImage())
                        .into(productImage);
                // The count, total and unit-price label are set only when a quantity is present.
                // Otherwise these three views are left as they were.
                if (products.get(position).getUserQuantity() != null && products.get(position).getUserQuantity().length() > 0) {
                    countText.setText(String.valueOf(products.get(position).getUserQuantity()));
                    // Total is quantity times unit price, as a float. For example, quantity "3" at
                    // price 2.5 gives 7.5, shown as "7.50" after the symbol. A quantity that is
                    // not an integer makes parseInt throw NumberFormatException.
                    float itemPrice = Integer.parseInt(products.get(position).getUserQuantity()) * products.get(position).getPrice();
                    priceText.setText(String.format("%s%s", currencySymbol, "" + new DecimalFormat("#0.00").format(itemPrice)));
                    // Unlike the total, this label looks the symbol up from currencyCode directly.
                    // It appends the unformatted price and the item_1 string.
                    itemPriceText.setText(AppUtils.getCurrencySymbol(currencyCode) + products.get(position).getPrice() + " "+context.getResources().getString(R.string.item_1));
                }
                // A quantity of exactly 1 hides the unit-price label, which would equal the total.
                // INVISIBLE keeps its space, and any other or missing quantity shows the label.
                if(!TextUtils.isEmpty(products.get(position).getUserQuantity()) && Integer.parseInt(products.get(position).getUserQuantity()) == 1) {
                    itemPriceText.setVisibility(View.INVISIBLE);
                }
                else {
                    itemPriceText.setVisibility(View.VISIBLE);
                }
            } else {
                // Not logged in: text comes from the bound model and its local quantity, and the
                // image name is joined to imageBaseUrl.
                nameText.setText(productModel.getProductName());
                final String imgUrl = imageBaseUrl + productModel.getProductImage();
                Glide.with(context)
                        .load(imgUrl)
                        .into(productImage);
                if (productModel.getDbQuantity() != null && productModel.getDbQuantity().length() > 0) {
                    countText.setText(String.valueOf(productModel.getDbQuantity()));
                    float itemPrice = Integer.parseInt(productModel.getDbQuantity()) * productModel.getPrice();
                    // "#0.00" keeps the leading zero of a total below 1: 0.5 formats as "0.50".
                    priceText.setText(String.format("%s%s", currencySymbol, "" + new DecimalFormat("#0.00").format(itemPrice)));
                    itemPriceText.setText(AppUtils.getCurrencySymbol(currencyCode) + productModel.getPrice() + " "+context.getResources().getString(R.string.item_1));
                }
                if(!TextUtils.isEmpty(productModel.getDbQuantity()) && Integer.parseInt(productModel.getDbQuantity()) == 1) {
                    itemPriceText.setVisibility(View.INVISIBLE);
                }
                else {
                    itemPriceText.setVisibility(View.VISIBLE);
                }
            }
            // These handlers report the position captured at bind time and do not touch the list
            // themselves.
            plusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Also passes the plus image view to the listener.
                    if (plusListener != null)
                        plusListener.onPlusClick(position,plusImage);
                }
            });
            minusImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (minusListener != null) {
                        minusListener.onMinusClick(position);
                    }
                }
            });
            deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null)
                        deleteListener.onDeleteClick(position);
                }
            });
            productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the tapped image view together with its product.
                    productClickListener.onProductImageClick(productModel, productImage);
                }
            });
        }

        /**
         * Removes the entry at position when it exists and returns whether it did. It does not
         * notify the adapter, so the caller must refresh the list.
         */
        public boolean removeItem(int position) {
            if (products.size() >= position + 1) {
                products.remove(position);
                return true;
            }
            return false;
        }
    }
}
