/*
 * Shows a list of orders, with each row filled by OrderViewHolder.bind. bind formats the dates,
 * parses the order's JSON item list into a nested horizontal list backed by OrderItemAdapter, and
 * switches the arrival and cancel views between a scheduled look and an immediate look. Taps on
 * the status, the cancel view, a single item or the whole row all go to the one
 * OrderActionListener given to the constructor. currencySymbol and userId are shared by every
 * holder, so setCurrency and setUserId only affect rows bound after they are called.
 */
package com.syritec.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syritec.R;
import com.syritec.model.OrderItemModel;
import com.syritec.model.OrderModel;
import com.syritec.utils.AppUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private List<OrderModel> orders;
    private final OrderActionListener listener;
    private Context context;
    /**
     * Shared by all holders and overwritten on every bind, so it holds the items of the row bound
     * most recently.
     */
    List<OrderItemModel> orderItems;
    /**
     * Stays "$" unless setCurrency is called with "USD".
     */
    private String currencySymbol = "$";
    private String userId ;

    public interface OrderActionListener {
        void onStatusClick(OrderModel order, int position);
        void onOrderClick(OrderModel order, int position);
        void onOrderItemClick(OrderItemModel itemModel);
        void onCancelClick(OrderModel order, int position, boolean isScheduled);
    }
    public OrderAdapter(Context context, List<OrderModel> orders, OrderActionListener listener) {
        this.orders = orders;
        this.listener = listener;
        this.context = context;
    }

    // Formats a Unix timestamp in seconds; a non-empty timeZone formats it in UTC.
    private String formatDate(String dateStr, String timeZone) {
        // The pattern gives weekday, month, day and year, then 12-hour time with an AM/PM marker.
        // An empty timeZone keeps the device's default zone.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("EE, MMM dd yyyy - hh:mm aa", Locale.getDefault());
            if (!TextUtils.isEmpty(timeZone))
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The value is in seconds, while Date takes milliseconds; for example, "1600000000"
            // becomes 1600000000000.
            return sdf.format(new Date(Long.parseLong(dateStr) * 1000L));
        } catch (Exception e) {
            e.printStackTrace();
            return "xx";
        }
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The holder gets the position so it can show a 1-based row number and pass the position
        // back through the listener.
        holder.bind(orders.get(position), listener, position);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recent_order, parent, false);
        return new OrderViewHolder(view);
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView, itemCountView, subtotalView, timeView, cancelView, statusView, posCountView, orderIdView,
                arrivalView, giftView;

        private RecyclerView itemsRecycler;
        /**
         * Captured from the inflated layout so that bind can restore the immediate look on a
         * recycled holder that last showed a scheduled order.
         */
        private CharSequence defaultArrivalText, defaultCancelText;
        private Drawable[] defaultArrivalDrawables;
        private int defaultArrivalPadding;

        public OrderViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.txtDate);
            itemCountView = itemView.findViewById(R.id.txtTotalitem);
            itemsRecycler = itemView.findViewById(R.id.rvOrder);
            subtotalView = itemView.findViewById(R.id.txtSubtotal);
            timeView = itemView.findViewById(R.id.txtTime);
            cancelView = itemView.findViewById(R.id.txtCancel);
            statusView = itemView.findViewById(R.id.txtStatus);
            posCountView = itemView.findViewById(R.id.txtPosCount);
            orderIdView = itemView.findViewById(R.id.txtOrderId);
            arrivalView  = itemView.findViewById(R.id.txtArrival);
            giftView = itemView.findViewById(R.id.txtSendAsGift);
            defaultArrivalText = arrivalView.getText();
            defaultCancelText = cancelView.getText();
            defaultArrivalDrawables = arrivalView.getCompoundDrawables();
            defaultArrivalPadding = arrivalView.getCompoundDrawablePadding();
        }

        public void bind(OrderModel order, OrderActionListener listener, int position) {
            // With nested scrolling off, vertical drags over the inner item list scroll the outer
            // order list.
            itemsRecycler.setNestedScrollingEnabled(false);

            // Position 0 is shown as "1".
            posCountView.setText(String.valueOf(position+1));
            dateView.setText(formatDate(order.getCreatedAt(), ""));
            orderIdView.setText(context.getResources().getString(R.string.order_id)+ "("+ order.getOrderId() + ")");

            // The item list arrives as a JSON string. If parsing fails or yields nothing, orderItems
            // is set to an empty list.
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<OrderItemModel>>() {
                }.getType();
                orderItems = gson.fromJson(order.getOrderItems(), type);
                // A null result from Gson throws here and falls into the catch below.
                Log.e("OrderItemModel",orderItems.toString());
            } catch (Exception e){
                e.printStackTrace();
                orderItems = new ArrayList<>();
            }

            // Only exactly one item gives the singular label; zero items shows "0 ITEMS".
            if (orderItems.size() == 1)
                itemCountView.setText(orderItems.size()  + " ITEM");
            else
                itemCountView.setText(orderItems.size()  + " ITEMS");
            // The subtotal must be a numeric string, for example "12.5" shows as "$12.50"; a
            // non-numeric value throws out of bind.
            subtotalView.setText(currencySymbol+ String.format("%.2f", Double.parseDouble(order.getSubTotal())));
            // This is a case-insensitive substring test, so "Scheduled" matches as well; the
            // cancel listener below uses the same test.
            if(order.getDelivery().toLowerCase().contains("schedule")) {
                arrivalView.setText(context.getResources().getString(R.string.scheduled));
                // Scheduled dates are formatted in UTC, while the created and estimated times use
                // the device zone.
                timeView.setText(formatDate(order.getScheduleDate(),"UTC"));
                // setCompoundDrawablesWithIntrinsicBounds sizes the icon itself; the else branch
                // restores the saved drawables with setCompoundDrawables because their bounds are
                // already set.
                arrivalView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0);
                arrivalView.setCompoundDrawablePadding(15);
                cancelView.setText(context.getResources().getText(R.string.edit_my_order));
            }
            else {
                // Restores all four properties the scheduled branch changes, because holders are
                // reused across orders.
                timeView.setText(formatDate(order.getEstimatedTime(),""));
                arrivalView.setText(defaultArrivalText);
                arrivalView.setCompoundDrawables(defaultArrivalDrawables[0], defaultArrivalDrawables[1],
                        defaultArrivalDrawables[2], defaultArrivalDrawables[3]);
                arrivalView.setCompoundDrawablePadding(defaultArrivalPadding);
                cancelView.setText(defaultCancelText);
            }
            // Visibility is set in both branches so a reused holder never keeps the gift line from
            // an earlier order.
            if (order.getGift().equalsIgnoreCase("Yes")) {
                giftView.setVisibility(View.VISIBLE);
                giftView.setText(context.getText(R.string.order) + " " + order.getUserName());
            }else
                giftView.setVisibility(View.GONE);

            // Setup inner item list
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            // A fresh layout manager and item adapter are attached on every bind, using the items
            // just parsed and the current userId.
            itemsRecycler.setLayoutManager(layoutManager);
            itemsRecycler.setItemAnimator(new DefaultItemAnimator());

            statusView.setOnClickListener(v -> listener.onStatusClick(order,position));
            // Tells the listener whether the order is scheduled, using the same delivery test as
            // bind.
            cancelView.setOnClickListener(v -> {
                if(order.getDelivery().toLowerCase().contains("schedule"))
                    listener.onCancelClick(order ,position, true);
                else
                    listener.onCancelClick(order ,position, false);
            });

            OrderItemAdapter itemAdapter = new OrderItemAdapter(context, userId, orderItems, new OrderItemAdapter.OnOrderItemClickListener() {
                @Override
                public void onOrderItemClick(OrderItemModel itemModel) {
                 // Item taps are forwarded unchanged to the outer listener.
                 listener.onOrderItemClick(itemModel);
                }
            });
            itemsRecycler.setAdapter(itemAdapter);

            itemView.setOnClickListener(v -> listener.onOrderClick(order, position));
        }
    }

    /**
     * Returns true only when position is below the size, for example position 2 with 3 orders. It
     * sends no change notification, and a negative position throws from remove.
     */
    public boolean removeOrderAt(int position) {
        if (orders.size() >= (position + 1)) {
            orders.remove(position);
            return true;
        }
        return false;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }

    /**
     * Replaces the list reference without notifying, so the caller must refresh the view.
     */
    public void setOrders(ArrayList<OrderModel> orderModels){
        this.orders = orderModels;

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
