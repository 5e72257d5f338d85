/*
 * Shows products as rows with a name, an image, a price and an add-to-cart view. Each bind resets
 * the counter views to hidden and the add-to-cart view to visible. It then sends add-to-cart taps,
 * after a short vibration, to the CartClickListener and row taps to the ProductClickListener along
 * with the row's image view. setProducts swaps the list and sets the base URL that is prefixed to
 * every product image path.
 */
package com.syritec.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syritec.App;
import com.syritec.R;
import com.syritec.model.ProductModel;
import com.syritec.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter2 extends RecyclerView.Adapter<ProductAdapter2.ProductViewHolder> {

    private List<ProductModel> products;
    private final ProductClickListener clickListener;
    /**
     * May be null; add-to-cart taps are then ignored.
     */
    private CartClickListener cartListener = null;
    private  ImageClickListener imageListener;
    private Context context;
    private PositionListener positionListener = null;
    private int selectedPosition = -1;
    private String currencySymbol = "$";
    /**
     * Prefixed to each product image path; it stays null until setProducts sets it.
     */
    private String imageBaseUrl = null;
    private AppUtils currencyHelper;
    private App app;


    public interface ProductClickListener {
        void onProductClick(ProductModel product, View sharedImage, int position);
    }

    public interface CartClickListener{
        void onCartClick(int position, ImageView ivPlus, ImageView ivMinus);
    }

    public interface PositionListener{
        void onPositionChanged(int position);
    }

    public interface ImageClickListener{
        void onImageClick(int position, ImageView imageView);
    }

    public ProductAdapter2(Context context, List<ProductModel> products, ProductClickListener listener, CartClickListener cartListener) {
        this.products = products;
        this.clickListener = listener;
        this.cartListener = cartListener;
        this.context = context;
        currencyHelper = new AppUtils(this.context);
        app = App.getInstance();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.bind(products.get(position), clickListener, cartListener, position);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_similor_product_new, parent, false);
        return new ProductViewHolder(view);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout parentLayout, counterLayout;
        private TextView nameView, priceView, countView, addCartView;
        private ImageView imageView, plusView, minusView;

        private RelativeLayout dataLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.llParent);
            nameView = itemView.findViewById(R.id.txtName);
            priceView = itemView.findViewById(R.id.txtPrice);
            imageView = itemView.findViewById(R.id.imgProduct);
            plusView = itemView.findViewById(R.id.imgPlus);
            // Hidden here and again on every bind.
            plusView.setVisibility(View.GONE);
            minusView = itemView.findViewById(R.id.imgMinus);
            countView = itemView.findViewById(R.id.txtCount);
            dataLayout = itemView.findViewById(R.id.rvData);
            addCartView = itemView.findViewById(R.id.txtAddcart);
            counterLayout  = itemView.findViewById(R.id.llCounter);

        }

        public void bind(ProductModel product, ProductClickListener listener, CartClickListener cartListener, int position) {
            nameView.setText(product.getProductName());
            // A null or empty image path clears the view, so a reused row does not keep the
            // previous product's picture.
            if (product.getProductImage() != null && product.getProductImage().length()>0)
            Glide.with(context).load(imageBaseUrl + product.getProductImage()
            ).into(imageView);
            else
            Glide.with(context).clear(imageView);

            // "#0.00" always gives two decimals and at least one integer digit, for example 3.5
            // becomes "$3.50" and 0.5 becomes "$0.50".
            priceView.setText(String.format("%s%s", currencySymbol,""+ new DecimalFormat("#0.00").format(product.getPrice())));

            // Every bind hides the counter views; only the cart listener, which receives the plus
            // and minus views, can change them afterwards.
            plusView.setVisibility(View.GONE);
            minusView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
            dataLayout.setVisibility(View.INVISIBLE);
            addCartView.setVisibility(View.VISIBLE);
            // The listener is checked when the tap happens. A tap vibrates for 50 ms, then reports
            // the position and the plus and minus views.
            addCartView.setOnClickListener(v -> {
                if(cartListener != null) {
                    Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                    cartListener.onCartClick(position, plusView, minusView);
                }
            });

            // Uses the listener passed to bind, which is the constructor's clickListener; it is
            // called without a null check.
            itemView.setOnClickListener(v -> listener.onProductClick(product, imageView, position));
        }
    }

    /**
     * Unlike OrderAdapter.setOrders, this refreshes the whole list at once.
     */
    public void setProducts(ArrayList<ProductModel> products, String ImageBaseUrl){
        this.products = products;
        this.imageBaseUrl = ImageBaseUrl;
        notifyDataSetChanged();
    }

    /**
     * Only "USD", in any case, changes the symbol; any other code keeps the current one.
     */
    public void setCurrency(String cn) {
        if(cn.equalsIgnoreCase("USD")) {
            currencySymbol = AppUtils.getCurrencySymbol("USD");
        }
    }
}
