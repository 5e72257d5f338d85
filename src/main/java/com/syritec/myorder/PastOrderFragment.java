/*
 * Shows the signed-in user's past orders in a paged, pull-to-refresh list and lets the user open
 * an order, view a product or reorder a whole order. loadRecentOrders fills the shared orders list
 * that the adapter displays: full reloads from setupViews, onStart, pull-to-refresh and tab
 * visibility replace the list, and the scroll listener appends later pages while totalCount
 * exceeds the loaded count. Order taps fetch the full order through openOrderDetail before
 * starting the detail screen. Reorder turns the order's item JSON into one cart request, then
 * updates app-wide cart totals and broadcasts the change. Views must be bound and setupViews must
 * have created the adapter before onStart or any response dereferences it.
 */
package com.syritec.myorder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.syritec.CartFragment;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.adapter.OrderHistoryAdapter;
import com.syritec.constants.ApiClient;
import com.syritec.home.ProductDetailActivity_;
import com.syritec.model.BaseModel;
import com.syritec.model.Order;
import com.syritec.model.OrderItemModel;
import com.syritec.model.OrderModel;
import com.syritec.model.OrderResponse;
import com.syritec.model.ProductResponse;
import com.syritec.utils.AppUtils;
import com.syritec.utils.EndlessRecyclerScrollListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment's layout comes from fragment_recentorder; only the subclass returned by newInstance
 * binds the annotated views.
 */
@EFragment(R.layout.fragment_recentorder)
public class PastOrderFragment extends CartFragment {

    @ViewById(R.id.rvRecent)
    RecyclerView recyclerView;

    private OrderHistoryAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so clearing or filling it here changes
     * what the adapter shows; every full reload clears it first.
     */
    private ArrayList<OrderModel> orders = new ArrayList<>();
    /**
     * Nothing in this class changes this value, so every full reload asks for page 0, while later
     * pages come from the scroll listener's nextPage argument.
     */
    private int page = 0;

    /**
     * Saved in setupViews and used to build the reorder confirmation dialog.
     */
    private Context context;

