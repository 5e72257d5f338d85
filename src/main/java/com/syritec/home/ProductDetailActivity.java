/*
 * Shows one product fetched by its alias, lets the user change that product's cart quantity, and
 * lists similar products in a horizontal, paged list with a native ad card. Cart changes take one
 * of two paths, chosen by the "isLogin" preference. Signed-in users go through the server's
 * addToCart and deleteFromCart calls, and the response sets the shown quantity and price. Guests
 * change the model's dbQuantity and persist it through the product repository. After a cart change
 * the code sends the "updateCart" and "CartDialog" local broadcasts, and setupViews starts the ad
 * load and the detail load, whose success fills the filter fields the first similar-products
 * request needs.
 */
package com.syritec.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.adapter.ProductAdapter2;
import com.syritec.data.ProductRepository;
import com.syritec.model.BaseModel;
import com.syritec.model.ProductDetailResponse;
import com.syritec.model.ProductModel;
import com.syritec.model.ProductResponse;
import com.syritec.model.SimilarProductResponse;
import com.syritec.network.ApiClient;
import com.syritec.utils.AppUtils;
import com.syritec.utils.EndlessRecyclerScrollListener;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Product detail page with similar products and add to cart functionality
 */
@EActivity(R.layout.activity_productdetail)
public class ProductDetailActivity extends LocationBaseActivity {

    /**
     * Scrolled back to the top after each detail load, because tapping a similar product reloads
     * this same screen in place.
     */
    @ViewById(R.id.nsMain)
    NestedScrollView scrollView;
    @ViewById(R.id.imgBack)
    ImageView backImage;
    @ViewById(R.id.txtTitle)
    TextView titleText;
    @ViewById(R.id.imgProduct)
    ImageView productImage;
    @ViewById(R.id.txtQty)
    TextView qtyText;
    @ViewById(R.id.txtName)
    TextView nameText;
    @ViewById(R.id.txtDes)
    TextView descriptionText;
    @ViewById(R.id.txtPrice)
    TextView priceText;
    @ViewById(R.id.txtPricePerQty)
    TextView pricePerQtyText;
    @ViewById(R.id.imgMinus)
    ImageView minusImage;
    @ViewById(R.id.txtCount)
    TextView countText;
    @ViewById(R.id.imgPlus)
    ImageView plusImage;
    @ViewById(R.id.txtAddtoCart)
    TextView addToCartText;
    @ViewById(R.id.txtCatName)
    TextView categoryText;
    @ViewById(R.id.rvProduct)
    RecyclerView productList;
    @ViewById(R.id.txtBack)
    TextView backText;
    @ViewById(R.id.rlCartTotal)
    RelativeLayout cartTotalLayout;
    @ViewById(R.id.txtCart)
    TextView cartText;
    /**
     * Alias of the product to show; the similar-product click listener overwrites it before
     * calling loadProductDetail, so the page switches products without a new activity.
     */
    @Extra("product_alias")
    String productAlias;
    /**
     * Only made visible where both detailLoaded and adLoaded are true, so the ad card does not
     * appear above an empty detail page.
     */
    @ViewById(R.id.google_ad_card_2)
    MaterialCardView adCard;
    @ViewById(R.id.ad_view_2)
    UnifiedNativeAdView adView;
    /**
     * Category id of the current product, sent as a filter with each similar-products request;
     * empty until the first successful detail load.
     */
    private String productCode = "";
    /**
     * Type id of the current product, the third filter sent with similar-products requests.
     */
    private String productSku = "";
    /**
     * Starts as the current product's id and, for guests, gets ",id" appended for each locally
     * stored product on every similar-products load; it is reset only by the next detail load.
     */
    private String productIds = "";
    private ProductAdapter2 adapter;
    /**
     * Assigned nowhere in this class; setupViews uses a local LinearLayoutManager for the list
     * instead.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Total similar records reported by the server; compared with the list size to decide whether
     * scrolling should fetch another page, and left unchanged when a response reports 0.
     */
    private int totalCount = 0;
    /**
     * Zero-based page index of the last similar-products request; reset to 0 before the first page
     * and incremented once per load-more.
     */
    private int pageNumber = 0;
    /**
     * Single list shared with the adapter; code here adds to and removes from it directly and then
     * notifies the adapter, so the two never hold separate copies.
     */
    private ArrayList<ProductModel> similarProducts = new ArrayList<>();
    /**
     * Product currently shown; null until the first successful detail response, which is why most
     * handlers check it before touching cart state.
     */
    private ProductModel product = null;
    /**
     * Held in a field so the loaded listener can ask whether the whole batch has finished loading.
     */
    private AdLoader adLoader;
    /**
     * Counts every loadAd call across retries and is never reset, so the retry limit applies for
     * the lifetime of this screen.
     */
    private int adLoadAttempts=0;
    /**
     * Set once the detail response has filled the views; populateAd reads it to decide whether to
     * reveal the ad card.
     */
    private boolean detailLoaded=false;
    /**
     * Set at the end of populateAd; the detail callback reads it, so whichever of the two finishes
     * second shows the card.
     */
    private boolean adLoaded=false;

