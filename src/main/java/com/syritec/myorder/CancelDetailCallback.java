/*
 * Turns the reply to an order's cancellation-detail request into a confirmation prompt. When a
 * body is present, it builds a non-cancelable dialog that shows the cancellation charge and the
 * refund in the order's currency. The dialog's two buttons are handed to listener classes that
 * keep this callback so they can reach the fragment and the order id. A network error or a missing
 * body instead stops the refresh spinner, closes the loader and shows a try-again alert.
 */
package com.syritec.myorder;

import android.app.AlertDialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syritec.R;
import com.syritec.model.CancelOrderModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelDetailCallback implements Callback<CancelOrderModel> {

    /**
     * Read by CancelDialogPositiveListener, which calls fragment.cancelOrder(orderId) when the
     * user confirms.
     */
    final RecentOrderFragment fragment;
    final String orderId;

    CancelDetailCallback(RecentOrderFragment fragment, String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void onFailure(Call<CancelOrderModel> call, Throwable t) {
        // The layout can be null once the fragment's view is destroyed, because the injected
        // subclass clears it in onDestroyView.
        SwipeRefreshLayout layout = fragment.swipeRefreshLayout;
        if (layout != null)
            layout.setRefreshing(false);
        fragment.networkHelper.dismissLoaderDialog();
        t.printStackTrace();
        fragment.networkHelper.showSimpleAlert(fragment.getString(R.string.try_again));
    }

    @Override
    public void onResponse(Call<CancelOrderModel> call, Response<CancelOrderModel> response) {
        if (response.body() == null) {
            // A missing body, such as from an HTTP error status, goes through onFailure with a
            // synthetic exception, so the user sees the same try-again alert.
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.AlertDialogCustom);
        // The cancellation amount arrives as a string and is parsed before formatting; the refund
        // amount is formatted directly. "%.2f" rounds to two decimals, so "12.5" becomes "12.50",
        // using the device locale's decimal separator.
        builder.setTitle(fragment.getActivity().getString(R.string.app_name))
                .setMessage(fragment.getString(R.string.cancellation_charge) + " "
                        + fragment.networkHelper.getCurrencySymbol(response.body().getCurrencyCode()) + String.format("%.2f", Double.parseDouble(response.body().getResult().getCancellationAmount())) + " " + fragment.getString(R.string.refund) + " " + fragment.networkHelper.getCurrencySymbol(response.body().getCurrencyCode()) +
                        String.format("%.2f", response.body().getResult().getRefundAmount()) + " " + fragment.getActivity().getString(R.string.msg_cancel))
                .setCancelable(false)
                .setPositiveButton("OK", new CancelDialogPositiveListener(this))
                .setNegativeButton("Cancel", new CancelDialogNegativeListener(this));
        AlertDialog alertdialog = builder.create();
        alertdialog.show();

    }

}