    private boolean visibleToUser;
    /**
     * Holds the last non-zero total the server reported; scroll loads stop once orders.size()
     * reaches it.
     */
    private int totalCount;
    private boolean loading;

    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewById(R.id.txtNoData)
    TextView emptyView;
    /**
     * isScroll selects append versus replace for the fetched page; page is sent to the server as
     * text.
     */
    private void loadRecentOrders(final boolean isScroll, int page, boolean isPullToRefresh) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            // Page 0 uses the swipe spinner, e.g. a full reload; a scroll request for page 2, or
            // page 0 before the layout is bound, shows the progress dialog instead.
            if (page == 0 && swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(true);
            else {
                networkHelper.showProgress();
            }
            networkHelper.log("<<callRecentOrder>>" + params);
            // Authentication uses the timestamp, nonce and token from createAuthParams plus the
            // stored userId and auth; the "Past" argument selects past orders.
            ApiClient.getApi().callRecentOrder(params.get("timestamp"), params.get("nonce"), params.get("token"), String.valueOf(page), "Past", app.getPreferences().getString("userId"), app.getPreferences().getString("auth")).enqueue(new Callback<OrderResponse>() {
                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    // Both indicators are cleared so neither keeps spinning; the failure is only
                    // logged, and the list keeps its contents.
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    networkHelper.hideProgress();

                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                    networkHelper.hideProgress();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    if (response !=null){

                        if (response.isSuccessful()){
                            // A status of 1 means the body carries results; any other status shows
                            // the empty-data text.
                            if (response.body().getResponseStatus() ==1){
                                if (emptyView!=null)
                                    emptyView.setVisibility(View.GONE);
                                // A page reporting 0 records keeps the earlier total, e.g.
                                // totalCount stays at 25.
                                if (response.body().getTotalRecord()!=0)
                                    totalCount = response.body().getTotalRecord();
                                // Appending example: 10 orders loaded plus a next page of 10 gives
                                // 20; a non-scroll response replaces the list with only its
                                // results.
                                if (isScroll) {
                                    orders.addAll(response.body().getResults());
                                    adapter.setCurrency(response.body().getCurrencyCode());
                                } else {
                                    orders.clear();
                                    orders.addAll(response.body().getResults());
                                    adapter.setCurrency(response.body().getCurrencyCode());
                                }
                                networkHelper.log("size is" + orders.size());
                                // The adapter is notified and then given the same list instance
                                // again, followed by the image base path from the response.
                                adapter.notifyDataSetChanged();
                                adapter.setOrders(orders);
                                adapter.setExtraInfo(response.body().getImagePath());

                            }else {
                                if (emptyView !=null)
                                    emptyView.setVisibility(View.VISIBLE);
                            }


                        }else {

                            // For a non-2xx reply the error body is read as a BaseModel and the
                            // empty-data text is shown; if reading or parsing fails, the exception
                            // is caught and the view is left as it was.
                            Gson gson = new GsonBuilder().create();
                            BaseModel message = new BaseModel();
                            try {
                                message = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                emptyView.setVisibility(View.VISIBLE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }

            });
        } else {
            networkHelper.showMessage(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Looks up the full order by its number and opens OrderDetailActivity_ with that order as
     * "order_details" and isPast set to true.
     */
    private void openOrderDetail(String OrderNo) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            networkHelper.showProgress();
            networkHelper.log("<<getOrderStatus>>" + params);


            ApiClient.getApi().getOrderStatus(params.get("timestamp"), params.get("nonce"), params.get("token"), app.getPreferences().getString("userId"), app.getPreferences().getString("auth"), OrderNo).enqueue(new Callback<Order>() {
                @Override
                public void onFailure(Call<Order> call, Throwable t) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    networkHelper.hideProgress();
                    t.printStackTrace();
                    networkHelper.showMessage(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(Call<Order> call, Response<Order> response) {
                    networkHelper.hideProgress();
                    Order order = response.body();
                    // A missing body, such as a non-2xx reply, just closes the progress dialog
                    // with no message.
                    if (order == null)
                        return;
                    // Any status other than 1 shows the server's message instead of opening the
                    // detail screen.
                    if (order.getResponseStatus() != 1) {
                        networkHelper.showMessage(order.getMessage());
                        return;
                    }
                    Intent intent = new Intent(getActivity(), OrderDetailActivity_.class);
                    intent.putExtra("order_details", order);
                    intent.putExtra("isPast", true);
                    startActivity(intent);
                }
            });
        } else {
            networkHelper.showMessage(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Returns the subclass because it is what finds the three views by id and calls setupViews; a
     * plain PastOrderFragment would leave them unset.
     */
    public static PastOrderFragment newInstance() {
        return new PastOrderFragmentInjected();
    }

    /**
     * Reorders every item of a past order. The items are parsed from the order's JSON string and
     * sent together as one cart_items array. A parse failure is logged and asks the user to try
     * again.
     */
    private void addToCart(OrderModel orderModel) {
        List<OrderItemModel> orderItemModelList = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<OrderItemModel>>() {
            }.getType();
            // The order's items arrive as a JSON text; a null result makes the toString call below
            // throw, and that exception is caught, so both null and malformed input end at the
            // check below.
            orderItemModelList = gson.fromJson(orderModel.getOrderItems(), type);
            Log.e("OrderItemModel", orderItemModelList.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (orderItemModelList == null) {
            networkHelper.showMessage(getString(R.string.try_again));
            return;
        }
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();

            // This endpoint takes the user id and auth token inside the same parameter map rather
            // than as separate arguments.
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken",app.getPreferences().getString("auth") );


            try {
                JSONArray array = new JSONArray();
                // Each item becomes an object with iProductId, iQuantity, price and vAlias; e.g.
                // two items give a two-object array sent as one string in cart_items.
                for (int k = 0; k < orderItemModelList.size(); k++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("iProductId", orderItemModelList.get(k).getProductId());
                    jsonObject.put("iQuantity", orderItemModelList.get(k).getQuantity());
                    jsonObject.put("price", orderItemModelList.get(k).getPrice());
                    jsonObject.put("vAlias", orderItemModelList.get(k).getAlias());

                    array.put(jsonObject);
                }

                params.put("cart_items", array.toString());
                networkHelper.log("ADD TO CART item is"+array.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            networkHelper.log("<<callAddToCart>>" + params);
            ApiClient.getApi().callAddToCart(params).enqueue(new Callback<ProductResponse>() {
                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    networkHelper.showMessage(app.getString(R.string.try_again));
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                    if (response !=null)
                        if (response.isSuccessful()){
                            if (response.body().getResponseStatus() == 1) {
                                // The app-wide totals are updated before the broadcasts so that
                                // receivers of CartDialog and updateCart read the new values.
                                app.cartCount = response.body().getCartCount();
                                app.totalAmount = response.body().getTotalAmount();
                                app.points = response.body().getPoints();
                                app.totalAmount = response.body().getTotalAmount();
                                LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("CartDialog"));
                                LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("updateCart"));
                                networkHelper.hideProgress();
                                // A reply that comes after the user left updates the cart only.
                                if (!isAdded())
                                    return;

                                // The dialog cannot be dismissed by tapping outside it; pressing
                                // Ok opens MainActivity_ with isCart true so the user lands on the
                                // cart.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(context.getString(R.string.app_name))
                                        .setMessage(response.body().getMessage())
                                        .setCancelable(false)
                                        .setNegativeButton("Ok", (dialog, id) -> {
                                            dialog.cancel();
                                            startActivity(new Intent(getActivity(), MainActivity_.class).putExtra("isCart", true));
                                        });
                                builder.create().show();


                            }else {
                                // A status other than 1 shows the server's message as a toast, and
                                // nothing else changes.
                                Toast.makeText(app,response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }else {
                            // For a non-2xx reply the error body's message is shown as a toast; a
                            // read or parse failure is caught and only logged.
                            Gson gson = new GsonBuilder().create();
                        BaseModel message=new BaseModel();
                        try {
                            message = gson.fromJson(response.errorBody().string(), BaseModel.class);
                            Toast.makeText(app,message.getMessage(), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            });
        } else {
            networkHelper.showMessage(getString(R.string.msg_network_not_available));
        }
    }


    /**
     * Runs once the subclass has bound the views; it records a screen view, resets the list and
     * context, starts the first load, then builds the layout manager, adapter and listeners.
     */
    @AfterViews
    void setupViews() {
        Tracker tracker = app.getDefaultTracker();
        tracker.setScreenName("PastOrderFragment");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        orders.clear();



        context = getActivity();
        // The request starts before the adapter exists; Retrofit delivers the response on the main
        // thread after this method returns, by which time the adapter has been created.
        loadRecentOrders(false, page, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Both order-level taps open the order detail, an item tap opens the product page by its
        // alias, and a confirmed reorder adds the whole order to the cart.
        adapter = new OrderHistoryAdapter(getActivity(), orders, new OrderHistoryAdapter.OrderActionListener() {
            @Override
            public void onOrderClick(OrderModel orderModel, int position) {
                openOrderDetail(orderModel.getOrderId());
            }


            @Override
            public void onOrderDetailClick(OrderModel orderModel, int position) {
                openOrderDetail(orderModel.getOrderId());
            }

            @Override
            public void onItemClick(OrderItemModel orderItemModel) {
                startActivity(new Intent(getActivity(), ProductDetailActivity_.class).putExtra("product_alias", orderItemModel.getAlias()));
            }

            @Override
            public void onReorderConfirmed(OrderModel orderModel, int position) {
                addToCart(orderModel);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and redrawn at once, then page 0 is fetched again.
                orders.clear();
                adapter.notifyDataSetChanged();
                loadRecentOrders(false, page, false);
            }
        });
        // Appends the next page while the server reports more records than are loaded.
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int nextPage, int totalItemsCount) {
                // Example: with totalCount 25 and 20 orders loaded, nextPage is requested; at 25
                // loaded nothing more is fetched.
                if (totalCount > orders.size()) {
                    loadRecentOrders(true, nextPage, false);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Reloads page 0 each time the fragment starts; adapter is dereferenced without a check, so
     * setupViews must have run first.
     */
    @Override
    public void onStart() {
        super.onStart();
        orders.clear();
        adapter.notifyDataSetChanged();
        loadRecentOrders(false, page, false);
    }

    // Reloads the list whenever the tab becomes visible.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // This can be called before the views exist, so only the adapter is null-checked here;
        // loadRecentOrders itself checks the swipe layout.
        if (isVisibleToUser) {
            Log.e("TAG", "show visible :");
            orders.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
            loadRecentOrders(false, page, false);
        }
    }

}
