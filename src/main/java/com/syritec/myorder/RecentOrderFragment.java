/*
 * Shows the user's recent orders in a paged, pull-to-refresh list and runs the order actions
 * started from it. initViews wires up the adapter, the refresh listener and the endless-scroll
 * listener. loadOrders fetches one page of "Recent" orders; page 0 replaces the list and later
 * pages append, while currentPage and totalCount decide whether more pages are requested. A reload
 * from page 0 happens on start, on pull-to-refresh, when the fragment becomes visible while
 * started, and after a cancellation. Order taps fetch the order status and open its detail screen.
 * Cancel taps either offer to open the dialer or fetch the cancellation charges, which
 * CancelDetailCallback turns into a confirmation that ends in cancelOrder.
 */
package com.syritec.myorder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.Tracker;
import com.syritec.CartFragment;
import com.syritec.R;
import com.syritec.adapter.OrderAdapter;
import com.syritec.constants.ApiClient;
import com.syritec.home.ProductDetailActivity_;
import com.syritec.model.BaseModel;
import com.syritec.model.CancelOrder;
import com.syritec.model.CancelOrderModel;
import com.syritec.model.Order;
import com.syritec.model.OrderItemModel;
import com.syritec.model.OrderModel;
import com.syritec.model.OrderResponse;
import com.syritec.utils.AppUtils;
import com.syritec.utils.EndlessRecyclerScrollListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EFragment(R.layout.fragment_recentorder)
public class RecentOrderFragment extends CartFragment {

    @ViewById(R.id.rvRecent)
    RecyclerView recyclerView;

    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private OrderAdapter orderAdapter;
    /**
     * The same list object is passed to the adapter's constructor and handed back through
     * setOrders, so loadOrders mutates it in place and then notifies the adapter.
     */
    private ArrayList<OrderModel> orders = new ArrayList<>();
    /**
     * Zero-based page last requested. onLoadMore advances it, each reload resets it to 0, and a
     * failed load-more rolls it back.
     */
    private int currentPage = 0;
    /**
     * Total record count reported by the server. It is only overwritten by a non-zero value, so a
     * response that reports 0 keeps the previous total.
     */
    private int totalCount;
    @ViewById(R.id.txtNoData)
    TextView noDataText;
    /**
     * Together these decide whether setUserVisibleHint reloads: it reloads only when the fragment
     * is both visible and started.
     */
    private boolean isVisibleToUser, isStarted;

    private Object pendingObject;