    /**
     * The symbol of the currency that the last product list stored; the guest prices use it.
     */
    private String storedCurrencySymbol() {
        // The "currency_code" preference is written by loadSimilarProducts on each successful
        // response, so before that response arrives this reads whatever code an earlier list
        // stored.
        return AppUtils.getCurrencySymbol(app.getPreferences().getString("currency_code"));
    }

    /**
     * Change cart product quantity
     *
     * @param isMinusClick whether increase or decrease cart product quantity
     */
    private void changeCartQuantity(final boolean isMinusClick) {
        // Nothing is sent before the detail response has set product.
        if (product == null) {
            return;
        }
        if (AppUtils.isInternetAvailable(ProductDetailActivity.this)) {
            // Builds the signed request parameters, then adds the user id and auth token read from
            // preferences.
            Map<String, String> params = AppUtils.createAuthParams();
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            // Prefers the locally stored copy of the product, falling back to the detail
            // response's own model when there is none.
            ProductModel cartProduct = findCartItem(product);
            if (cartProduct == null) {
                cartProduct = product;
            }
            if (cartProduct != null) {
                try {
                    JSONObject cartObj = new JSONObject();
                    cartObj.put("iProductId", cartProduct.getProductId());
                    // A null userQuantity means the product is not in the cart yet, so either
                    // button sends a quantity of 1.
                    if (cartProduct.getUserQuantity() != null) {
                        if (isMinusClick) {
                            // Decrementing from "1" deletes the item rather than sending a
                            // quantity of 0; the return skips the addToCart request.
                            if (cartProduct.getUserQuantity().equals("1")) {
                                removeFromCart();
                                return;
                            }
                            // The server receives the new absolute quantity, not a delta: a cart
                            // quantity of "3" sends "2".
                            cartObj.put("iQuantity", String.valueOf(Integer.parseInt(cartProduct.getUserQuantity()) - 1));
                        } else {
                            if (cartProduct.getUserQuantity() == null) {
                                cartProduct.setUserQuantity("0");
                            }
                            int cartQuantity = Integer.parseInt(cartProduct.getUserQuantity());
                            // Stock check before incrementing: with stock 5 and cart quantity 5
                            // the user gets an alert and no request; with cart quantity 4 the
                            // request carries "5".
                            if (Integer.parseInt(cartProduct.getQuantity()) <= cartQuantity) {
                                locationUtils.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                                return;
                            } else {
                                cartObj.put("iQuantity", String.valueOf(Integer.parseInt(cartProduct.getUserQuantity()) + 1));
                            }
                        }
                    } else {
                        cartObj.put("iQuantity", "1");
                    }
                    // Price and alias travel with the id and quantity as a one-element JSON array
                    // under "cart_items".
                    cartObj.put("price", cartProduct.getPrice());
                    cartObj.put("vAlias", cartProduct.getAlias());
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(cartObj);
                    locationUtils.logMessage("ADD TO CART item is" + jsonArray.toString());
                    params.put("cart_items", jsonArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            locationUtils.logMessage("<<callAddToCart>>" + params.get("cart_items"));
            // The same addToCart endpoint handles both increments and decrements, because the
            // quantity sent is absolute.
            Call<ProductResponse> mCall = ApiClient.getInstance().addToCart(params);
            mCall.enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // Only a status of 1 changes anything; other statuses in a successful
                            // response leave the screen as it was.
                            if (response.body().getResponseStatus() == 1) {
                                // App-wide cart count, points and total come from the server so
                                // other screens read the same totals.
                                app.cartCount = response.body().getCartCount();
                                app.points = response.body().getPoints();
                                app.totalAmount = response.body().getTotalAmount();

                                // The first product in the response is taken as this product's new
                                // server-side quantity.
                                product.setUserQuantity(response.body().getProducts().get(0).getUserQuantity());

                                int cartQuantity;
                                // A null quantity in the response counts as 0, which also flips
                                // the button back to "add to cart".
                                if (response.body().getProducts().get(0).getUserQuantity() == null) {
                                    cartQuantity = 0;
                                } else {
                                    cartQuantity = Integer.parseInt(response.body().getProducts().get(0).getUserQuantity());
                                }
                                countText.setText(String.valueOf(cartQuantity));
                                qtyText.setText(String.valueOf(cartQuantity));
                                if (cartQuantity > 0) {
                                    addToCartText.setText(R.string.remove_from_cart);
                                } else {
                                    addToCartText.setText(getString(R.string.add_to_cart));
                                }
                                // Line price is unit price times quantity: a price of 12.5 with
                                // quantity 3 shows 37.50, prefixed by the symbol for the
                                // response's currency code.
                                float previousPrice = response.body().getProducts().get(0).getPrice() * cartQuantity;
                                priceText.setText(AppUtils.getCurrencySymbol(response.body().getCurrencyCode()) + new DecimalFormat("#0.00").format(previousPrice));
                                // Tells any listening cart dialog and cart views to refresh from
                                // the app-wide totals.
                                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("CartDialog"));
                                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("updateCart"));
                            }
                        } else {
                            // For non-2xx replies the error body is parsed as a BaseModel to show
                            // its message; any parse or read failure is only printed.
                            Gson gson = new GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {
                                baseModel = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                Toast.makeText(ProductDetailActivity.this, baseModel.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    locationUtils.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Change cart quantity of a similar product; on success it is removed from the list
     */
    private void changeSimilarItemQuantity(final int pos, final boolean isMinusClick) {
        // Same flow as changeCartQuantity but for the similar product at pos; the only caller
        // shown passes false, so it adds one unit.
        if (AppUtils.isInternetAvailable(ProductDetailActivity.this)) {
            Map<String, String> params = AppUtils.createAuthParams();
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            // The stored copy, when present, supplies the current quantity used in the stock check
            // below.
            ProductModel cartProduct = findCartItem(similarProducts.get(pos));
            if (cartProduct == null) {
                cartProduct = similarProducts.get(pos);
            }
            if (cartProduct != null) {
                try {
                    JSONObject cartObj = new JSONObject();
                    cartObj.put("iProductId", cartProduct.getProductId());
                    if (isMinusClick) {
                        // Decrementing from "1" hands off to removeSimilarFromCart instead of
                        // sending 0.
                        if (cartProduct.getUserQuantity().equals("1")) {
                            removeSimilarFromCart(pos);
                            return;
                        }
                        cartObj.put("iQuantity", String.valueOf(Integer.parseInt(cartProduct.getUserQuantity()) - 1));
                    } else {
                        if (cartProduct.getUserQuantity() == null) {
                            cartProduct.setUserQuantity("0");
                        }
                        int cartQuantity = Integer.parseInt(cartProduct.getUserQuantity());
                        // Stock check: with stock 2 and a stored quantity of 2, the alert shows
                        // and no request is sent.
                        if (Integer.parseInt(cartProduct.getQuantity()) <= cartQuantity) {
                            locationUtils.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                            return;
                        } else {
                            cartObj.put("iQuantity", String.valueOf(Integer.parseInt(cartProduct.getUserQuantity()) + 1));
                        }
                    }
                    cartObj.put("price", cartProduct.getPrice());
                    cartObj.put("vAlias", cartProduct.getAlias());
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(cartObj);
                    locationUtils.logMessage("ADD TO CART item is" + jsonArray.toString());
                    params.put("cart_items", jsonArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            locationUtils.logMessage("<<callAddToCart>>" + params.get("cart_items"));
            // Both models are captured now because the list can change before the asynchronous
            // response arrives.
            final ProductModel finalCartProduct = cartProduct;
            final ProductModel similarItem = similarProducts.get(pos);
            Call<ProductResponse> mCall = ApiClient.getInstance().addToCart(params);
            mCall.enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // Unlike the main product's flow, app-wide totals are copied before
                            // the status check, so any successful HTTP reply updates them.
                            app.cartCount = response.body().getCartCount();
                            app.points = response.body().getPoints();
                            app.totalAmount = response.body().getTotalAmount();
                            if (response.body().getResponseStatus() == 1) {
                                // Shows the "added to cart" banner for 3000 ms; INVISIBLE rather
                                // than GONE keeps the layout from shifting when it hides.
                                cartTotalLayout.setVisibility(View.VISIBLE);
                                // Signed-in users see the list item's name, guests the stored
                                // copy's name; these are the same object when no stored copy was
                                // found.
                                if (app.getPreferences().getBoolean("isLogin")) {
                                    cartText.setText(similarItem.getProductName() + " " + getResources().getString(R.string.added_to_cart).toLowerCase());
                                } else {
                                    cartText.setText(finalCartProduct.getProductName() + " " + getResources().getString(R.string.added_to_cart).toLowerCase());
                                }
                                new android.os.Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        cartTotalLayout.setVisibility(View.INVISIBLE);
                                    }
                                }, 3000);
                                // Passes the cart product to the same component that find and
                                // loadAll use, so the stored copy is dropped after the server
                                // accepts the item.
                                getAppComponent().remove(finalCartProduct);
                                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("CartDialog"));
                                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("updateCart"));

                                // Removes the tapped item by looking up its current index, since
                                // the list may have changed between the tap and this response.
                                int index = similarProducts.indexOf(similarItem);
                                if (index >= 0) {
                                    similarProducts.remove(index);
                                    adapter.notifyItemRemoved(index);
                                }
                                // A full rebind follows the removal so the remaining items redraw
                                // with current data.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {

                                baseModel = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                Toast.makeText(ProductDetailActivity.this, baseModel.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    locationUtils.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Remove a similar product from cart
     */
    private void removeSimilarFromCart(final int pos) {
        // Reads the product id at pos synchronously, so the request targets the item that was at
        // that position when tapped.
        if (AppUtils.isInternetAvailable(ProductDetailActivity.this)) {
            final Map<String, String> params = AppUtils.createAuthParams();
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            params.put("iProductId", similarProducts.get(pos).getProductId());

            locationUtils.logMessage("<<callDeleteFromCart>>" + params.get("iProductId"));
            Call<BaseModel> mCall = ApiClient.getInstance().deleteFromCart(params);
            mCall.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {

                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                app.cartCount = response.body().getCartCount();
                                app.points = response.body().getPoints();
                                app.totalAmount = response.body().getTotalAmount();
                                // Clearing userQuantity puts the item back in the "not in cart"
                                // state; the rebind below redraws it.
                                similarProducts.get(pos).setUserQuantity(null);
                                adapter.notifyItemRemoved(pos);
                                adapter.notifyDataSetChanged();
                                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("CartDialog"));
                                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("updateCart"));
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {

                                baseModel = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                Toast.makeText(ProductDetailActivity.this, baseModel.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    locationUtils.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Remove item from cart
     */
    private void removeFromCart() {
        // Deletes the current product from the server cart; product must already be set, because
        // its id is read here without a check.
        if (AppUtils.isInternetAvailable(ProductDetailActivity.this)) {
            final Map<String, String> params = AppUtils.createAuthParams();
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            params.put("iProductId", product.getProductId());

            locationUtils.logMessage("<<callDeleteFromCart>>" + params.get("iProductId"));
            Call<BaseModel> mCall = ApiClient.getInstance().deleteFromCart(params);
            mCall.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {

                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                app.cartCount = response.body().getCartCount();
                                app.points = response.body().getPoints();
                                app.totalAmount = response.body().getTotalAmount();
                                // Resets every cart widget to the empty state: null quantity, both
                                // counters "0", the add label, and a price of the symbol plus "0".
                                product.setUserQuantity(null);
                                countText.setText("0");
                                qtyText.setText("0");
                                addToCartText.setText(getString(R.string.add_to_cart));
                                // Re-enables the button so the user can add the product again.
                                addToCartText.setClickable(true);
                                addToCartText.setEnabled(true);
                                priceText.setText(AppUtils.getCurrencySymbol(response.body().getCurrencyCode()) + "0");
                                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("CartDialog"));
                                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("updateCart"));
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {

                                baseModel = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                Toast.makeText(ProductDetailActivity.this, baseModel.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    locationUtils.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Fetches the product named by productAlias for the current user and fills every detail view
     * from the response; it also seeds the similar-products filters and, when the list is empty,
     * loads its first page.
     */
    private void loadProductDetail() {
        if (AppUtils.isInternetAvailable(ProductDetailActivity.this)) {
            final Map<String, String> params = AppUtils.createAuthParams();
            locationUtils.showLoader();
            locationUtils.logMessage("<<callGetProductDetail>>" + productAlias);
            // The signing values are passed as separate query arguments rather than as a map,
            // alongside the alias and user id.
            Call<ProductDetailResponse> mCall = ApiClient.getInstance().getProductDetail(params.get("timestamp"), params.get("nonce"), params.get("token"), productAlias, app.getPreferences().getString("userId"));
            mCall.enqueue(new Callback<ProductDetailResponse>() {
                @Override
                public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {

                    locationUtils.dismissLoaderDialog();

                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                // Stored first so that cart buttons and sharing work as soon as
                                // the views are filled.
                                product = response.body().getProduct();
                                if (response.body().getProduct().getProductImage() != null) {
                                    Glide.with(ProductDetailActivity.this).load(response.body().getProduct().getProductImage()).
                                            placeholder(R.drawable.product_placeholder).into(productImage);
                                }
                                nameText.setText(response.body().getProduct().getProductName());
                                categoryText.setText(response.body().getProduct().getCategoryName());
                                // Html.fromHtml followed by toString drops the markup, so the
                                // description shows as plain text.
                                descriptionText.setText(Html.fromHtml(response.body().getProduct().getShortDesc()).toString());
                                // Per-unit line: the item_1 label, then the currency symbol and
                                // the raw unit price.
                                pricePerQtyText.setText(getString(R.string.item_1) + " " + AppUtils.getCurrencySymbol(response.body().getCurrencyCode()) + response.body().getProduct().getPrice());
                                int cartQuantity = 0;
                                // Guests take their quantity from the local store through
                                // syncCartQuantity; signed-in users take it from the server's
                                // userQuantity.
                                if (!app.getPreferences().getBoolean("isLogin")) {
                                    syncCartQuantity(response.body().getProduct());
                                    if (response.body().getProduct().getDbQuantity() != null) {
                                        cartQuantity = Integer.parseInt(response.body().getProduct().getDbQuantity());
                                    }
                                } else {
                                    if (response.body().getProduct().getUserQuantity() != null)
                                        cartQuantity = Integer.parseInt(response.body().getProduct().getUserQuantity());
                                }
                                // Line price is unit price times cart quantity, so a product not
                                // in the cart shows the symbol followed by 0.00.
                                float previousPrice = response.body().getProduct().getPrice() * cartQuantity;
                                priceText.setText(AppUtils.getCurrencySymbol(response.body().getCurrencyCode()) + new DecimalFormat("#0.00").format(previousPrice));
                                // Product, category and type ids become the filters for the
                                // similar-products request.
                                productIds = response.body().getProduct().getProductId();
                                productCode = response.body().getProduct().getCategoryId();
                                productSku = response.body().getProduct().getTypeId();
                                // Loads the first page only when the list is empty; tapping the
                                // last remaining similar product empties it, so that tap reloads
                                // the list for the new product.
                                if (similarProducts.size() == 0) {
                                    similarProducts.clear();
                                    pageNumber = 0;
                                    totalCount = 0;
                                    loadSimilarProducts(false, pageNumber);
                                }
                                // Guests get a second sync, which also refreshes the counters;
                                // signed-in users get counters and label set from the server
                                // quantity here.
                                if (!app.getPreferences().getBoolean("isLogin")) {
                                    syncCartQuantity(response.body().getProduct());
                                } else {
                                    int quantity;
                                    if (response.body().getProduct().getUserQuantity() == null) {
                                        quantity = 0;
                                    } else {
                                        quantity = Integer.parseInt(response.body().getProduct().getUserQuantity());
                                    }
                                    countText.setText(String.valueOf(quantity));
                                    qtyText.setText(String.valueOf(quantity));
                                    if (quantity > 0) {
                                        addToCartText.setText(getString(R.string.remove_from_cart));
                                    } else {
                                        addToCartText.setText(getString(R.string.add_to_cart));
                                        addToCartText.setClickable(true);
                                        addToCartText.setEnabled(true);
                                    }
                                }

                                // Returns to the top so a product opened from the similar list is
                                // seen from its image down.
                                scrollView.scrollTo(0, 0);

                                // Marks the detail as shown and reveals the ad card if populateAd
                                // has already run.
                                detailLoaded=true;
                                if(adLoaded){
                                    adCard.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A status other than 1 in a successful reply shows the server's
                                // message and leaves the views as they were.
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {

                                baseModel = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                locationUtils.showSimpleAlert(baseModel.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Requests one page of products similar to the current one; isLoadMore decides whether the
     * page replaces the list or is appended to it.
     */
    private void loadSimilarProducts(final boolean isLoadMore, final int page) {
        if (AppUtils.isInternetAvailable(ProductDetailActivity.this)) {
            Map<String, String> params = AppUtils.createAuthParams();
            locationUtils.logMessage("<<Product Detail callSimilarProductList>>" + page);
            // Only later pages show the loader; the first page arrives while the detail loader is
            // already up.
            if (page != 0) {
                locationUtils.showLoader();
            }

            // For guests, ids of locally stored products are appended to productIds, and the
            // request below sends productIds as read at that moment.
            if (!app.getPreferences().getBoolean("isLogin")) {
                getAppComponent().loadAll(new ProductRepository.ProductListCallback() {
                    @Override
                    public void onResult(List<ProductModel> productList) {
                        for (int i = 0; i < productList.size(); i++) {
                            productIds = productIds + "," + productList.get(i).getProductId();
                        }
                    }
                });
            }
            // Sends page number, user id and the three filters gathered from the detail response.
            Call<SimilarProductResponse> mCall = ApiClient.getInstance().getSimilarProducts(params.get("timestamp"), params.get("nonce"), params.get("token"), String.valueOf(page), app.getPreferences().getString("userId"), productIds, productCode, productSku);
            mCall.enqueue(new Callback<SimilarProductResponse>() {
                @Override
                public void onResponse(Call<SimilarProductResponse> call, Response<SimilarProductResponse> response) {

                    locationUtils.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                // A total of 0 keeps the previous value, so load-more decisions
                                // use the last non-zero total.
                                if (response.body().getTotalRecord() != 0) {
                                    totalCount = response.body().getTotalRecord();
                                }
                                // The first page replaces the list; load-more pages are appended
                                // after the items already shown.
                                if (!isLoadMore)
                                    similarProducts.clear();
                                similarProducts.addAll(response.body().getProducts());

                                // Guests see their stored quantities on the newly added items.
                                if (!app.getPreferences().getBoolean("isLogin")) {
                                    syncSimilarCartQuantities();
                                }

                                // The currency code is given to the adapter and saved to
                                // preferences, where storedCurrencySymbol reads it for guest price
                                // labels.
                                adapter.setCurrency(response.body().getCurrencyCode());
                                app.getPreferences().putString("currency_code", response.body().getCurrencyCode());
                                // The adapter receives the same list reference plus the image base
                                // path from this response.
                                adapter.setProducts(similarProducts, response.body().getProductImagePath());
                                adapter.notifyDataSetChanged();
                            } else if (response.body().getResponseStatus() != 0) {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {
                                // An HTTP error empties the list; the error body is parsed but its
                                // message is not shown.
                                similarProducts.clear();
                                adapter.notifyDataSetChanged();
                                baseModel = gson.fromJson(response.errorBody().string(), BaseModel.class);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SimilarProductResponse> call, Throwable t) {
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Each call counts as one attempt, builds a loader for unified native ads from the ad unit id
     * resource, and requests a batch.
     */
    private void loadAd() {
        adLoadAttempts++;
        String adUnitId = getResources().getString(R.string.ad_unit_id);
        AdLoader.Builder builder = new AdLoader.Builder(ProductDetailActivity.this, adUnitId);

        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    // OnUnifiedNativeAdLoadedListener implementation.
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Populates the view only once the loader reports the batch complete, so
                        // only one ad of the batch is displayed.
                        if (!adLoader.isLoading()) {
                            populateAd(unifiedNativeAd);
                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                // Retry, and log once the retries are used up
                if(adLoadAttempts<=3){
                    loadAd();
                }else{
                    FirebaseCrashlytics.getInstance().log("Admob load failed in product_details after 3 tries, message: "+errorCode.getMessage());
                }
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
                .build()).build();

        // Asks for up to two ads in one batch; the listener above waits until the batch finishes.
        adLoader.loadAds(new AdRequest.Builder().build(),2);
    }

    /**
     * Looks the product up in the local store; callers treat a null result as "not stored" and
     * fall back to the given model.
     */
    private ProductModel findCartItem(ProductModel product) {
        return getAppComponent().find(product);
    }

    @Click
    void onBackClicked() {

        onBackPressed();
    }

    /**
     * Signed-in users go through the server; guests change local state, where a quantity above 1
     * drops by one and 1 clears the item, then the repository and listeners are told.
     */
    @Click
    void onMinusClicked() {
        if (app.getPreferences().getBoolean("isLogin")) {
            changeCartQuantity(true);
        } else {
            if (product != null) {
                // With no stored quantity nothing changes locally, but the views, the repository
                // and the broadcasts are still updated.
                if (product.getDbQuantity() != null && product.getDbQuantity().length() > 0) {
                    int quantity = Integer.parseInt(product.getDbQuantity());
                    if (quantity > 1) {
                        // Example: a stored "3" becomes "2" and the price shows two units, such as
                        // 2 x 4.00 = 8.00.
                        product.setDbQuantity(String.valueOf(--quantity));
                        float previousPrice = product.getPrice() * quantity;
                        priceText.setText(storedCurrencySymbol() + new DecimalFormat("#0.00").format(previousPrice));
                    } else {
                        // Removing the last unit shows a price of 0 and clears dbQuantity, which
                        // updateCartViews turns into the "add to cart" state.
                        priceText.setText(storedCurrencySymbol() + 0);
                        product.setDbQuantity(null);
                    }
                }
                updateCartViews();
                // false marks a decrease for the repository.
                app.getProductRepository().updateQuantity(false, product);

                Intent intent = new Intent("updateCart");
                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(intent);
                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("CartDialog"));

            }
        }
    }

    /**
     * Signed-in users go through the server; guests increment dbQuantity locally while staying
     * within the stock figure in getQuantity.
     */
    @Click
    void onPlusClicked() {
        if (app.getPreferences().getBoolean("isLogin")) {
            changeCartQuantity(false);
        } else {
            if (product != null) {
                // A missing or empty stock value counts as out of stock.
                if (product.getQuantity() != null && product.getQuantity().length() > 0) {
                    int stockQuantity = Integer.parseInt(product.getQuantity());
                    if (product.getDbQuantity() != null && product.getDbQuantity().length() > 0) {
                        int previousQuantity = Integer.parseInt(product.getDbQuantity());
                        previousQuantity++;
                        // Example: stock 4 with stored quantity 4 tries 5, which fails the check
                        // and shows the alert; stored 3 becomes 4.
                        if (stockQuantity >= previousQuantity) {
                            product.setDbQuantity(String.valueOf(previousQuantity));
                            updateCartViews();
                            app.getProductRepository().updateQuantity(true, product);
                            float previousPrice = product.getPrice() * previousQuantity;
                            priceText.setText(storedCurrencySymbol() + new DecimalFormat("#0.00").format(previousPrice));
                        } else {
                            locationUtils.showSimpleAlert("Out of Stock!!");
                        }

                    } else if (stockQuantity >= 1) {
                        float previousPrice = product.getPrice() * 1;
                        priceText.setText(storedCurrencySymbol() + new DecimalFormat("#0.00").format(previousPrice));
                        product.setDbQuantity("1");
                        updateCartViews();
                        app.getProductRepository().updateQuantity(true, product);
                    } else {
                        locationUtils.showSimpleAlert("Out of Stock!!");
                    }
                } else {
                    locationUtils.showSimpleAlert("Out of Stock!!");
                }
            }
            // For guests, the broadcasts are sent on each tap, including taps blocked by stock or
            // made before product is set.
            Intent intent = new Intent("updateCart");
            LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(intent);
            LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("CartDialog"));
        }
    }

    /**
     * Shares the product image with its name and description: the image is downloaded as a bitmap,
     * written as a PNG to the app's external files directory, and exposed through a FileProvider
     * URI.
     */
    @Click
    void onShareClicked() {

        locationUtils.hideKeyboard(ProductDetailActivity.this);
        // Sharing needs the loaded product for its image URL, name and description.
        if (product == null) {
            return;
        }
        Glide.with(this)
                .asBitmap()
                .load(product.getProductImage()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // The name is fixed, so each share overwrites the same file instead of creating a
                // new one.
                String name = getPackageName() + "share.png";
                File file = new File(getExternalFilesDir(null), name);
                try {
                    // createNewFile returns false when the file exists; the FileOutputStream below
                    // truncates it either way.
                    file.createNewFile();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, bytes);
                    byte[] bitmapdata = bytes.toByteArray();
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(bitmapdata);
                    fos.flush();
                    fos.close();

                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The authority is the package name plus ".provider", which must match a provider
                // declared for this app; the URI is built even if writing failed.
                Uri bmpUri = FileProvider.getUriForFile(ProductDetailActivity.this,
                        getApplicationContext().getPackageName() + ".provider", file);
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, product.getProductName() + "\n\n" + Html.fromHtml(product.getShortDesc()));
                share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                // ACTION_SEND with an image type lets the system chooser offer apps that accept an
                // image plus text.
                share.setType("image/*");
                startActivity(share);
            }


        });

    }

    /**
     * Runs once the annotated views are bound: records the screen view, sets up the
     * similar-products list and its listeners, then starts the ad load and the detail load.
     */
    @AfterViews
    void setupViews() {

        // Sends a screen-view hit under this screen's name to the default analytics tracker.
        Tracker tracker = app.getDefaultTracker();

        // Set screen name.
        tracker.setScreenName("ProductDetailActivity");

        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        titleText.setText("Home Essentials");
        // Horizontal layout; the same manager is passed to the endless scroll listener so it can
        // read visible positions.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProductDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        productList.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so vertical drags over the list scroll the outer
        // NestedScrollView.
        productList.setNestedScrollingEnabled(false);
        productList.setHasFixedSize(true);
        addToCartText.setVisibility(View.VISIBLE);
        // Hides the floating SalesIQ launcher while this screen is open.
        ZohoSalesIQ.showLauncher(false);

        // The adapter receives the shared similarProducts list, so later changes to that list show
        // after a notify call.
        adapter = new ProductAdapter2(ProductDetailActivity.this, similarProducts, new ProductAdapter2.ProductClickListener() {
            @Override
            public void onProductClick(ProductModel item, View v, int position) {
                // Switches the page to the tapped product and removes it from the list, since it
                // is now the product shown above.
                ProductDetailActivity.this.productAlias = item.getAlias();
                loadProductDetail();
                similarProducts.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
            }
        }, new ProductAdapter2.CartClickListener() {
            @Override
            public void onCartClick(int position, ImageView img, ImageView imgZoom) {

                // Signed-in users go through the server; guests add one unit locally, and in both
                // cases the item leaves the list once added.
                if (app.getPreferences().getBoolean("isLogin")) {
                    changeSimilarItemQuantity(position, false);
                } else {
                    final ProductModel product = similarProducts.get(position);
                    // For guests the banner appears before the stock check, so it shows even when
                    // the add is then refused as out of stock.
                    cartTotalLayout.setVisibility(View.VISIBLE);
                    cartText.setText(product.getProductName() + " " + getResources().getString(R.string.added_to_cart).toLowerCase());
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            cartTotalLayout.setVisibility(View.INVISIBLE);
                        }
                    }, 3000);


                    if (product.getQuantity() != null && product.getQuantity().length() > 0) {
                        int stockQuantity = Integer.parseInt(product.getQuantity());
                        if (product.getDbQuantity() != null && product.getDbQuantity().length() > 0) {
                            int previousQuantity = Integer.parseInt(product.getDbQuantity());
                            previousQuantity++;
                            // Example: stock 3 with a stored quantity of 2 becomes 3 and the item
                            // is removed from the list; a stored 3 would instead show the alert.
                            if (stockQuantity >= previousQuantity) {
                                product.setDbQuantity(String.valueOf(previousQuantity));
                                app.getProductRepository().updateQuantity(true, product);
                                // Added items leave the similar list, so the list only offers
                                // products that were not just put in the cart.
                                similarProducts.remove(position);
                                adapter.notifyItemRemoved(position);
                                adapter.notifyDataSetChanged();
                            } else {
                                locationUtils.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                            }
                        } else if (stockQuantity >= 1) {
                            product.setDbQuantity("1");
                            app.getProductRepository().updateQuantity(true, product);
                            similarProducts.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyDataSetChanged();
                        } else {
                            locationUtils.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                        }
                    } else {
                        locationUtils.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                    }
                    Intent intent = new Intent("updateCart");
                    LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(intent);
                    LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("CartDialog"));
                }
            }
        });
        productList.setAdapter(adapter);
        // Fetches the next page while the server total exceeds what is loaded: with a total of 25
        // and 20 items shown, page 1 is requested.
        productList.addOnScrollListener(new EndlessRecyclerScrollListener(linearLayoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                locationUtils.logMessage("load more");
                if (totalCount > similarProducts.size()) {
                    pageNumber = pageNumber + 1;
                    loadSimilarProducts(true, pageNumber);
                }
            }
        });

        // The ad and the detail load run in parallel; the detailLoaded and adLoaded flags decide
        // when the ad card appears.
        loadAd();
        loadProductDetail();

    }

    /**
     * Closes the screen directly; both back controls route here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reflects the guest quantity in the counters and button label; product must be non-null,
     * since its dbQuantity is read without a check.
     */
    void updateCartViews() {
        // Any non-empty dbQuantity counts as in the cart and shows the remove label.
        if (product.getDbQuantity() != null && product.getDbQuantity().length() > 0) {
            countText.setText(String.valueOf(product.getDbQuantity()));
            qtyText.setText(String.valueOf(product.getDbQuantity()));
            addToCartText.setText(getString(R.string.remove_from_cart));
        } else {
            countText.setText(String.valueOf(0));
            qtyText.setText(String.valueOf(0));
            addToCartText.setText(getString(R.string.add_to_cart));
        }
    }

    /**
     * Binds the ad's asset views inside adView, fills them from the loaded ad, and hides optional
     * assets the ad lacks.
     */
    private void populateAd(UnifiedNativeAd nativeAd) {
        if(nativeAd!=null){
            // Set the media view.
            MediaView mediaView = adView.findViewById(R.id.ad_media_2);
            // Each asset view must be registered with the ad view before setNativeAd so clicks and
            // impressions are tracked against it.
            adView.setMediaView(mediaView);

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline_2));
            adView.setBodyView(adView.findViewById(R.id.ad_body_2));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_2));
            adView.setIconView(adView.findViewById(R.id.ad_icon_2));
            adView.setPriceView(adView.findViewById(R.id.ad_price_2));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars_2));
            adView.setStoreView(adView.findViewById(R.id.ad_store_2));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser_2));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // Optional assets are hidden when missing.
            NativeAd.Image icon = nativeAd.getIcon();

            // Optional assets use INVISIBLE, so the card keeps the same layout whether or not they
            // are present.
            if (icon == null) {
                adView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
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

            // Assign the native ad to the ad view.
            adView.setNativeAd(nativeAd);

            // Shows the card only once the detail is on screen; otherwise the detail callback
            // shows it later.
            if(detailLoaded){
                adCard.setVisibility(View.VISIBLE);
            }
        }
        // Set even when nativeAd is null, so a later detail load can still reveal the card.
        adLoaded=true;
    }

    /**
     * Copies each stored guest quantity onto the matching list item: a positive stored value is
     * copied, a null or empty one clears the item's quantity, and items with no stored copy are
     * left as they are.
     */
    private void syncSimilarCartQuantities() {
        for (int i = 0; i < similarProducts.size(); i++) {
            ProductModel dbProduct = getAppComponent().find(similarProducts.get(i));
            if (dbProduct != null) {
                if (dbProduct.getDbQuantity() != null && dbProduct.getDbQuantity().length() > 0) {
                    // A stored "0" is neither copied nor cleared, so the item keeps whatever
                    // quantity the response gave it.
                    if (Integer.valueOf(dbProduct.getDbQuantity()).intValue() > 0) {
                        similarProducts.get(i).setDbQuantity(dbProduct.getDbQuantity());
                    }
                } else {
                    similarProducts.get(i).setDbQuantity(null);
                }
            }
        }
    }

    /**
     * Same rule as syncSimilarCartQuantities for a single product, then refreshes the counters and
     * label from the result.
     */
    private void syncCartQuantity(ProductModel product) {
        ProductModel dbProduct = getAppComponent().find(product);
        if (dbProduct != null) {
            if (dbProduct.getDbQuantity() != null && dbProduct.getDbQuantity().length() > 0) {
                if (Integer.valueOf(dbProduct.getDbQuantity()).intValue() > 0) {
                    product.setDbQuantity(dbProduct.getDbQuantity());
                }
            } else {
                product.setDbQuantity(null);
            }
        }
        updateCartViews();
    }

    /**
     * Toggles the product in or out of the cart, with a 50 ms vibration as feedback; the button's
     * current label decides which way.
     */
    @Click
    void onAddToCartClicked() {

        // Get instance of Vibrator from current Context
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for 50 milliseconds
        v.vibrate(50);
        // The label text is the state: the button removes when it reads remove_from_cart and adds
        // otherwise.
        if (addToCartText.getText().toString().equals(getResources().getString(R.string.remove_from_cart))) {
            if (app.getPreferences().getBoolean("isLogin")) {
                removeFromCart();
            } else {
                if (product != null) {
                    // Guest removal clears the stored quantity and shows a price of 0; the
                    // repository then gets a decrease.
                    if (product.getDbQuantity() != null && product.getDbQuantity().length() > 0) {
                        {
                            product.setDbQuantity(null);
                            priceText.setText(storedCurrencySymbol() + 0);
                        }
                    }
                    updateCartViews();
                    app.getProductRepository().updateQuantity(false, product);
                    Intent intent = new Intent("updateCart");
                    LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(intent);
                    LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("CartDialog"));

                }
            }
        } else {
            if (product != null) {

                // Adding when already in the cart changes nothing for guests except the
                // broadcasts; a new item starts at 1 if stock allows.
                if (app.getPreferences().getBoolean("isLogin")) {
                    changeCartQuantity(false);
                } else {

                    if (product.getQuantity() != null && product.getQuantity().length() > 0) {
                        int stockQuantity = Integer.parseInt(product.getQuantity());
                        if (product.getDbQuantity() != null && product.getDbQuantity().length() > 0) {


                        } else if (stockQuantity >= 1) {
                            float previousPrice = product.getPrice() * 1;
                            priceText.setText(storedCurrencySymbol() + new DecimalFormat("#0.00").format(previousPrice));
                            product.setDbQuantity("1");
                            updateCartViews();
                            app.getProductRepository().updateQuantity(true, product);
                        } else {
                            locationUtils.showSimpleAlert("Out of Stock!!");
                        }
                    } else {
                        locationUtils.showSimpleAlert("Out of Stock!!");
                    }
                }
                // For guests and signed-in users alike, these broadcasts go out on each add tap
                // once product is set.
                Intent intent = new Intent("updateCart");
                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(intent);
                LocalBroadcastManager.getInstance(ProductDetailActivity.this).sendBroadcast(new Intent("CartDialog"));
            }
        }
    }

    /**
     * The text back control behaves like the back arrow and simply closes the screen.
     */
    @Click
    void onBackTextClicked() {
        onBackPressed();
    }




}
