/*
 * Shows a paged three-column grid of products for a category, type and optional search query, and
 * lets the user change cart quantities from the grid. fetchProducts fills productList,
 * syncQuantities merges locally cached quantities into it, and the adapter redraws from that
 * shared list. Swipe-to-refresh, scrolling, lifecycle and visibility changes, and local filter or
 * search broadcasts all call back into fetchProducts, with page, totalCount and isLoadingMore
 * deciding when another page is requested. Logged-in users change quantities through the addToCart
 * and deleteFromCart endpoints, while guests change only the local quantity kept by the product
 * repository. Both cart paths finish by broadcasting "updateCart" and "CartDialog".
 */
package com.syritec.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syritec.CartFragment;
import com.syritec.R;
import com.syritec.adapter.ProductAdapter;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.model.ProductModel;
import com.syritec.model.ProductResponse;
import com.syritec.utils.AppUtils;
import com.syritec.utils.EndlessRecyclerScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragments can be launched for,
 * - all products
 * - By search
 * - by categories
 */
@EFragment(R.layout.fragment_product)
public class ProductFragment extends CartFragment {

    /**
     * Compared with the fragmentIndex extra of each filter or search broadcast, so only the
     * fragment whose index matches reacts to it.
     */
    @FragmentArg("index")
    int fragmentIndex;
    @ViewById(R.id.rvProduct)
    RecyclerView productRecyclerView;
    @FragmentArg("category_id")
    int categoryId;
    /**
     * Starts at -1; setupViews turns it into typeIdText, and that text is what every product
     * request sends as the type.
     */
    @FragmentArg("type_id")
    int typeId = -1;
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.txtNoData)
    TextView noDataText;

    private GridLayoutManager gridLayoutManager;
    private ProductAdapter adapter;
    /**
     * Total record count reported by the server, compared with productList size to decide whether
     * another page exists. A reply with a zero total leaves it unchanged; refresh, onStart and
     * becoming visible reset it to 0.
     */
    private int totalCount = 0;
    /**
     * Page counter, 0 for the first page. The scroll listener and loadMoreIfNeeded increment it,
     * and each product request sends this field's value.
     */
    private int page = 0;
    private boolean isFiltering = false;
    @FragmentArg("query")
    String searchQuery = null;
    /**
     * Passed to the adapter with every list update. It is cleared when the fragment is hidden and
     * on a home search; the price extra of a filter broadcast goes into sortOrder instead.
     */
    private String priceFilter = null;
    /**
     * Sort value sent with each product request; put back to "low-to-high" when the fragment is
     * hidden or when it is null at fetch time.
     */
    private String sortOrder = "low-to-high";
    private boolean isHomeSearch = false, isAdReady = false, isAdRequested = false, isVisibleToUser, isStarted;
    /**
     * Counts loadAd calls over the fragment's life; the ad failure listener retries only while
     * this is below 3.
     */
    private int adLoadAttempts = 0;
    private UnifiedNativeAd nativeAd;
    /**
     * Backing list shared with the adapter. A first-page load replaces its contents, a load-more
     * appends to it, and the cart listeners read from it by adapter position.
     */
    private ArrayList<ProductModel> productList = new ArrayList<>();
    private int lastLoadedCount = 0,lastPageCount=0;
    /**
     * True while a product request is in flight, so neither the scroll listener nor
     * loadMoreIfNeeded starts a second page request. Both request callbacks clear it.
     */
    boolean isLoadingMore = false;
    /**
     * Fixed once in setupViews; typeId extras arriving later with search broadcasts do not change
     * it.
     */
    private String typeIdText;
    /**
     * Created in onViewCreated and used for logs, toasts and progress dialogs by the view setup,
     * the fetches and the cart calls.
     */
    public AppUtils utils;

    /**
     * Runs once the views are bound. It records the screen view, builds the grid and adapter with
     * its four listeners, and wires up swipe refresh and endless scrolling. Nothing is fetched
     * here; the first load comes from onStart or setUserVisibleHint.
     */
    @AfterViews
    void setupViews() {
        Tracker tracker =  app.getDefaultTracker();
        tracker.setScreenName("fragment_product");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("setType 4", "4" + typeId);
        typeIdText = "" + typeId;
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 occupy an entire row.
                if (adapter.getItemViewType(position) == 1)
                    return gridLayoutManager.getSpanCount();
                return 1;
            }
        });
        productRecyclerView.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) productRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);

        adapter = new ProductAdapter(getActivity(), productList, new ProductAdapter.ProductViewListener() {
            @Override
            public void onViewClick(ProductModel model, View deleteView) {
                // Opens the detail screen, which receives only the product alias.
                startActivity(new Intent(getActivity(), ProductDetailActivity_.class).putExtra("product_alias", model.getAlias()));
            }
        }, new ProductAdapter.ProductCartListener() {
            @Override
            public void onCartClick(int position, ImageView view, ImageView view3) {
                // A cart icon tap is passed on as a click on the first view given, so it does
                // whatever that view's own click handler does.
                view.performClick();
            }
        }, new ProductAdapter.ProductMinusListener() {
            @Override
            public void onMinusClick(int position) {
                // Logged-in users change the cart on the server; guests only change the locally
                // stored quantity.
                if (app.getPreferences().getBoolean( "isLogin")) {
                    addOrRemoveFromCart(position, true);
                } else {
                    ProductModel productModel = productList.get(position);
                    if (productModel.getDbUserQuantity() != null && productModel.getDbUserQuantity().length() > 0) {
                        // Guest decrement: "3" becomes "2", and "1" becomes null, meaning the item
                        // is no longer in the cart. A null or empty quantity leaves the model
                        // unchanged, but the repository update and the broadcasts still follow.
                        int quantity = Integer.parseInt(productModel.getDbUserQuantity());
                        if (quantity > 1) {
                            productModel.setDbUserQuantity( String.valueOf(quantity - 1));
                        } else {
                            productModel.setDbUserQuantity(null);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // This decrement path passes false; the increment paths below pass true.
                    app.getProductRepository().updateQuantity(false, productModel);
                    // These two broadcasts let the cart badge and the cart dialog pick up the new
                    // quantity.
                    Intent intent = new Intent("updateCart");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CartDialog"));
                }
            }
        }, new ProductAdapter.ProductPlusListener() {
            @Override
            public void onPlusClick(int position, ImageView v) {
                ProductModel productModel = productList.get(position);
                if (app.getPreferences().getBoolean( "isLogin")) {
                    addOrRemoveFromCart(position, false);
                } else {
                    // Stock is read from availableQty. A null or empty value is treated as out of
                    // stock.
                    if (productModel.getAvailableQty() != null && productModel.getAvailableQty().length() > 0) {
                        int maxCount = Integer.parseInt(productModel.getAvailableQty());

                        if (productModel.getDbUserQuantity() != null && productModel.getDbUserQuantity().length() > 0) {
                            // Increment is capped by stock. With available "5", a current "4"
                            // becomes 5 and is saved, while a current "5" gives 6, which is over
                            // the limit, so only the toast is shown.
                            int currentQty = Integer.parseInt(productModel.getDbUserQuantity()) + 1;
                            if (maxCount >= currentQty) {
                                productModel.setDbUserQuantity( String.valueOf(currentQty));
                                adapter.notifyDataSetChanged();
                                app.getProductRepository().updateQuantity(true, productModel);
                            } else {
                                networkHelper.showToast(getString(R.string.lbl_out_of_stock));
                            }
                        } else if (maxCount >= 1) {
                            // The first unit is added only when the stock holds at least one.
                            productModel.setDbUserQuantity("1");
                            adapter.notifyDataSetChanged();
                            app.getProductRepository().updateQuantity(true, productModel);
                        } else {
                            networkHelper.showToast(getString(R.string.lbl_out_of_stock));
                        }
                    } else {
                        networkHelper.showToast(getString(R.string.lbl_out_of_stock));
                    }
                    // These broadcasts are sent even when the out-of-stock toast was shown and
                    // nothing changed.
                    Intent intent = new Intent("updateCart");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("CartDialog"));
                }
            }
        });
        productRecyclerView.setAdapter(adapter);
        utils.showLog("******* FRAGMENT LOADING " + categoryId);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh resets paging so the list restarts from the first page and
                // totalCount is learned again.
                isStarted = true;
                totalCount = 0;
                page = 0;
                fetchProducts(false, page, true);
            }
        });
        EndlessRecyclerScrollListener scrollListener = new EndlessRecyclerScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                utils.showLog("load more");
                // For example, with totalCount 45 and 30 products loaded and no request pending,
                // the next page is requested; at 45 loaded nothing happens.
                if (totalCount > productList.size() && !isLoadingMore) {
                    page = page + 1;
                    fetchProducts(true, page, false);
                }
            }
        };
        // Adds the scroll listener to RecyclerView
        productRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Method is use for add or remove from cart
     */
    private void addOrRemoveFromCart(final int position, boolean isRemove) {
        // Sends the new absolute quantity, the current quantity plus or minus one, as a one-item
        // cart_items JSON array. The server reply then updates the app-wide totals and the tapped
        // item. Removing the last unit goes to deleteFromCart instead, because the quantity would
        // be zero.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            HashMap<String, String> map = AppUtils.getRequestParams();
            map.put("iUserId", app.getPreferences().getString("userId"));
            map.put("txAuthToken", app.getPreferences().getString( "auth"));
            final ProductModel tappedProduct = productList.get(position);
            // The request is built from the cached copy when one exists, falling back to the list
            // item. The reply, however, is always written to tappedProduct, the list item the
            // adapter shows.
            ProductModel productModel = getCachedProduct(tappedProduct);
            if (productModel == null) {
                productModel = productList.get(position);
            }
            if (productModel != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("iProductId", productModel.getProductId());
                    if (isRemove) {
                        // A quantity of "1" means this removal empties the line, so the delete
                        // endpoint is used rather than sending quantity 0.
                        if (productModel.getUserQuantity().equals("1")) {
                            deleteFromCart(position);
                            return;
                        }
                        // For example, a user quantity of "3" sends "2".
                        jsonObject.put("iQuantity", String.valueOf(Integer.parseInt(productModel.getUserQuantity()) - 1));
                    } else {
                        if (productModel.getUserQuantity() == null) {
                            // A null quantity counts as 0, so the first add sends "1".
                            productModel.setUserQuantity( "0");
                        }
                        int quantity = Integer.parseInt(productModel.getUserQuantity());
                        if (productModel.getAvailableQty() == null || productModel.getAvailableQty().length() == 0) {
                            networkHelper.showToast(getString(R.string.lbl_out_of_stock));
                            return;
                        }
                        int totalQuantity = Integer.parseInt(productModel.getAvailableQty());
                        // Stock check: with 4 available, a current quantity of 4 is refused, while
                        // 3 sends 4.
                        if (totalQuantity <= quantity) {
                            networkHelper.showToast(getString(R.string.lbl_out_of_stock));
                            return;
                        }
                        jsonObject.put("iQuantity", String.valueOf(Integer.parseInt(productModel.getUserQuantity()) + 1));
                    }
                    jsonObject.put("price", productModel.getPrice());
                    jsonObject.put("vAlias", productModel.getAlias());
                    JSONArray cartArray = new JSONArray();
                    cartArray.put(jsonObject);
                    networkHelper.showLog("ADD TO CART item is" + cartArray.toString());
                    map.put("cart_items", cartArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only the keys are logged so that the auth token stays out of the log.
            utils.showLog("<<callAddToCart>>" + map.keySet());
            // The request runs asynchronously; the callbacks below use the fields captured at that
            // time, not the current list state.
            ApiClient.getApiService().addToCart(map).enqueue(new Callback<ProductResponse>() {
                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    utils.showToast(getString(R.string.try_again));
                    t.printStackTrace();
                }

                @Override
                public void onResponse(
                        Call<ProductResponse> call, Response<ProductResponse> response) {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                // App-wide cart count, points and total come from the server's
                                // reply, not from local arithmetic.
                                app.cartCount = response.body().getCartCount();
                                app.points = response.body().getPoints();
                                app.totalAmount = response.body().getTotalAmount();
                                if (response.body().getProducts() != null && response.body().getProducts().size() > 0) {
                                    // Only the first product in the response is read, and it is
                                    // written to the item that was tapped.
                                    tappedProduct.setUserQuantity( response.body().getProducts().get(0).getUserQuantity());
                                }
                                adapter.notifyDataSetChanged();
                                Intent intent = new Intent("CartDialog");
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                Intent intentUpdate = new Intent("updateCart");
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentUpdate);

                            } else {
                                // Any status other than 1 shows the server's message and leaves
                                // the item unchanged.
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Non-2xx replies carry a JSON error body that is parsed as BaseModel
                            // to show its message; if parsing fails, the error is only printed.
                            Gson gson =new GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {
                                baseModel = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                Toast.makeText(getActivity(), baseModel.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            networkHelper.showToast(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Method is use for delete item from cart
     */
    private void deleteFromCart(final int position) {
        // Removes the product at position from the server cart by its id. On success the item's
        // userQuantity is cleared, so the next add starts again from 0.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            HashMap<String, String> map = AppUtils.getRequestParams();
            map.put("iUserId", app.getPreferences().getString( "userId"));
            map.put("txAuthToken", app.getPreferences().getString( "auth"));
            map.put("iProductId", productList.get(position).getProductId());
            // Only the keys are logged so that the auth token stays out of the log.
            utils.showLog("<<callDeleteFromCart>>" + map.keySet());
            ApiClient.getApiService().deleteFromCart(map).enqueue(new Callback<BaseModel>() {
                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    utils.showToast(getString(R.string.try_again));
                    t.printStackTrace();
                }

                @Override
                public void onResponse(
                        Call<BaseModel> call, Response<BaseModel> response) {
                    utils.hideProgressDialog();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                app.cartCount =response.body().getCartCount();
                                app.points = response.body().getPoints();
                                app.totalAmount = response.body().getTotalAmount();
                                // Setting the quantity to null marks the item as no longer in the
                                // cart; addOrRemoveFromCart treats null as 0.
                                productList.get(position).setUserQuantity(null);
                                adapter.notifyDataSetChanged();
                                Intent intent = new Intent("CartDialog");
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                Intent intentUpdate = new Intent("updateCart");
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentUpdate);
                            } else {
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Gson gson =new GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {
                                baseModel = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                Toast.makeText(getActivity(), baseModel.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            networkHelper.showToast(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * On every start the paging is reset, and the first page is reloaded only if the fragment is
     * marked visible and its view exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        totalCount = 0;
        page = 0;
        if (isVisibleToUser && getView() != null) {
            fetchProducts(false, page, true);
        }
    }

    /**
     * Cleared here; start, refresh and becoming visible set it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * setupViews and fetchProducts use utils, so it is created here as soon as the view exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        utils = new AppUtils(getActivity());
    }

    /**
     * Becoming visible with a view reloads the first page. Becoming hidden resets sort, search and
     * price filter, so the next visit starts unfiltered; this also clears a query that came from
     * the fragment arguments.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && getView() != null) {
            isStarted = true;
            totalCount = 0;
            page = 0;
            fetchProducts(false, 0, true);
        }
        if (!this.isVisibleToUser) {
            sortOrder="low-to-high";
            searchQuery = null;
            priceFilter = null;
        }
    }

    /**
     * Fetches products based on their types
     */
    private void fetchProducts(final boolean isLoadMore, int page, boolean isRefresh) {
        // Each call also starts a native ad load. A first-page request shows the swipe spinner,
        // while later pages show a progress dialog instead. The request sends the page field,
        // category, typeIdText, sortOrder, searchQuery and the stored user id and auth token.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            loadAd();
            HashMap<String, String> map = AppUtils.getRequestParams();
            // Only the keys are logged so that the request token stays out of the log.
            utils.showLog("<<callFilter>>" + map.keySet());
            if (page == 0 && swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
                // The current list is redrawn under the spinner while the new page loads.
                adapter.updateProducts(productList, priceFilter);
            } else {
                utils.showProgressDialog();
            }
            utils.showLog("category_id" + categoryId);
            if (sortOrder == null) {
                sortOrder = "low-to-high";
            }
            // Set before the request is queued, so scroll events during the request cannot start
            // another one.
            isLoadingMore = true;
            ApiClient.getApiService().getProducts(map.get("timestamp"), map.get("nonce"), map.get("token"),
                    String.valueOf(this.page), categoryId+"","" + typeIdText,sortOrder, searchQuery,app.getPreferences().getString( "userId"), app.getPreferences().getString( "auth")).enqueue(new Callback<ProductResponse>() {
                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    isLoadingMore = false;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    networkHelper.hideProgressDialog();
                    utils.showToast(getString(R.string.try_again));
                    t.printStackTrace();
                }

                @Override
                public void onResponse(
                        Call<ProductResponse> call, Response<ProductResponse> response) {
                    isLoadingMore = false;
                    utils.hideProgressDialog();
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                if (noDataText != null)
                                    noDataText.setVisibility(View.GONE);
                                // A zero amount or total is skipped, so a reply without them keeps
                                // the earlier values.
                                if (response.body().getTotalAmount() != 0) {
                                    app.totalAmount = response.body().getTotalAmount();
                                }
                                if (response.body().getTotalRecord() != 0) {
                                    totalCount = response.body().getTotalRecord();
                                }
                                // A first-page load replaces the list and a load-more appends to
                                // it. Both then apply cached quantities and store the currency
                                // code in preferences.
                                if (!isLoadMore) {
                                    productList.clear();
                                    productList.addAll(response.body().getProducts());
                                    syncQuantities();
                                    adapter.setCurrency(response.body().getCurrencyCode());
                                    app.getPreferences().putString("currency_code", response.body().getCurrencyCode());
                                } else {
                                    productList.addAll(response.body().getProducts());
                                    syncQuantities();
                                    adapter.setCurrency(response.body().getCurrencyCode());
                                    app.getPreferences().putString("currency_code", response.body().getCurrencyCode());
                                }
                                utils.showLog("size is" + productList.size());
                                adapter.updateProducts(productList, priceFilter);
                                // Once the list is redrawn, checks whether the screen is still not
                                // full and more pages exist.
                                loadMoreIfNeeded();
                            } else {
                                // A status other than 1 empties the grid and shows the no-data
                                // text along with the server's message.
                                productList.clear();
                                adapter.updateProducts(productList, priceFilter);
                                if (noDataText != null)
                                    noDataText.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Gson gson =new GsonBuilder().create();
                            BaseModel baseModel = new BaseModel();
                            try {
                                baseModel = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                productList.clear();
                                adapter.updateProducts(productList, priceFilter);
                                if (noDataText != null)
                                    noDataText.setVisibility(View.VISIBLE);
                                Toast.makeText(getActivity(), baseModel.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            networkHelper.showToast(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * The check is posted so the layout manager's counts reflect the adapter update just made. It
     * adds the value from findFirstVisibleItemPosition to the child count and compares the sum
     * with the item count. For example, first visible 0, 12 children and 12 items gives 12 >= 12,
     * so the next page is fetched if the server total exceeds the list size. The local totalCount
     * here is the item count; the server total is ProductFragment.this.totalCount.
     */
    private void loadMoreIfNeeded() {
        //check if list size is less than total count then auto load more is possible else no
        try {
            productRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    GridLayoutManager layoutManager = gridLayoutManager;
                    int firstVisibleItemPosition = layoutManager.getChildCount();
                    int totalCount = layoutManager.getItemCount();
                    int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalCount && !isLoadingMore) {
                        isLoadingMore = true;
                        if (ProductFragment.this.totalCount > productList.size()) {
                            productRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    page = page + 1;
                                    fetchProducts(true, page, false);
                                }
                            });
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Method for ad Loading
     */
    private void loadAd() {
        // Requests one native ad and hands it to the adapter when it arrives. Each failure retries
        // recursively until the attempt counter reaches 3, after which the failure is only logged
        // to Crashlytics.
        adLoadAttempts++;
        String unitId = getResources().getString(R.string.ad_unit_id);
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), unitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        adapter.setNativeAd(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        if (adLoadAttempts < 3) {
                            loadAd();
                        } else {
                            FirebaseCrashlytics.getInstance().log("Admob load failed in featured_products_fragment after 3 tries, message: " + errorCode.getMessage());
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Accepts filter; it is only applied when the index matches this fragment's index.
     */
    @Receiver(actions = "FILTER_DATA", local = true)
    void onFilterReceived(@Receiver.Extra int fragmentIndex, @Receiver.Extra String priceFilter, @Receiver.Extra String typeFilter, @Receiver.Extra boolean reset, Context context) {
        // When the index matches and reset is false, the priceFilter extra becomes the sort order
        // and the list restarts from the first page; typeFilter is only logged. In every other
        // case isFiltering is cleared.
        utils.showLog("Filter Called");
        if (this.fragmentIndex == fragmentIndex) {
            utils.showLog("Filter string is " + typeFilter);
            utils.showLog("Filter price is " + priceFilter);
            if (!reset) {
                Log.e("setType 1", "1" + typeFilter);
                sortOrder = priceFilter;
                isFiltering = true;
                productList.clear();
                page = 0;
                fetchProducts(false, 0, false);
            } else {
                isFiltering = false;
            }
        }else{
            isFiltering = false;
        }
    }

    /**
     * Accepts search query; it is only applied when the index matches this fragment's index.
     */
    @Receiver(actions = "SEARCH_DATA", local = true)
    void onSearchReceived(@Receiver.Extra int fragmentIndex, @Receiver.Extra String query, @Receiver.Extra int typeId, Context context) {
        // A null or empty query, or another fragment's index, is ignored. The typeId extra is only
        // logged and does not change the request's type.
        Log.e("setType 3", "3" + typeId);
        if (query != null && query.length() > 0 && this.fragmentIndex == fragmentIndex) {
            searchQuery = query;
            page = 0;
            fetchProducts(false, 0, false);
        }
    }

    /**
     * Accepts search query from home; it is only applied while this fragment is visible
     * and the index matches this fragment's index.
     */
    @Receiver(actions = "SEARCH_DATA_HOME", local = true)
    void onHomeSearchReceived(@Receiver.Extra int fragmentIndex, @Receiver.Extra String query, @Receiver.Extra Boolean isReset, @Receiver.Extra int typeId, Context context) {
        // Acts only while this fragment is visible with a view and the index matches. Unlike
        // SEARCH_DATA, an empty or null query is accepted, so it clears the search. The price
        // filter is cleared and the first page is refetched.
        if (isVisibleToUser && getView() != null) {
            isHomeSearch = isReset;
            if (this.fragmentIndex == fragmentIndex) {
                if (isReset) {
                    searchQuery = query;
                    priceFilter = null;
                } else {
                    searchQuery = query;
                    priceFilter = null;
                }
                page = 0;
                fetchProducts(false, 0, false);
            }
        }
    }

    public static ProductFragment newInstance(int index, int categoryId, int typeId, String query) {
        ProductFragment2 fragment = new ProductFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("category_id", categoryId);
        bundle.putInt("type_id", typeId);
        bundle.putString("query", query);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Looks up the stored copy of a product through the app component; the callers treat a null
     * result as not cached.
     */
    private ProductModel getCachedProduct(ProductModel productModel) {
        return getAppComponent().find(productModel);
    }

    /**
     * For each loaded product that has a cached copy, a positive cached quantity is copied over,
     * for example cached "2" gives the item "2". A missing or empty cached quantity clears the
     * item's local quantity, and a cached "0" leaves it as the server sent it. Products with no
     * cached copy are unchanged.
     */
    private void syncQuantities() {
        for (int i = 0; i < productList.size(); i++) {
            ProductModel productModel = getCachedProduct(productList.get(i));
            if (productModel != null) {
                if (productModel.getDbUserQuantity() != null && productModel.getDbUserQuantity().length() > 0) {
                    int cachedQTY = Integer.valueOf(productModel.getDbUserQuantity());
                    if (cachedQTY > 0) {
                        productList.get(i).setDbUserQuantity( productModel.getDbUserQuantity());
                    }
                } else {
                    productList.get(i).setDbUserQuantity(null);
                }
            }
        }
    }
}