    public static RecentOrderFragment newInstance() {
        return new RecentOrderFragmentInjected();
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        // onStart comes after onViewCreated, so orderAdapter already exists here. The list is only
        // emptied when the fragment is visible, but page 0 is reloaded in every case.
        if (isVisibleToUser) {
            orders.clear();
            orderAdapter.notifyDataSetChanged();
        }
        currentPage = 0;
        loadOrders(false, currentPage, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    @AfterViews
    void initViews() {
        //////////////////////////////////// ADD on Analytics
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("RecentOrderFragment");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each adapter callback is routed to a network action or a screen launch in this fragment.
        orderAdapter = new OrderAdapter(getActivity(), orders, new OrderAdapter.OrderActionListener() {
            @Override
            public void onStatusClick(OrderModel model, int orderId) {
                // Status taps and order taps behave the same way: both fetch the order's status by
                // its string id and then open the detail screen.
                openOrderDetail(model.getOrderId());
            }

            @Override
            public void onOrderClick(OrderModel model, int orderId) {
                openOrderDetail(model.getOrderId());
            }

            @Override
            public void onOrderItemClick(OrderItemModel model) {
                // The product screen gets the item's alias under the "product_alias" key.
                startActivity(new Intent(getActivity(), ProductDetailActivity_.class)
                        .putExtra("product_alias", model.getAlias()));
            }

            @Override
            public void onCancelClick(OrderModel model, int orderId, boolean isFlag) {
                // When isFlag is set, no cancellation request is made. The user is only offered
                // the phone dialer.
                if (isFlag) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                    builder.setTitle(getString(R.string.app_name))
                            .setMessage(getString(R.string.change_order))
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // ACTION_DIAL only pre-fills the dialer and does not place the
                                    // call, so no call permission is involved.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-555-0100"));
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton(R.string.cancel_, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                }
                            });

                    AlertDialog alertdialog = builder.create();
                    alertdialog.show();



                } else {
                    // Otherwise the charges are fetched first, and cancelOrder runs only after the
                    // user confirms them.
                    requestCancelDetail(model.getOrderId());
                }
            }
        });
        recyclerView.setAdapter(orderAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh empties the list at once and reloads from page 0, which also
                // resets the paging state.
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                currentPage = 0;
                loadOrders(false, currentPage, true);
            }
        });

        // Paging follows currentPage. For example, with totalCount 25 and 20 orders loaded,
        // currentPage goes from 0 to 1 and page 1 is appended; once all 25 are loaded, scrolling
        // sends no further request.
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                networkHelper.logMessage("load more");
                if (totalCount > orders.size()) {
                    currentPage = currentPage + 1;
                    loadOrders(true, currentPage, false);
                }
            }
        });

    }

    /**
     * Only "USD" (any case) is mapped to a symbol; every other code is returned unchanged.
     * currencyCode must be non-null.
     */
    public String convertCurrency(String currencyCode) {
        if (currencyCode.equalsIgnoreCase("USD"))
            return AppUtils.getCurrencySymbol("USD");
        return currencyCode;
    }

    /**
     * The hint can arrive before the fragment is started. The reload therefore waits for both
     * flags, and onStart covers the reverse order.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (this.isVisibleToUser && isStarted) {
            Log.e("TAG", "show visible :");
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            currentPage = 0;
            loadOrders(false, currentPage, true);
        }
    }

    /**
     * isLoadMore decides whether the results replace the list or are appended to it. When offline,
     * only an alert is shown.
     */
    private void loadOrders(final boolean isLoadMore, final int page, boolean isShowDialog) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            // The raw map supplies the timestamp, nonce and token, which are cast back to String
            // for the request.
            HashMap map = AppUtils.createAuthParams();
            // Page 0 uses the pull-to-refresh spinner; later pages use the loader dialog instead.
            if (page == 0 && swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(true);
            else
                networkHelper.showLoader();
            networkHelper.logMessage("<<callRecentOrder>>" + map.keySet());
            Call<OrderResponse> list = ApiClient.getApiService().getOrders((String) map.get("timestamp"),
                    (String) map.get("nonce"), (String) map.get("token"), String.valueOf(page), "Recent",
                    app.getPreferences().getString("userId"), app.getPreferences().getString("auth"));
            list.enqueue(new Callback<OrderResponse>() {
                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    // The rollback only happens if currentPage still equals the failed page, so a
                    // later reset to 0 is not undone. For example, if page 2 fails, currentPage
                    // returns to 1 and the next scroll asks for page 2 again.
                    if (isLoadMore && currentPage == page)
                        currentPage = currentPage - 1;
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    networkHelper.dismissLoaderDialog();
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                    // Both progress indicators are cleared before the outcome is examined, so they
                    // close on every kind of reply.
                    networkHelper.dismissLoaderDialog();
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // Only a responseStatus of 1 updates the list. Any other value shows
                            // the no-data text and leaves the current orders as they are.
                            if (response.body().getResponseStatus() == 1) {
                                if (noDataText != null)
                                    noDataText.setVisibility(View.GONE);
                                if (response.body().getTotalRecord() != 0)
                                    totalCount = response.body().getTotalRecord();
                                // Both branches set the currency from the latest page. Only a
                                // non-load-more reply clears the old orders first.
                                if (!isLoadMore) {
                                    orders.clear();
                                    orders.addAll(response.body().getResults());
                                    orderAdapter.setCurrency(response.body().getCurrencyCode());
                                } else {
                                    orders.addAll(response.body().getResults());
                                    orderAdapter.setCurrency(response.body().getCurrencyCode());
                                }
                                networkHelper.logMessage("size is" + orders.size());
                                orderAdapter.notifyDataSetChanged();
                                orderAdapter.setOrders(orders);
                                orderAdapter.setUserId(response.body().getImagePath());
                            } else {
                                if (noDataText != null)
                                    noDataText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // For a non-2xx reply, the error body is parsed into BaseModel before
                            // the no-data text is shown. If reading or parsing throws, the
                            // exception is only printed and the text stays hidden.
                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                            BaseModel errorRes = new BaseModel();
                            try {
                                errorRes = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                noDataText.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Package-private so that CancelDialogPositiveListener can call it. currentPage chooses
     * between the spinner and the loader dialog, just as in loadOrders.
     */
    final void cancelOrder(String id) {

        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap map = AppUtils.createAuthParams();
            if (currentPage == 0 && swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(true);
            else
                networkHelper.showLoader();
            networkHelper.logMessage("<<callRecentOrder>>" + map.keySet());
            Call<CancelOrder> list = ApiClient.getApiService().cancelOrder((String) map.get("timestamp"),
                    (String) map.get("nonce"), (String) map.get("token"),
                    app.getPreferences().getString("userId"), app.getPreferences().getString("auth"), id);
            list.enqueue(new Callback<CancelOrder>() {
                @Override
                public void onFailure(Call<CancelOrder> call, Throwable t) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    networkHelper.dismissLoaderDialog();
                    t.printStackTrace();
                    networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(Call<CancelOrder> call, Response<CancelOrder> response) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    networkHelper.dismissLoaderDialog();
                    // The list is reloaded from page 0 before the body is checked, so the orders
                    // refresh even when the reply has no body.
                    orders.clear();
                    currentPage = 0;
                    loadOrders(false, currentPage, true);
                    if (response.body() == null)
                        return;
                    // The pay amount string is parsed and shown with a "$" sign and two decimals,
                    // so "7.5" appears as "$7.50". Without a pay amount, only the server message
                    // is shown.
                    if (response.body().getPayAmount() != null)
                        networkHelper.showSimpleAlert(response.body().getMessage() + " $" + String.format("%.2f", Double.parseDouble(response.body().getPayAmount())));
                    else
                        networkHelper.showSimpleAlert(response.body().getMessage());
                }
            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * No loader is shown before this request. CancelDetailCallback receives both this fragment and
     * the id, so a confirmation can later pass the id to cancelOrder.
     */
    private void requestCancelDetail(String id) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap map = AppUtils.createAuthParams();
            networkHelper.logMessage("<<getCancelOrderDetail>>" + map.keySet());
            Call<CancelOrderModel> orderCall = ApiClient.getApiService().getCancelOrderDetail((String) map.get("timestamp"),
                    (String) map.get("nonce"), (String) map.get("token"), app.getPreferences().getString("userId"),
                    app.getPreferences().getString("auth"), id, AppUtils.getTimestampSeconds());
            orderCall.enqueue(new CancelDetailCallback(this, id));
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Fetches the current order status and opens the detail screen only for a body whose
     * responseStatus is 1.
     */
    private void openOrderDetail(String id) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap map = AppUtils.createAuthParams();
            if (currentPage == 0 && swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(true);
            else
                networkHelper.showLoader();
            networkHelper.logMessage("<<getOrderStatus>>" + map.keySet());
            Call<Order> orderCall = ApiClient.getApiService().getOrderStatus((String) map.get("timestamp"),
                    (String) map.get("nonce"), (String) map.get("token"), app.getPreferences().getString("userId"),
                    app.getPreferences().getString("auth"), id);
            orderCall.enqueue(new Callback<Order>() {
                @Override
                public void onFailure(Call<Order> call, Throwable t) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    networkHelper.dismissLoaderDialog();
                    t.printStackTrace();
                    networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
                }

                @Override
                public void onResponse(Call<Order> call, Response<Order> response) {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setRefreshing(false);
                    networkHelper.dismissLoaderDialog();
                    Order order = response.body();
                    // A missing body closes the indicators silently, with no alert.
                    if (order == null)
                        return;
                    if (order.getResponseStatus() != 1) {
                        networkHelper.showSimpleAlert(order.getMessage());
                        return;
                    }
                    Intent intent = new Intent(getActivity(), OrderDetailActivity_.class);
                    // The Order is sent under "order_details", the same key SubmitIssueActivity
                    // reads with getSerializableExtra.
                    intent.putExtra("order_details", order);
                    startActivity(intent);
                }
            });
        } else {
            networkHelper.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }
}
