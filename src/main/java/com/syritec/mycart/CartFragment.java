package com.syritec.mycart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syritec.R;
import com.syritec.account.AccountDetailActivity_;
import com.syritec.adapter.CartAdapter;
import com.syritec.adapter.ProductAdapter2;
import com.syritec.constants.ApiClient;
import com.syritec.data.ProductRepository.ProductListCallback;
import com.syritec.home.ProductDetailActivity_;
import com.syritec.model.BaseModel;
import com.syritec.model.CheckoutResponse;
import com.syritec.model.ProductModel;
import com.syritec.model.ProductResponse;
import com.syritec.model.SimilarProductResponse;
import com.syritec.utils.AppUtils;
import com.syritec.utils.EndlessRecyclerScrollListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EFragment(R.layout.fragment_mycart)
public class CartFragment extends com.syritec.CartFragment {

    /**
     * Adapter for the suggestion strip, built in initViews; showMinimumAmountDialog attaches the
     * same instance to its own list, so both lists show the same similarProducts data.
     */
    private ProductAdapter2 similarAdapter;
    /**
     * Adapter over cartItems, built in initViews; every network callback that refreshes it depends
     * on initViews having run first.
     */
    private CartAdapter cartAdapter;
    /**
     * Total number of suggestions the server reports; paging asks for another page only while this
     * exceeds similarProducts.size(). It is reset to 0 before each first-page load, and a response
     * reporting 0 leaves the previous value in place.
     */
    private int similarTotal = 0;
    /**
     * Zero-based page index for suggestions; page 0 loads without the loader dialog, and each
     * load-more step adds one.
     */
    private int similarPage = 0;
    /**
     * Total cart record count from the last successful cart load; cart paging stops once
     * cartItems.size() reaches it.
     */
    private int cartTotal = 0;
    /**
     * Cart page index; a nonzero value makes loadCart show the loader. Quantity changes and
     * removals set it back to 0 before reloading.
     */
    private int cartPage = 0;
    @ViewById(R.id.rvSimilarProduct)
    RecyclerView rvSimilarProduct;
    @ViewById(R.id.rvCart)
    RecyclerView rvCart;
    /**
     * Holds the "you will earn N points" sentence, styled by updatePointsText.
     */
    @ViewById(R.id.txtearned)
    TextView txtearned;
    /**
     * txtTotal and txtSubTotal1 always receive the same formatted amount at every place that
     * updates them.
     */
    @ViewById(R.id.txtTotal)
    TextView txtTotal;
    @ViewById(R.id.txtSubTotal1)
    TextView txtSubTotal1;
    /**
     * Clicks reach llCheckoutClicked, whose id AndroidAnnotations takes from the method name once
     * the "Clicked" suffix is dropped.
     */
    @ViewById(R.id.llCheckout)
    FrameLayout llCheckout;
    @ViewById(R.id.llPoints)
    LinearLayout llPoints;
    @ViewById(R.id.txtDes)
    TextView txtDes;
    @ViewById(R.id.txtItemCount)
    TextView txtItemCount;
    /**
     * Clicking this hides the suggestion strip, see onCloseListClicked.
     */
    @ViewById(R.id.flCloseList)
    FrameLayout flCloseList;
    @ViewById(R.id.imgCloseList)
    ImageView imgCloseList;
    @ViewById(R.id.txtAddedToCart)
    TextView txtAddedToCart;
    /**
     * Banner shown when a product is added, and hidden again 3000 ms later by a posted Runnable.
     */
    @ViewById(R.id.rlCartTotal)
    RelativeLayout rlCartTotal;
    @ViewById(R.id.txtCart)
    TextView txtCart;
    /**
     * Set in onAttach by casting the context, so the hosting activity must implement CartHost.
     */
    CartHost host;
    /**
     * Captured in initViews and used by onCloseListClicked to resolve colours.
     */
    private Context activity;
    /**
     * categoryIds, typeIds and productIds are comma-terminated lists of distinct ids, such as
     * "3,7,", rebuilt after each cart load; they stay null when the cart is empty.
     */
    private String categoryIds = null;
    private String typeIds = null;
    private String productIds = null;
    /**
     * Currency code from the last server response; it is passed to the cart adapter and to
     * checkout, and stays empty until the first response arrives.
     */
    private String currencyCode = "";
    /**
     * The four shop fields are filled by loadCart and forwarded unchanged as extras to the
     * checkout screen.
     */
    private boolean isShopClosed;
    private Long shopOpeningTime;
    private String shopOpeningTimeSchedule;
    private String shopClosingTimeSchedule;
    /**
     * Set by setUserVisibleHint; a reload happens only when this and isStarted are both true.
     */
    private boolean isVisibleToUser;
    private boolean isStarted;
    /**
     * Image path taken from the last similar-products response and handed to
     * cartAdapter.setProducts; it stays null until that response arrives.
     */
    private String cartKey = null;
    /**
     * Cleared when a cart request starts and set again only when a 2xx response comes back; while
     * it is false, cart paging makes no new request, so requests cannot overlap.
     */
    private boolean canLoadMore = true;
    /**
     * True when any item from the last server cart load has idProof "YES"; loadCart recomputes it
     * and loadLocalCart leaves it as it is.
     */
    private boolean requiresVerification = false;

    /**
     * Backing list of similarAdapter; it is changed in place and the adapter is then notified.
     */
    private ArrayList<ProductModel> similarProducts = new ArrayList<>();
    /**
     * Backing list of cartAdapter; it is changed in place, never replaced, so the adapter keeps
     * seeing the same list.
     */
    private List<ProductModel> cartItems = new ArrayList<>();

    /**
     * Returns a MyCartFragment instance; for this to compile, that type must be assignable to this
     * class.
     */
    public static CartFragment newInstance() {
        return new MyCartFragment();
    }

