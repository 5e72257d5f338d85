/*
 * Shows products in a list that has a native ad row at every ninth position after the first, and
 * it can narrow the products by a name search. The displayed list is swapped by two paths,
 * updateProducts and the search filter. On its first run after construction or an update, the
 * filter copies the current list into a snapshot, and it always searches that snapshot. Each
 * product row shows a price and either an add-to-cart button or a quantity counter. The counter's
 * source depends on the stored login flag. Taps on the image, add-to-cart, plus and minus go to
 * separate listeners with the product's index in the list.
 */
package com.syritec.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.syritec.App;
import com.syritec.R;
import com.syritec.model.ProductModel;
import com.syritec.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<SelectableViewHolder> implements Filterable {
    /**
     * The list currently shown. It is replaced both by updateProducts and by each filter result.
     */
    private List<ProductModel> products;
    private ProductCartListener cartListener = null;
    private ProductPlusListener plusListener;
    private ProductMinusListener minusListener = null;
    private boolean filterActive = false;
    /**
     * Stays empty until setCurrency("USD"), so prices show with no symbol by default.
     */
    private String currency = "";
    /**
     * Null means no row is highlighted. Otherwise a product whose name equals it, ignoring case,
     * is coloured with the accent colour.
     */
    private String highlightText = null;
    public static final int VIEW_TYPE_PRODUCT = 2;
    public static final int VIEW_TYPE_AD = 1;
    /**
     * One ad is shared by every ad row, and it is null until setNativeAd supplies one.
     */
    private UnifiedNativeAd nativeAd;
    private Context context;
    /**
     * Despite its name, this keeps the unfiltered list, copied on the first filter run and kept
     * until updateProducts supplies a new list, which the next filter run copies instead.
     */
    ArrayList<ProductModel> filteredProducts;
    ProductFilter filter;
    private AppUtils helper;
    /**
     * Used only to read the stored login flag when a product row is bound.
     */
    private App app;


    public interface ProductViewListener {
        void onViewClick(ProductModel info, View view);
    }

    public interface ProductCartListener {
        void onCartClick(int pos, ImageView v, ImageView m);
    }

    public interface ProductPlusListener {
        void onPlusClick(int pos, ImageView v);
    }

    public interface ProductMinusListener {
        void onMinusClick(int pos);
    }

    private final ProductViewListener viewListener;

    public ProductAdapter(Context context, List<ProductModel> products, ProductViewListener viewListener,
                          ProductCartListener listener, ProductMinusListener minusListener, ProductPlusListener addListener) {
        this.products = products;
        this.viewListener = viewListener;
        this.cartListener = listener;
        this.minusListener = minusListener;
        this.plusListener = addListener;
        this.context = context;
        helper = new AppUtils(context);
        app = App.getInstance();
    }

    /**
     * Fills the ad layout from the shared ad. The headline, body and call-to-action are set
     * without null checks. setNativeAd on the view comes last, after every asset view has its
     * content.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getIcon() == null) {
            // INVISIBLE rather than GONE keeps each missing asset's space in the ad layout.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

    }

    /**
     * notifyDataSetChanged rebinds every row, so ad rows that were bound before an ad arrived get
     * filled.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd1) {
        this.nativeAd = nativeAd1;
        notifyDataSetChanged();
    }

    /**
     * Only "USD" in any case sets a symbol. Any other code leaves the current value, which is
     * empty unless set before.
     */
    public void setCurrency(String curr) {

        if (curr.equalsIgnoreCase("USD")) {
            this.currency = AppUtils.getCurrencySymbol("USD");
        }
    }


    @Override
    public Filter getFilter() {
        // The filter is created once and reused, so its snapshot survives between searches until
        // updateProducts clears it.
        if (filter == null) {
            Log.i("Before Filter", "Before Filter");
            filter = new ProductFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // Adds one ad row for each full group of eight products after the second. For example, 10
        // products give 10 + 1 = 11 rows, with the ad at 9. Twenty products give 20 + 2 = 22 rows,
        // with ads at 9 and 18. For 0 or 1 products, the negative numerator truncates to 0.
        return products.size() + (products.size() - 2) / 8;
    }

    /**
     * Index 0 and every index not a multiple of 9 is a product; 9, 18, 27 and so on are ad rows.
     * Ad rows come on top of products.size(), only where a product follows them, so position p
     * shows product p - p / 9.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 || (position % 9) != 0) {
            return VIEW_TYPE_PRODUCT;
        }
        return VIEW_TYPE_AD;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableViewHolder holder, int position) {
        holder.setPosition(position);
        if (holder instanceof ProductViewHolder) {
            // For example, position 19 comes after ad rows 9 and 18, so it shows product 19 - 2 =
            // 17.
            int index = position - position / 9;
            ((ProductViewHolder) holder)
                    .bind(products.get(index), viewListener, cartListener, minusListener, cartListener, index);
        } else if (holder instanceof AdViewHolder) {
            // Ad rows are left as inflated until an ad exists.
            if (nativeAd != null) {
                populateAdView(nativeAd, ((AdViewHolder) holder).getAdView());
            }
        }
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        View view;
        // getItemViewType yields only these two types.
        switch (itemType) {
            case VIEW_TYPE_PRODUCT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product, parent, false);
                return new ProductViewHolder(view);
            case VIEW_TYPE_AD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                return new AdViewHolder(view);
            default:
                return null;
        }
    }

    public class ProductViewHolder extends SelectableViewHolder {

        private TextView nameView, priceView, countView, addCartView;
        private CheckBox checkBox;
        private ImageView imageView, plusView, minusView;
        private RelativeLayout counterLayout;
        private LinearLayout counterContainer;

        public ProductViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtName);
            priceView = itemView.findViewById(R.id.txtPrice);
            plusView = itemView.findViewById(R.id.imgPlus);
            minusView = itemView.findViewById(R.id.imgMinus);
            imageView = itemView.findViewById(R.id.imgProduct);
            countView = itemView.findViewById(R.id.txtCount);
            counterLayout = itemView.findViewById(R.id.rvData);
            addCartView = itemView.findViewById(R.id.txtAddcart);
            counterContainer = itemView.findViewById(R.id.llCounter);
        }

        @Override
        protected void onPositionChanged() {

        }


        /**
         * Binds one product row. It sets colours, name, price, image and cart state, then attaches
         * click handlers. Add-to-cart and minus use the passed listeners, while plus uses the
         * adapter's plusListener field. Colours and visibility are set in every branch because a
         * recycled holder keeps the last row's state.
         */
        public void bind(final ProductModel item, final ProductViewListener viewListener, final ProductCartListener listener, ProductMinusListener minusListener, ProductCartListener addListener, final int pos) {
            Log.e("highlite_text : ", highlightText + " \nitem.getvProductName() : " + item.getProductName());

            if (highlightText != null) {
                if (highlightText.equalsIgnoreCase(item.getProductName())) {
                    nameView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    priceView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                } else {
                    nameView.setTextColor(context.getResources().getColor(R.color.black_));
                    priceView.setTextColor(context.getResources().getColor(R.color.black_));
                }

            } else {
                nameView.setTextColor(context.getResources().getColor(R.color.black_));
                priceView.setTextColor(context.getResources().getColor(R.color.black_));
            }
            nameView.setText(item.getProductName());
            // Always two decimals and no grouping. For example, 5 shows as "5.00" and 1234.5 as
            // "1234.50", after the currency symbol.
            priceView.setText(String.format("%s%s", currency, "" + new DecimalFormat("#0.00").format(item.getPrice())));

            if (item.getProductImage() != null) {
                Glide.with(context).load(item.getProductImage()).placeholder(R.drawable.product_placeholder).into(imageView);
            }

            // The stored login flag chooses the quantity: userQuantity when logged in, dbQuantity
            // otherwise.
            if (app.getPreferences().getBoolean("isLogin")) {

                // A non-empty quantity shows the counter and hides the add button. INVISIBLE keeps
                // the button's space, so the row does not shift.
                if (item.getUserQuantity() != null && item.getUserQuantity().length() > 0) {
                    countView.setText(String.valueOf(item.getUserQuantity()));
                    counterLayout.setVisibility(View.VISIBLE);
                    counterContainer.setVisibility(View.VISIBLE);
                    addCartView.setVisibility(View.INVISIBLE);
                } else {
                    counterLayout.setVisibility(View.INVISIBLE);
                    counterContainer.setVisibility(View.INVISIBLE);
                    addCartView.setVisibility(View.VISIBLE);
                }
            } else {
                if (item.getDbQuantity() != null && item.getDbQuantity().length() > 0) {
                    countView.setText(String.valueOf(item.getDbQuantity()));
                    counterLayout.setVisibility(View.VISIBLE);
                    counterContainer.setVisibility(View.VISIBLE);
                    addCartView.setVisibility(View.INVISIBLE);
                } else {
                    counterLayout.setVisibility(View.INVISIBLE);
                    counterContainer.setVisibility(View.INVISIBLE);
                    addCartView.setVisibility(View.VISIBLE);
                }
            }

            addCartView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no cart listener the tap does nothing, not even the 50 ms vibration.
                    if (listener != null) {
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(50);
                        // The plus and minus views are passed so the listener can work with this
                        // row's counter controls.
                        listener.onCartClick(pos, plusView, minusView);
                    }
                }
            });

            plusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (plusListener != null) {
                        plusListener.onPlusClick(pos, plusView);
                    }
                }
            });

            minusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (minusListener != null) {
                        minusListener.onMinusClick(pos);
                    }
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item and its image view are reported together.
                    viewListener.onViewClick(item, imageView);
                }
            });
        }
    }

    /**
     * Replaces the displayed list and highlight, and drops the filter's snapshot so the next
     * filter run works on the new list.
     */
    public void updateProducts(ArrayList<ProductModel> items, String highlightText) {
        this.products = items;
        this.filteredProducts = null;
        this.highlightText = highlightText;
        // Forces a full rebind, which also recomputes ad rows for the new size.
        notifyDataSetChanged();
    }

    /**
     * Android's Filter calls performFiltering on a worker thread and publishResults on the UI
     * thread. Only publishResults replaces the displayed list.
     */
    private class ProductFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<ProductModel> FilteredArrList = new ArrayList<>();

            // Because the search always runs over the snapshot, a shorter query widens the results
            // again. For example, "ap" then "a" still searches every product.
            if (filteredProducts == null) {
                System.out.println("----");
                filteredProducts = new ArrayList<>(products); // keeps the unfiltered list
            }

            // A null or empty query restores the whole snapshot, and that snapshot list itself
            // becomes the displayed list.
            if (constraint == null || constraint.length() == 0) {

                // set whole list
                results.values = filteredProducts;
                results.count = filteredProducts.size();

            } else {
                // Matching is a substring match that ignores case, using the default locale. For
                // example, "app" matches both "Apple" and "Pineapple".
                constraint = constraint.toString().toLowerCase();
                for (int i = 0; i < filteredProducts.size(); i++) {
                    String dataNames = filteredProducts.get(i).getProductName();
                    // searching each data
                    if (dataNames.toLowerCase(). contains(constraint.toString())) {
                        Log.e("TAG", "results+  " + filteredProducts.get(i).getProductName());
                        FilteredArrList.add(filteredProducts.get(i));
                    }
                }
                results.count = FilteredArrList.size();
                results.values = FilteredArrList;
            }

            Log.e("TAG", "results+  " + results);
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because both branches above store an ArrayList.
            products = (ArrayList<ProductModel>) results.values; // has the filtered values
            notifyDataSetChanged();  // notifies the data with new filtered values
        }
    }
}