    /**
     * Opens a bottom-anchored dialog stating the minimum order amount, formatted to two decimals
     * (25 becomes "25.00") after the currency symbol. When suggestions exist, it reuses
     * similarAdapter in its own horizontal list with its own paging listener, so loading more from
     * the dialog also grows the strip behind it. Otherwise the header and divider stay hidden.
     */
    private void showMinimumAmountDialog(String msg, final double txAmount, String currencySymbol) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        // A transparent window background lets the layout's own background shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_cart_prompt);
        dialog.setCancelable(true);
        // Full width, content height and bottom gravity make the dialog sit as a panel along the
        // bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Dims the screen behind the dialog to 70%, with FLAG_DIM_BEHIND applying the dim amount.
        float dimAmount = 0.7f;
        lp.dimAmount = dimAmount;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView txtok = dialog.findViewById(R.id.txtOk);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        RecyclerView rvProducts = dialog.findViewById(R.id.rvProduct);
        TextView txtHedSimilar = dialog.findViewById(R.id.txtHedSimilar);
        TextView txtmsg = dialog.findViewById(R.id.txtmsg);
        View line = dialog.findViewById(R.id.line);
        // "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 becomes "0.50"
        // and 12 becomes "12.00".
        txtTitle.setText(AppUtils.getCurrencySymbol(currencySymbol) + new DecimalFormat("#0.00").format(txAmount) + " " + getString(R.string.lbl_minimum));
        txtmsg.setText(getString(R.string.msg_minimum_amount) + " " + AppUtils.getCurrencySymbol(currencySymbol) + new DecimalFormat("#0.00").format(txAmount));
        // The suggestion section shows only when at least one suggestion has loaded.
        if (similarProducts.size() > 0) {
            LinearLayoutManager cartLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvProducts.setLayoutManager(cartLayoutManager);
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            rvProducts.setItemAnimator(itemAnimator);
            rvProducts.setAdapter(similarAdapter);
            txtHedSimilar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // Uses the same rule as the strip's listener: ask for the next page only while the
            // server total exceeds what is loaded, with random products when the cart count is 0
            // and similar products otherwise.
            rvProducts.addOnScrollListener(new EndlessRecyclerScrollListener(cartLayoutManager) {
                @Override
                public void onLoadMore(int current_page, int dy) {
                    networkHelper.logMessage("load more");
                    if (similarTotal > similarProducts.size()) {
                        similarPage = similarPage + 1;
                        if (app.cartCount == 0) {
                            loadRandomProducts(true, similarPage, false);
                        } else {
                            networkHelper.logMessage("Similar1");
                            loadSimilarProducts(true, similarPage, false);
                        }
                    }
                }
            });
        } else {
            txtHedSimilar.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // OK only cancels the dialog; it makes no request.
        txtok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Counts rows, not units: three rows of quantity 2 read "3 ITEMS", one row reads "1 ITEM", and
     * a null or empty list reads "0 ITEMS".
     */
    private void updateItemCount() {
        if (cartItems != null && cartItems.size() > 0) {
            txtItemCount.setText(cartItems.size() + (cartItems.size() == 1 ? " ITEM" : " ITEMS"));
        } else {
            txtItemCount.setText("0 ITEMS");
        }
    }

    /**
     * Builds the sentence around app.points and colours the "N points" part green. For points
     * "40", text is "40 points" and the span covers the first occurrence of that text, nine
     * characters long.
     */
    private void updatePointsText() {
        final String text = app.points + " points";
        String untext = getString(R.string.you_will_earn) + text + getString(R.string.points_on_order);
        SpannableString ss2 = new SpannableString(untext);
        ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.green)), untext.indexOf(text), untext.indexOf(text) + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtearned.setText(ss2, TextView.BufferType.SPANNABLE);
    }

    /**
     * For each suggestion, looks up the stored copy. A stored positive quantity is copied onto the
     * row, and an empty or null stored quantity clears the row's quantity. A stored "0" or a
     * missing stored copy leaves the row unchanged.
     */
    private void restoreQuantities() {
        for (int i = 0; i < similarProducts.size(); i++) {
            ProductModel item = getAppComponent().find(similarProducts.get(i));
            if (item != null) {

                if ((item.getDbQuantity() != null && item.getDbQuantity().length() > 0)) {
                    // Integer.valueOf throws NumberFormatException when the stored quantity is not
                    // numeric.
                    if (Integer.valueOf(item.getDbQuantity()) > 0) {
                        similarProducts.get(i).setDbQuantity(item.getDbQuantity());
                    }
                } else {
                    similarProducts.get(i).setDbQuantity(null);
                }
            }
        }
    }

    /**
     * Changes a server cart row by one unit. Minus at quantity "1" opens the removal confirmation
     * instead of sending a request. Plus stops with an out-of-stock alert when the user quantity
     * has reached the stock value. Otherwise it sends the new quantity as a one-element cart_items
     * JSON array to addToCart. On status 1 it copies the returned quantity into the row, refreshes
     * totals, points and currency, and broadcasts the change.
     */
    private void changeCartQuantity(final int pos, final boolean isSub) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            // Prefers the repository's copy of the product, falling back to the row itself when
            // the lookup returns null.
            ProductModel model = resolveProduct(cartItems.get(pos));
            if (model == null) {
                model = cartItems.get(pos);
            }
            if (model != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("iProductId", model.getProductId());
                    if (isSub) {
                        // Quantity "1" means the next minus removes the item, so removal is handed
                        // to the confirmation dialog and no update request is sent.
                        if (model.getUserQuantity().equals("1")) {
                            confirmRemoveItem(cartItems.get(pos), pos);
                            return;
                        } else {
                            jsonObject.put("iQuantity", String.valueOf(Integer.parseInt(model.getUserQuantity()) - 1));
                        }
                    } else {

                        // A missing user quantity counts as 0 and is written back to the model, so
                        // the first plus sends quantity 1.
                        if (model.getUserQuantity() == null)
                            model.setUserQuantity("0");
                        int qty = Integer.parseInt(model.getUserQuantity());
                        // Compares stock with the current quantity: stock 5 and quantity 5 gives
                        // the out-of-stock alert, while stock 5 and quantity 2 sends "3".
                        if (Integer.parseInt(model.getQuantity()) <= qty) {
                            networkHelper.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                            return;
                        } else {

                            jsonObject.put("iQuantity", String.valueOf(Integer.parseInt(model.getUserQuantity()) + 1));
                        }
                    }
                    jsonObject.put("price", model.getPrice());
                    jsonObject.put("vAlias", model.getAlias());
                    // This local array shadows the cartItems field only inside the try block; the
                    // callback below refers to the field.
                    JSONArray cartItems = new JSONArray();
                    cartItems.put(jsonObject);
                    networkHelper.logMessage("ADD TO CART item is" + cartItems.toString());
                    // A JSONException skips this put, and the request is still sent without a
                    // cart_items entry.
                    params.put("cart_items", cartItems.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            networkHelper.logMessage("<<callAddToCart>>" + params);
            // Retrofit on Android delivers these callbacks on the main thread, so they can update
            // views directly.
            ApiClient.getApi().addToCart(params).enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, final Response<ProductResponse> response) {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // A 2xx reply with any status other than 1 changes nothing and shows
                            // nothing.
                            if (response.body().getResponseStatus() == 1) {
                                app.cartCount = response.body().getCartCount();
                                app.totalAmount = response.body().getTotalAmount();
                                if (response.body().getProducts() != null && response.body().getProducts().size() > 0) {
                                    // Takes the quantity from the first returned product and
                                    // writes it to position pos, so the row order must not have
                                    // changed while the request was running.
                                    cartItems.get(pos).setUserQuantity(response.body().getProducts().get(0).getUserQuantity());
                                }
                                cartAdapter.notifyDataSetChanged();
                                llPoints.setVisibility(View.VISIBLE);
                                app.points = response.body().getPoints();
                                app.totalAmount = response.body().getTotalAmount();
                                currencyCode = response.body().getCurrencyCode();
                                txtTotal.setText(String.format("%s%s", AppUtils.getCurrencySymbol(response.body().getCurrencyCode()), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                                txtSubTotal1.setText(String.format("%s%s", AppUtils.getCurrencySymbol(response.body().getCurrencyCode()), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                                updatePointsText();
                                // Notifies local receivers registered for these two actions that
                                // the cart changed.
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CartDialog"));
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("updateCart"));

                            }

                        } else {
                            // Non-2xx replies carry a JSON error body; its message is shown, and a
                            // body that cannot be read or parsed is only logged.
                            Gson gson = new GsonBuilder().create();
                            BaseModel base = new BaseModel();
                            try {
                                base = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                networkHelper.showSimpleAlert(base.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    // Called on transport errors or when the response cannot be converted.
                    networkHelper.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }

            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Suggestion-strip version of changeCartQuantity. Minus at quantity "1" removes the product at
     * once through removeSimilarFromCart, with no confirmation. Plus applies the same stock check.
     * On status 1 the whole cart is reloaded from page 0 rather than patching a single row, and
     * the strip itself is not refreshed here.
     */
    private void changeSimilarQuantity(final int pos, final boolean isSub) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            ProductModel model = resolveProduct(similarProducts.get(pos));
            if (model == null) {
                model = similarProducts.get(pos);
            }
            if (model != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("iProductId", model.getProductId());
                    if (isSub) {
                        // Quantity "1" goes straight to the delete request, unlike the cart list,
                        // which asks first.
                        if (model.getUserQuantity().equals("1")) {
                            removeSimilarFromCart(pos);
                            return;
                        } else {
                            jsonObject.put("iQuantity", String.valueOf(Integer.parseInt(model.getUserQuantity()) - 1));
                        }
                    } else {

                        if (model.getUserQuantity() == null)
                            model.setUserQuantity("0");
                        int qty = Integer.parseInt(model.getUserQuantity());
                        if (Integer.parseInt(model.getQuantity()) <= qty) {
                            networkHelper.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                            return;
                        } else {

                            jsonObject.put("iQuantity", String.valueOf(Integer.parseInt(model.getUserQuantity()) + 1));
                        }
                    }

                    // Starts a cart reload from page 0 while the add request is still being built;
                    // a second reload follows a successful response.
                    cartPage = 0;
                    loadCart(false);

                    jsonObject.put("vAlias", model.getAlias());
                    jsonObject.put("price", model.getPrice());
                    JSONArray cartItems = new JSONArray();
                    cartItems.put(jsonObject);
                    networkHelper.logMessage("ADD TO CART item is" + cartItems.toString());
                    params.put("cart_items", cartItems.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            networkHelper.logMessage("<<callAddToCart>>" + params);
            // The response only updates count and total directly; points, currency and the totals
            // shown come from the loadCart that follows.
            ApiClient.getApi().addToCart(params).enqueue(new Callback<ProductResponse>() {
                @Override
                public void onResponse(Call<ProductResponse> call, final Response<ProductResponse> response) {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                app.cartCount = response.body().getCartCount();
                                app.totalAmount = response.body().getTotalAmount();
                                cartPage = 0;
                                loadCart(false);
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CartDialog"));
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("updateCart"));

                            }

                        } else {
                            // The parsed error message is not shown to the user here.
                            Gson gson = new GsonBuilder().create();
                            BaseModel base = new BaseModel();
                            try {
                                base = gson.fromJson(response.errorBody().string(), BaseModel.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    networkHelper.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }

            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Asks the server to validate the order for the current total. Status 1 stores subtotal and
     * earned points and opens the checkout screen with the cart and shop state. Any other status
     * is routed by the ID proof flag: "0" shows the minimum-amount dialog, "1" and "2" send the
     * user to account details, and anything else shows the message. A non-2xx reply is read as a
     * minimum-amount error.
     */
    private void checkout() {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            networkHelper.logMessage("<<My Cart callSimilarProductList>>" + params);
            // The loader is dismissed in both onResponse and onFailure.
            networkHelper.showLoader();
            // The total is sent as String.valueOf(double), for example 12.5 becomes "12.5", not a
            // two-decimal string.
            ApiClient.getApi().checkout(params.get("timestamp"), params.get("nonce"), params.get("token"), app.getPreferences().getString("auth"), String.valueOf(app.totalAmount), app.getPreferences().getString("userId")).enqueue(
                new Callback<CheckoutResponse>() {
                    @Override
                    public void onResponse(Call<CheckoutResponse> call, final Response<CheckoutResponse> response) {
                        networkHelper.dismissLoaderDialog();
                        if (response != null) {
                            if (response.isSuccessful()) {
                                if (response.body().getResponseStatus() == 1) {
                                    app.subtotal = response.body().getTotalAmount();
                                    app.earnedPoints = response.body().getCheckoutDetails().getEarnedPoints();
                                    Intent checkoutIntent = new Intent(getActivity(), CheckoutActivity_.class);
                                    checkoutIntent.putExtra("is_shop_closed", isShopClosed);
                                    checkoutIntent.putExtra("shop_opening_time", shopOpeningTime);
                                    checkoutIntent.putExtra("shop_currency_code", currencyCode);
                                    checkoutIntent.putExtra("data", response.body());
                                    // cartItems holds an ArrayList at runtime, so the cast to
                                    // Serializable succeeds.
                                    checkoutIntent.putExtra("cart", (Serializable) cartItems);
                                    checkoutIntent.putExtra("shop_closing_time_schedule", shopClosingTimeSchedule);
                                    checkoutIntent.putExtra("shop_opening_time_schedule", shopOpeningTimeSchedule);
                                    startActivity(checkoutIntent);
                                } else if (!TextUtils.isEmpty(response.body().getIdProofFlag()) && response.body().getIdProofFlag().equals("0")) {
                                    showMinimumAmountDialog(response.body().getMessage(), response.body().getMinOrderAmount(), response.body().getCurrencyCode());
                                } else if (!TextUtils.isEmpty(response.body().getIdProofFlag()) && response.body().getIdProofFlag().equals("1")) {
                                    showAccountDialog(response.body().getMessage() + " " + response.body().getProductName());
                                } else if (!TextUtils.isEmpty(response.body().getIdProofFlag()) && response.body().getIdProofFlag().equals("2")) {
                                    showAccountDialog(response.body().getMessage() + " " + response.body().getProductName());
                                } else if (!TextUtils.isEmpty(response.body().getIdProofFlag()) && response.body().getIdProofFlag().equals("3")) {
                                    networkHelper.showAlert(getActivity(), response.body().getMessage());
                                } else {
                                    networkHelper.showAlert(getActivity(), response.body().getMessage());
                                }
                            } else {
                                // A non-2xx checkout reply is expected to carry the minimum amount
                                // and currency; if parsing fails nothing is shown.
                                Gson gson = new GsonBuilder().create();
                                BaseModel base = new BaseModel();
                                try {
                                    base = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                    showMinimumAmountDialog(base.getMessage(), base.getMinOrderAmount(), base.getCurrencyCode());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckoutResponse> call, Throwable t) {
                        networkHelper.dismissLoaderDialog();
                        networkHelper.showSimpleAlert(getString(R.string.try_again));
                        t.printStackTrace();
                    }

                });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Deletes a suggested product from the server cart by product id. On status 1 it clears that
     * row's user quantity, refreshes totals, points and currency, and broadcasts. No loader is
     * shown before this request, so the dismiss call below only closes one left open by another
     * request.
     */
    private void removeSimilarFromCart(final int pos) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            params.put("iProductId", similarProducts.get(pos).getProductId());
            networkHelper.logMessage("<<callDeleteFromCart>>" + params);
            ApiClient.getApi().deleteFromCart(params).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, final Response<BaseModel> response) {
                    networkHelper.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                app.cartCount = response.body().getCartCount();
                                app.totalAmount = response.body().getTotalAmount();
                                // With the quantity null, the next plus in changeSimilarQuantity
                                // starts again from 0 and sends 1.
                                similarProducts.get(pos).setUserQuantity(null);
                                similarAdapter.notifyDataSetChanged();
                                llPoints.setVisibility(View.VISIBLE);
                                app.points = response.body().getPoints();
                                app.totalAmount = response.body().getTotalAmount();
                                currencyCode = response.body().getCurrencyCode();
                                txtTotal.setText(String.format("%s%s", AppUtils.getCurrencySymbol(response.body().getCurrencyCode()), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                                txtSubTotal1.setText(String.format("%s%s", AppUtils.getCurrencySymbol(response.body().getCurrencyCode()), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                                updatePointsText();
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CartDialog"));
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("updateCart"));

                            }

                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel base = new BaseModel();
                            try {
                                base = gson.fromJson(response.errorBody().string(), BaseModel.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    networkHelper.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }

            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Fetches the server cart. The first page (isLoadMore false) replaces cartItems and later
     * pages append. It then updates totals, points, currency and shop state, rebuilds the id lists
     * and requiresVerification, and refills the suggestion strip from page 0. Status 0 is treated
     * as an empty cart: totals become zero and random suggestions are appended. canLoadMore stays
     * false until a 2xx reply arrives.
     */
    private void loadCart(boolean isLoadMore) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            canLoadMore = false;
            HashMap<String, String> params = AppUtils.createAuthParams();
            // Only later pages show the blocking loader; the first load runs without it.
            if (cartPage != 0) {
                networkHelper.showLoader();
            }
            ApiClient.getApi().getCartList(params.get("timestamp"), params.get("nonce"), params.get("token"), networkHelper.getTimezoneOffsetString(), app.getPreferences().getString("userId"), app.getPreferences().getString("auth")).enqueue(new Callback<SimilarProductResponse>() {
                @Override
                public void onResponse(Call<SimilarProductResponse> call, final Response<SimilarProductResponse> response) {
                    networkHelper.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {

                                llPoints.setVisibility(View.VISIBLE);
                                // The cart count shown elsewhere comes from the total record
                                // count, not from the number of rows received.
                                app.cartCount = response.body().getTotalRecord();
                                app.points = response.body().getPoints();
                                app.totalAmount = response.body().getTotalAmount();
                                currencyCode = response.body().getCurrencyCode();
                                cartAdapter.setCurrencyCode(currencyCode);
                                txtTotal.setText(String.format("%s%s", AppUtils.getCurrencySymbol(response.body().getCurrencyCode()), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                                txtSubTotal1.setText(String.format("%s%s", AppUtils.getCurrencySymbol(response.body().getCurrencyCode()), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                                updatePointsText();
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("updateCart"));
                                // A reported total of 0 keeps the previous cartTotal, so paging
                                // still uses the last known value.
                                if (response.body().getTotalRecord() != 0) {
                                    cartTotal = response.body().getTotalRecord();
                                }
                                // "1" means the shop is closed; any other value means open.
                                isShopClosed = response.body().getShopClosed().equals("1");
                                shopOpeningTime = response.body().getEstimatedTime();
                                shopOpeningTimeSchedule = response.body().getDeliveryFrom();
                                shopClosingTimeSchedule = response.body().getDeliveryTo();
                                // A first page replaces the list and a later page appends. For
                                // guests restoreQuantities runs afterwards, and it works on the
                                // suggestion list, not on cartItems.
                                if (!isLoadMore) {
                                    cartItems.clear();
                                    cartItems.addAll(response.body().getProducts());
                                    if (!app.getPreferences().getBoolean("isLogin")) {
                                        restoreQuantities();
                                    }
                                } else {
                                    cartItems.addAll(response.body().getProducts());
                                    if (!app.getPreferences().getBoolean("isLogin")) {
                                        restoreQuantities();
                                    }
                                }

                                updateItemCount();

                                // cartKey may still be null here on the first load, because it is
                                // only filled by a similar-products response.
                                cartAdapter.setProducts(cartItems, cartKey);

                                // Collect the distinct category, type and product ids of the cart items
                                productIds = null;
                                // Cleared before the loop so ids from an earlier load cannot
                                // survive.
                                categoryIds = null;
                                typeIds = null;
                                requiresVerification = false;
                                // Each id is added once. Categories 3, 3, 7 give "3," and then
                                // "3,7,". split(",") drops the trailing empty piece, and contains
                                // compares with String.equals.
                                for (int j = 0; j < cartItems.size(); j++) {
                                    if (categoryIds != null) {
                                        if (!Arrays.asList(categoryIds.split(",")).contains(cartItems.get(j).getCategoryId()))
                                            categoryIds = categoryIds + cartItems.get(j).getCategoryId() + ",";
                                    } else {
                                        categoryIds = cartItems.get(j).getCategoryId() + ",";
                                    }
                                    if (typeIds != null) {
                                        if (!Arrays.asList(typeIds.split(",")).contains(cartItems.get(j).getTypeId()))
                                            typeIds = typeIds + cartItems.get(j).getTypeId() + ",";
                                    } else {
                                        typeIds = cartItems.get(j).getTypeId() + ",";
                                    }
                                    if (productIds != null) {
                                        if (!Arrays.asList(productIds.split(",")).contains(cartItems.get(j).getProductId()))
                                            productIds = productIds + cartItems.get(j).getProductId() + ",";
                                    } else {
                                        productIds = cartItems.get(j).getProductId() + ",";
                                    }
                                    // One item marked "YES" is enough to make checkout check the
                                    // stored ID proof and birthdate flags.
                                    if (cartItems.get(j).getIdProof().equals("YES")) {
                                        requiresVerification = true;
                                    }
                                }
                                networkHelper.logMessage("API Cat_id " + categoryIds);
                                networkHelper.logMessage("API type_id " + typeIds);
                                networkHelper.logMessage("API product_id " + productIds);
                                // Both lists are null only when cartItems is empty, because any
                                // item adds at least "null,". So an empty cart loads random
                                // suggestions and any other cart loads similar ones.
                                if (TextUtils.isEmpty(categoryIds) && TextUtils.isEmpty(typeIds)) {
                                    similarPage = 0;
                                    similarTotal = 0;
                                    loadRandomProducts(false, similarPage, false);

                                } else {
                                    networkHelper.logMessage("Similar3");
                                    similarPage = 0;
                                    similarTotal = 0;
                                    loadSimilarProducts(false, similarPage, false);
                                }

                            }
                            // Separate from the status 1 branch: status 0 zeroes the shared totals
                            // and clears the list, and appends random suggestions at the current
                            // page instead of replacing them.
                            if (response.body().getResponseStatus() == 0) {
                                loadRandomProducts(true, similarPage, false);
                                app.cartCount = 0;
                                app.points = "0";
                                app.totalAmount = 0.0;
                                cartItems.clear();
                                updateItemCount();
                                updatePointsText();
                            }
                            // Set again for any 2xx reply, whatever its status value.
                            canLoadMore = true;
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel base = new BaseModel();
                            try {
                                // The body is parsed as SimilarProductResponse into a BaseModel
                                // variable, which compiles only because that response type is
                                // assignable to BaseModel.
                                base = gson.fromJson(response.errorBody().string(), SimilarProductResponse.class);
                                networkHelper.showSimpleAlert(base.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SimilarProductResponse> call, Throwable t) {
                    networkHelper.dismissLoaderDialog();
                    networkHelper.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }

            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Fetches one page of random products. Page 0 replaces the suggestions and later pages append.
     * After either, stored guest quantities are laid over the rows, the currency code is given to
     * the adapter and saved in the "currency_code" preference, and the adapter receives the list
     * with the response's image path.
     */
    private void loadRandomProducts(final boolean isLoadMore, int page, boolean isRefresh) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();

            networkHelper.logMessage("<<callRandomProductList>>" + params);
            // Page 0 loads without the loader dialog.
            if (page != 0) {
                networkHelper.showLoader();
            }
            ApiClient.getApi().getRandomProducts(params.get("timestamp"), params.get("nonce"), params.get("token"), String.valueOf(page)).enqueue(new Callback<SimilarProductResponse>() {
                @Override
                public void onResponse(Call<SimilarProductResponse> call, final Response<SimilarProductResponse> response) {
                    networkHelper.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                // A reported total of 0 keeps the previous similarTotal.
                                if (response.body().getTotalRecord() != 0) {
                                    similarTotal = response.body().getTotalRecord();
                                }
                                if (!isLoadMore) {
                                    similarProducts.clear();
                                    similarProducts.addAll(response.body().getProducts());
                                    restoreQuantities();
                                    similarAdapter.setCurrency(response.body().getCurrencyCode());
                                    app.getPreferences().putString("currency_code", response.body().getCurrencyCode());
                                } else {
                                    similarProducts.addAll(response.body().getProducts());
                                    restoreQuantities();
                                    similarAdapter.setCurrency(response.body().getCurrencyCode());
                                    app.getPreferences().putString("currency_code", response.body().getCurrencyCode());
                                }
                                similarAdapter.setProducts(similarProducts, response.body().getProductImagePath());
                            }

                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel base = new BaseModel();
                            try {
                                base = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                networkHelper.showSimpleAlert(base.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<SimilarProductResponse> call, Throwable t) {
                    networkHelper.dismissLoaderDialog();
                    networkHelper.showSimpleAlert(getString(R.string.try_again));
                    t.getCause();
                    t.printStackTrace();
                }

            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Asks before removing a cart row; the dialog cannot be dismissed by tapping outside.
     * Logged-in users go to removeCartItem. For guests the stored quantity is cleared in the
     * repository, the row is removed at once, and the cart is then rebuilt by loadLocalCart.
     */
    private void confirmRemoveItem(final ProductModel model, final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
        builder.setTitle(getActivity().getString(R.string.app_name)).setMessage(getActivity().getString(R.string.msg_delete)).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                dialog.cancel();
                if (app.getPreferences().getBoolean("isLogin")) {
                    removeCartItem(pos, model);
                } else {
                    Log.d("TAG", "removed pos is" + pos);
                    // Clearing the quantity before updateQuantity(false, ...) is what marks the
                    // product as gone from the local store.
                    model.setDbQuantity(null);
                    app.getProductRepository().updateQuantity(false, model);
                    cartItems.remove(pos);
                    cartAdapter.notifyItemRemoved(pos);
                    Intent bCast = new Intent("updateCart");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(bCast);
                    cartAdapter.notifyDataSetChanged();
                    // Rebuilds the whole list from the repository, so the single-row removal above
                    // is only an immediate visual step.
                    loadLocalCart();
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Same paging and merging as loadRandomProducts, but also sends the user id. Its image path is
     * stored in cartKey for the cart adapter. A non-2xx reply empties the strip.
     */
    private void loadSimilarProducts(final boolean isLoadMore, int page, boolean isRefresh) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            networkHelper.logMessage("<<My Cart callSimilarProductList>>" + params);
            if (page != 0) {
                networkHelper.showLoader();
            }
            // The user id is sent as well, so the server chooses the suggestions for that user.
            ApiClient.getApi().getSimilarProducts(params.get("timestamp"), params.get("nonce"), params.get("token"), String.valueOf(page), app.getPreferences().getString("userId")).enqueue(new Callback<SimilarProductResponse>() {
                @Override
                public void onResponse(Call<SimilarProductResponse> call, final Response<SimilarProductResponse> response) {
                    networkHelper.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                if (response.body().getTotalRecord() != 0) {
                                    similarTotal = response.body().getTotalRecord();
                                }
                                if (!isLoadMore) {
                                    similarProducts.clear();
                                    similarProducts.addAll(response.body().getProducts());
                                    restoreQuantities();
                                    similarAdapter.setCurrency(response.body().getCurrencyCode());
                                    app.getPreferences().putString("currency_code", response.body().getCurrencyCode());
                                } else {
                                    similarProducts.addAll(response.body().getProducts());
                                    restoreQuantities();
                                    similarAdapter.setCurrency(response.body().getCurrencyCode());
                                    app.getPreferences().putString("currency_code", response.body().getCurrencyCode());
                                }
                                // cartKey is read by later cartAdapter.setProducts calls in
                                // loadCart and loadLocalCart.
                                cartKey = response.body().getProductImagePath();
                                similarAdapter.setProducts(similarProducts, response.body().getProductImagePath());
                            }

                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel base = new BaseModel();
                            try {
                                // An error reply leaves the strip empty rather than showing older
                                // suggestions.
                                similarProducts.clear();
                                similarAdapter.notifyDataSetChanged();
                                base = gson.fromJson(response.errorBody().string(), BaseModel.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SimilarProductResponse> call, Throwable t) {
                    networkHelper.dismissLoaderDialog();
                    networkHelper.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }

            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Deletes a server cart row by the product id at pos. On status 1 it updates totals and
     * points, clears the quantity in both the row and the repository, removes the row, and reloads
     * the cart from page 0 for logged-in users before broadcasting. The model argument and the row
     * at pos are expected to be the same product.
     */
    private void removeCartItem(final int pos, final ProductModel model) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            // The id is read from the row at pos when the request is built, not when the response
            // arrives.
            params.put("iProductId", cartItems.get(pos).getProductId());
            networkHelper.logMessage("<<callDeleteFromCart>>" + params);
            ApiClient.getApi().deleteFromCart(params).enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, final Response<BaseModel> response) {
                    networkHelper.dismissLoaderDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                app.cartCount = response.body().getCartCount();
                                app.totalAmount = response.body().getTotalAmount();
                                app.points = response.body().getPoints();
                                // Totals are set here, but currencyCode and the points text are
                                // only refreshed by the loadCart that follows.
                                txtTotal.setText(String.format("%s%s", AppUtils.getCurrencySymbol(response.body().getCurrencyCode()), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                                txtSubTotal1.setText(String.format("%s%s", AppUtils.getCurrencySymbol(response.body().getCurrencyCode()), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                                cartItems.get(pos).setUserQuantity(null);
                                cartPage = 0;
                                model.setDbQuantity(null);
                                app.getProductRepository().updateQuantity(false, model);
                                // The row must be removed only after its quantity is cleared
                                // above, because pos refers to the list before removal.
                                cartItems.remove(pos);
                                cartAdapter.notifyItemRemoved(pos);
                                if (app.getPreferences().getBoolean("isLogin")) {
                                    loadCart(false);
                                }
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CartDialog"));
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("updateCart"));

                            }

                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel base = new BaseModel();
                            try {
                                base = gson.fromJson(response.errorBody().string(), BaseModel.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    networkHelper.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }

            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Rebuilds the guest cart from the product repository's loadAll callback. The list comes back
     * reversed compared with loadAll's order, and the id lists are rebuilt. Totals are always
     * shown with the "USD" symbol: app.totalAmount for logged-in users, otherwise the repository's
     * totalPrice. A non-empty result loads similar suggestions, and an empty one loads random
     * suggestions. requiresVerification is not recomputed here.
     */
    private void loadLocalCart() {
        getAppComponent().loadAll(new ProductListCallback() {
            @Override
            public void onResult(List<ProductModel> products) {
                cartItems.clear();
                cartItems.addAll(products);
                // Reversed in place after copying, so the repository's own list is not changed.
                Collections.reverse(cartItems);
                networkHelper.logMessage("Data from DB size is : --" + cartItems.size());
                cartAdapter.setProducts(cartItems, cartKey);
                cartAdapter.setCurrencyCode(currencyCode);
                cartAdapter.notifyDataSetChanged();
                // Reset before the loop so the id lists describe only the rows just loaded.
                productIds = null;
                categoryIds = null;
                typeIds = null;
                updateItemCount();
                // Collect the distinct category, type and product ids of the cart items
                for (int j = 0; j < cartItems.size(); j++) {
                    if (categoryIds != null) {
                        if (!Arrays.asList(categoryIds.split(",")).contains(cartItems.get(j).getCategoryId()))
                            categoryIds = categoryIds + cartItems.get(j).getCategoryId() + ",";
                    } else {
                        categoryIds = cartItems.get(j).getCategoryId() + ",";
                    }
                    if (typeIds != null) {
                        if (!Arrays.asList(typeIds.split(",")).contains(cartItems.get(j).getTypeId()))
                            typeIds = typeIds + cartItems.get(j).getTypeId() + ",";
                    } else {
                        typeIds = cartItems.get(j).getTypeId() + ",";
                    }
                    if (productIds != null) {
                        if (!Arrays.asList(productIds.split(",")).contains(cartItems.get(j).getProductId()))
                            productIds = productIds + cartItems.get(j).getProductId() + ",";
                    } else {
                        productIds = cartItems.get(j).getProductId() + ",";
                    }
                }
                networkHelper.logMessage("Cat_id " + categoryIds);
                networkHelper.logMessage("type_id " + typeIds);
                networkHelper.logMessage("product_id " + productIds);
                if (app.getPreferences().getBoolean("isLogin")) {
                    txtTotal.setText(String.format("%s%s", AppUtils.getCurrencySymbol("USD"), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                    txtSubTotal1.setText(String.format("%s%s", AppUtils.getCurrencySymbol("USD"), "" + new DecimalFormat("#0.00").format(app.totalAmount)));
                } else {
                    // A guest's total comes from the repository's totalPrice instead of the server
                    // amount; for example 12.5 is shown as "12.50".
                    float amount = getAppComponent().totalPrice();
                    txtTotal.setText(String.format("%s%s", AppUtils.getCurrencySymbol("USD"), "" + new DecimalFormat("#0.00").format(amount)));
                    txtSubTotal1.setText(String.format("%s%s", AppUtils.getCurrencySymbol("USD"), "" + new DecimalFormat("#0.00").format(amount)));
                }
                // The suggestion source is chosen from the repository result: any stored product
                // gives similar suggestions.
                if (products.size() > 0) {
                    networkHelper.logMessage("Similar2");
                    similarPage = 0;
                    similarTotal = 0;
                    loadSimilarProducts(false, similarPage, false);
                } else {
                    similarPage = 0;
                    similarTotal = 0;
                    loadRandomProducts(false, similarPage, false);
                }
            }
        });
    }

    /**
     * Returns the repository's stored copy matching the item, or whatever find returns when there
     * is none; callers treat null as "use the row itself".
     */
    private ProductModel resolveProduct(ProductModel item) {
        ProductModel model = getAppComponent().find(item);
        return model;
    }

    /**
     * Returns true only when both the ID proof and birthdate preference flags are true. Otherwise
     * it shows an account dialog naming what is missing (both, birthdate only, or ID proof only)
     * and returns false.
     */
    private boolean checkRequirements() {
        if (!app.getPreferences().getBoolean("isIdProofAvailable") && !app.getPreferences().getBoolean("isBirthDateAvailable")) {
            showAccountDialog("Id Proof & Birthdate required for this purchase");
        } else if (!app.getPreferences().getBoolean("isBirthDateAvailable")) {
            showAccountDialog("Birthdate required for this purchase");
        } else if (!app.getPreferences().getBoolean("isIdProofAvailable")) {
            showAccountDialog("Id Proof required for this purchase");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Runs once views are bound. It records an analytics screen view, sets the strip's open-state
     * colours, and builds both lists with their adapters and paging listeners. For guests, taps on
     * the strip and the cart's plus and minus buttons change the local repository and reload it.
     * For logged-in users they go through the server methods.
     */
    @AfterViews
    void initViews() {
        // Stored so onCloseListClicked can reach resources through it.
        activity = getActivity();
        // Sends one analytics screen-view hit named "fragment_mycart" each time views are created.
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("fragment_mycart");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // These colours mark the strip as open; setUserVisibleHint sets them again and
        // onCloseListClicked switches them to the accent colour.
        txtAddedToCart.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_black));
        txtAddedToCart.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_gray));
        txtItemCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
        txtItemCount.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_gray));
        updatePointsText();

        final LinearLayoutManager similarLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvSimilarProduct.setLayoutManager(similarLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        rvSimilarProduct.setItemAnimator(itemAnimator);
        // With nested scrolling off, the list does not take part in its parent's nested scrolling.
        rvSimilarProduct.setNestedScrollingEnabled(false);
        updateItemCount();

        similarAdapter = new ProductAdapter2(getActivity(), similarProducts, new ProductAdapter2.ProductClickListener() {
            @Override
            public void onProductClick(ProductModel model, View view, int pos) {
                // Opens the product details screen, identified by the product's alias.
                startActivity(new Intent(getActivity(), ProductDetailActivity_.class).putExtra("product_alias", model.getAlias()));
            }
        }, new ProductAdapter2.CartClickListener() {
            @Override
            public void onCartClick(final int pos, ImageView imgCart, ImageView imgLocal) {
                // Logged-in users get a server add of one unit plus the banner, and the banner is
                // hidden 3000 ms later even if the add fails.
                if (app.getPreferences().getBoolean("isLogin")) {
                    changeSimilarQuantity(pos, false);
                    rlCartTotal.setVisibility(View.VISIBLE);
                    txtCart.setText(similarProducts.get(pos).getProductName() + " " + getResources().getString(R.string.added_to_cart).toLowerCase());

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rlCartTotal.setVisibility(View.INVISIBLE);
                        }
                    }, 3000);

                } else {
                    // Guest add checks the stock string. With stock 2 and a stored quantity of
                    // "1", the new quantity is 2 and is saved. With a stored "2", the new quantity
                    // 3 is over stock and an alert shows. With no stored quantity, stock must be
                    // at least 1.
                    ProductModel model = similarProducts.get(pos);
                    if (model.getQuantity() != null && model.getQuantity().length() > 0) {

                        int productQty = Integer.parseInt(model.getQuantity());
                        if (model.getDbQuantity() != null && model.getDbQuantity().length() > 0) {
                            int newQty = Integer.parseInt(model.getDbQuantity()) + 1;
                            if (productQty >= newQty) {
                                model.setDbQuantity(String.valueOf(newQty));
                                similarAdapter.notifyItemChanged(pos);
                                app.getProductRepository().updateQuantity(true, model);
                                // The product leaves the strip once it is in the local cart;
                                // loadLocalCart then refetches the suggestions anyway.
                                similarProducts.remove(pos);
                                similarAdapter.notifyItemRemoved(pos);
                                loadLocalCart();
                            } else {
                                networkHelper.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                            }

                        } else if (productQty >= 1) {
                            model.setDbQuantity("1");
                            similarAdapter.notifyItemChanged(pos);
                            app.getProductRepository().updateQuantity(true, model);
                            similarProducts.remove(pos);
                            similarAdapter.notifyItemRemoved(pos);
                            loadLocalCart();
                            // The banner appears only for a first add, not when an existing
                            // quantity is raised.
                            rlCartTotal.setVisibility(View.VISIBLE);
                            txtCart.setText(model.getProductName() + " " + getResources().getString(R.string.added_to_cart).toLowerCase());

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rlCartTotal.setVisibility(View.INVISIBLE);
                                }
                            }, 3000);
                        } else {
                            networkHelper.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                        }
                    } else {
                        networkHelper.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                    }


                    // Broadcast for every guest tap, including taps that only ended in an
                    // out-of-stock alert.
                    Intent bCast = new Intent("updateCart");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(bCast);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CartDialog"));
                }
            }
        });
        rvSimilarProduct.setAdapter(similarAdapter);
        // Asks for another page only while the server total exceeds what is loaded; an empty cart
        // count means random products, otherwise similar ones.
        rvSimilarProduct.addOnScrollListener(new EndlessRecyclerScrollListener(similarLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int dy) {
                networkHelper.logMessage("load more");
                if (similarTotal > similarProducts.size()) {
                    similarPage = similarPage + 1;
                    if (app.cartCount == 0) {
                        loadRandomProducts(true, similarPage, false);
                    } else {
                        networkHelper.logMessage("Similar1");
                        loadSimilarProducts(true, similarPage, false);
                    }
                }
            }
        });

        final LinearLayoutManager cartLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCart.setLayoutManager(cartLayoutManager);
        // Turning off change animations stops notifyItemChanged from cross-fading a row when its
        // quantity changes; the cast works because the default animator is a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator2 = (SimpleItemAnimator) rvCart.getItemAnimator();
        itemAnimator2.setSupportsChangeAnimations(false);
        rvCart.setNestedScrollingEnabled(false);
        cartAdapter = new CartAdapter(getActivity(), cartItems, new CartAdapter.OnProductImageClickListener() {
            @Override
            public void onProductImageClick(ProductModel item, View view) {
                // On API 21 and later the tapped image is passed as a shared element named
                // "productTransition"; older versions open the same screen without the transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.setTransitionName("productTransition");
                    Pair<View, String> auth = Pair.create(view, view.getTransitionName());
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), auth);
                    Intent intent = new Intent(getActivity(), ProductDetailActivity_.class);
                    intent.putExtra("product_alias", item.getAlias());
                    getActivity().startActivity(intent, options.toBundle());
                } else {
                    startActivity(new Intent(getActivity(), ProductDetailActivity_.class).putExtra("product_alias", item.getAlias()));
                }
            }
        }, new CartAdapter.OnPlusClickListener() {
            @Override
            public void onPlusClick(int pos, ImageView imgLocal) {
                // Guest plus follows the strip's stock rule when a stored quantity exists; with
                // none, the row starts at 1 and shows the banner.
                if (app.getPreferences().getBoolean("isLogin")) {
                    changeCartQuantity(pos, false);
                } else {
                    if (cartItems.get(pos).getQuantity() != null && cartItems.get(pos).getQuantity().length() > 0) {

                        int productQty = Integer.parseInt(cartItems.get(pos).getQuantity());
                        if (cartItems.get(pos).getDbQuantity() != null && cartItems.get(pos).getDbQuantity().length() > 0) {
                            int newQty = Integer.parseInt(cartItems.get(pos).getDbQuantity()) + 1;
                            if (productQty >= newQty) {
                                cartItems.get(pos).setDbQuantity(String.valueOf(newQty));
                                cartAdapter.notifyItemChanged(pos);
                                app.getProductRepository().updateQuantity(true, cartItems.get(pos));
                                loadLocalCart();
                            } else {
                                // This literal text is used here instead of the out-of-stock
                                // string resource used elsewhere.
                                networkHelper.showSimpleAlert("Out of Stock!!");
                            }

                        } else {
                            cartItems.get(pos).setDbQuantity("1");
                            cartAdapter.notifyItemChanged(pos);
                            app.getProductRepository().updateQuantity(true, cartItems.get(pos));
                            loadLocalCart();
                            rlCartTotal.setVisibility(View.VISIBLE);
                            txtCart.setText(cartItems.get(pos).getProductName() + " " + getResources().getString(R.string.added_to_cart).toLowerCase());

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rlCartTotal.setVisibility(View.INVISIBLE);
                                }
                            }, 3000);
                        }
                    } else {
                        networkHelper.showSimpleAlert("Out of Stock!!");
                    }
                    Intent bCast = new Intent("updateCart");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(bCast);
                }
            }
        }, new CartAdapter.OnItemImagesListener() {
            @Override
            public void onItemImages(int pos, ImageView local, ImageView online) {
            }
        }, new CartAdapter.OnMinusClickListener() {
            @Override
            public void onMinusClick(int pos) {
                // Guest minus lowers the stored quantity while it is above 1; at 1 it asks for
                // removal, and with no stored quantity it only broadcasts.
                if (app.getPreferences().getBoolean("isLogin")) {
                    changeCartQuantity(pos, true);
                } else {
                    if (cartItems.get(pos).getDbQuantity() != null && cartItems.get(pos).getDbQuantity().length() > 0) {
                        int quantity = Integer.parseInt(cartItems.get(pos).getDbQuantity());
                        if (quantity > 1) {
                            cartItems.get(pos).setDbQuantity(String.valueOf(quantity - 1));
                            app.getProductRepository().updateQuantity(false, cartItems.get(pos));
                            cartAdapter.notifyItemChanged(pos);
                            loadLocalCart();
                        } else {
                            confirmRemoveItem(cartItems.get(pos), pos);
                        }
                    }

                    Intent bCast = new Intent("updateCart");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(bCast);
                }
            }
        }, new CartAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                // Delete always asks first, whether the user is logged in or not.
                confirmRemoveItem(cartItems.get(pos), pos);
            }
        }
        );
        rvCart.setAdapter(cartAdapter);
        // Cart paging applies only to logged-in users, and only when no cart request is running
        // and fewer rows are loaded than the server total.
        rvCart.addOnScrollListener(new EndlessRecyclerScrollListener(cartLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int dy) {
                networkHelper.logMessage("load more");
                if (app.getPreferences().getBoolean("isLogin")) {
                    if (canLoadMore && cartTotal > cartItems.size()) {
                        cartPage = cartPage + 1;
                        loadCart(true);
                    }
                }
            }
        });
    }

    /**
     * Shows a message with a single button that opens account details; the dialog cannot be
     * cancelled, so the only way out is that screen.
     */
    void showAccountDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getString(R.string.app_name)).setMessage(msg).setCancelable(false).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                Intent intent = new Intent(getActivity(), AccountDetailActivity_.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Casting here fails with ClassCastException when the hosting activity does not implement
     * CartHost.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (CartHost) context;
    }

    /**
     * Marks the fragment started and reloads only if it is already visible. The strip is cleared
     * first. Logged-in users with a zero cart count get random suggestions appended at the current
     * page; otherwise the server cart loads. Guests reload from the repository.
     */
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;

        if (isVisibleToUser) {
            similarProducts.clear();
            similarAdapter.notifyDataSetChanged();
            cartAdapter.notifyDataSetChanged();
            if (app.getPreferences().getBoolean("isLogin")) {
                if (app.cartCount == 0) {
                    loadRandomProducts(true, similarPage, false);
                } else {
                    loadCart(false);
                }
            } else {
                loadLocalCart();
                updatePointsText();
            }
        }
    }

    /**
     * Clearing the flag stops setUserVisibleHint from reloading while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * Records visibility and reloads only when the fragment is also started; a hint that arrives
     * earlier is handled by onStart, and the check keeps views from being touched before they
     * exist. It reopens the strip, restores its colours, clears suggestions, and loads from the
     * server or the repository.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        if (isVisibleToUser && isStarted) {
            flCloseList.setVisibility(View.VISIBLE);
            rvSimilarProduct.setVisibility(View.VISIBLE);
            txtAddedToCart.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_black));
            txtAddedToCart.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_gray));
            txtItemCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
            txtItemCount.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.light_gray));
            similarProducts.clear();
            similarAdapter.notifyDataSetChanged();
            if (app.getPreferences().getBoolean("isLogin")) {
                // A zero cart count skips the cart request: the list is cleared and random
                // suggestions are requested from page 0 in append mode.
                if (app.cartCount == 0) {
                    cartItems.clear();
                    cartAdapter.notifyDataSetChanged();
                    similarPage = 0;
                    loadRandomProducts(true, similarPage, false);
                } else {
                    loadCart(false);
                }
            } else {
                // The plain text is replaced at once by the styled version from updatePointsText.
                txtearned.setText(getString(R.string.you_will_earn) + app.points + getString(R.string.points_on_order));
                updatePointsText();
                loadLocalCart();
            }
        }
    }

    /**
     * Hides the strip and its close button and switches both header labels to white on the accent
     * colour; setUserVisibleHint is what brings the strip back.
     */
    @Click(R.id.flCloseList)
    void onCloseListClicked() {
        flCloseList.setVisibility(View.GONE);
        rvSimilarProduct.setVisibility(View.GONE);
        txtAddedToCart.setTextColor(Color.WHITE);
        txtAddedToCart.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
        txtItemCount.setTextColor(Color.WHITE);
        txtItemCount.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
    }

    /**
     * Guests are handed to the host for login. Logged-in users with an ID-proof item must pass
     * checkRequirements first, and everyone else goes straight to checkout.
     */
    @Click
    void llCheckoutClicked() {
        if (!app.getPreferences().getBoolean("isLogin")) {
            host.onLoginRequired();
        } else {
            if (requiresVerification) {
                if (checkRequirements()) {
                    checkout();
                }
            } else {
                checkout();
            }
        }

    }

    /**
     * The hosting activity implements this; it is called when a guest tries to check out.
     */
    public interface CartHost {
        void onLoginRequired();
    }
}
