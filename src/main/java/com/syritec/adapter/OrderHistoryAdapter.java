/*
 * Shows past orders as cards, each holding a horizontal strip of its items. The items come from a
 * JSON string on the order and are parsed again each time a card is bound. Date fields are epoch
 * seconds, formatted in the device locale, and amounts get the adapter's currency symbol. Taps on
 * the card, the detail label, the reorder label and single items go to one listener. A reorder tap
 * first shows a confirmation dialog, and only OK reaches the listener. setOrders, setCurrency and
 * setExtraInfo change only rows bound afterwards, since none of them refreshes the list.
 */
package com.syritec.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {

    private List<OrderModel> orders;
    /**
     * Overwritten by every bind, so it only holds the items of the card bound most recently. Each
     * card's item adapter keeps its own list reference.
     */
    List<OrderItemModel> orderItems;
    private final OrderActionListener listener;
    Context context;
    /**
     * The symbol stays "$" unless setCurrency replaces it. extraInfo is handed unchanged to every
     * item adapter.
     */
    private String currencySymbol = "$", extraInfo = "";

    public interface OrderActionListener {
        void onOrderClick(OrderModel info, int pos);

        void onOrderDetailClick(OrderModel info, int pos);

        void onReorderConfirmed(OrderModel info, int pos);

        void onItemClick(OrderItemModel orderItemModel);
    }

    /**
     * The list is kept by reference, so removeOrderAt changes the caller's list too.
     */
    public OrderHistoryAdapter(Context context, List<OrderModel> orders, OrderActionListener listener) {
        this.orders = orders;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Treats the input as epoch seconds. For example, "90" becomes 90000 ms before formatting. A
     * null or non-numeric value fails to parse and yields "xx".
     */
    private String formatDate(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("EE, MMM dd yyyy - hh:mm aa", Locale.getDefault());
            return sdf.format(new Date(Long.parseLong(time) * 1000));

        } catch (Exception e) {
            e.printStackTrace();
            return "xx";
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_past_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        holder.bind(orders.get(position), listener, position);
    }

    public void setExtraInfo(String info) {
        this.extraInfo = info;
    }

    /**
     * Does not notify the adapter. The caller must refresh the list for the new orders to show.
     */
    public void setOrders(ArrayList<OrderModel> orders) {
        this.orders = orders;
    }

    /**
     * Only "USD" (any case) changes the symbol. Any other code leaves the current symbol as it is.
     */
    public void setCurrency(String currency) {
        if (currency.equalsIgnoreCase("USD")) {
            this.currencySymbol = AppUtils.getCurrencySymbol("USD");
        }
    }

    /**
     * Holds one card's views. removeOrderAt works on the adapter's list, not on this card.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        private TextView orderIdView, dateView, itemCountView,
                subtotalView, cancelView, statusView, timeView,
                posCountView, orderStatusView, giftView;
        private RecyclerView itemsList;

        public OrderViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.txtDate);
            itemCountView = itemView.findViewById(R.id.txtTotalitem);
            itemsList = itemView.findViewById(R.id.rvOrder);
            subtotalView = itemView.findViewById(R.id.txtSubtotal);
            timeView = itemView.findViewById(R.id.txtTime);
            cancelView = itemView.findViewById(R.id.txtCancel);
            statusView = itemView.findViewById(R.id.txtStatus);
            posCountView = itemView.findViewById(R.id.txtPosCount);
            orderStatusView = itemView.findViewById(R.id.txtOrderStatus);
            orderIdView = itemView.findViewById(R.id.txtOrderId);
            giftView = itemView.findViewById(R.id.txtSendAsGift);
        }

        public void bind(final OrderModel order, final OrderActionListener listener, final int pos) {
            // Keeps the inner item strip out of the outer list's nested scrolling.
            itemsList.setNestedScrollingEnabled(false);
            // Shows a 1-based index, so adapter position 0 is labelled "1".
            posCountView.setText(String.valueOf(pos + 1));
            dateView.setText(formatDate(order.getCreatedAt()));
            orderIdView.setText(context.getResources().getString(R.string.order_id) + "(" + order.getOrderId() + ")");
            try {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<OrderItemModel>>() {
                }.getType();
                // The JSON is parsed into a new list for each bind. Any exception here, including
                // logging a null result from an empty or null JSON string, falls back to an empty
                // list, so the count and strip still bind.
                orderItems = gson.fromJson(order.getOrderItems(), type);
                Log.e("OrderItemModel", orderItems.toString());
            } catch (Exception e) {
                e.printStackTrace();
                orderItems = new ArrayList<>();
            }
            orderStatusView.setText(order.getOrderStatus() + " " + context.getString(R.string.On));
            // The status match ignores case. A cancelled order gets the alert colour and the
            // receipt label; any other status gets the detail label.
            if (order.getOrderStatus().equalsIgnoreCase("cancelled")) {
                orderStatusView.setTextColor(ContextCompat.getColor(context, R.color.colorBottomNavigationNotification));

                statusView.setText(context.getResources().getString(R.string.order_receipt));
            } else {
                orderStatusView.setTextColor(ContextCompat.getColor(context, R.color.light_black));

                statusView.setText(context.getResources().getString(R.string.order_detail));
            }
            // Only exactly one item uses the singular form, so an empty list shows "0 ITEMS".
            if (orderItems.size() == 1) {
                itemCountView.setText(orderItems.size() + " ITEM");
            } else {
                itemCountView.setText(orderItems.size() + " ITEMS");
            }

            // The total string is parsed and rounded to two decimals in the default locale. For
            // example, "12.5" shows as "$12.50".
            subtotalView.setText(currencySymbol + String.format("%.2f", Double.parseDouble(order.getTotal())));
            // A cancelled order shows when it was cancelled; any other order shows its delivered
            // time.
            if (order.getOrderStatus().equalsIgnoreCase("cancelled")) {
                timeView.setText(formatDate(order.getCancelledTime()));
            } else {
                timeView.setText(formatDate(order.getDeliveredTime()));
            }

            // The gift line appears only when the flag is "Yes" in any case. It names the order's
            // user.
            if (order.getGift().equalsIgnoreCase("Yes")) {
                giftView.setVisibility(View.VISIBLE);
                giftView.setText(context.getText(R.string.order) + " " + order.getUserName());
            } else {
                giftView.setVisibility(View.GONE);
            }
            // A new horizontal layout manager is set on every bind, replacing the one from the
            // card's previous use.
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            itemsList.setLayoutManager(manager);
            itemsList.setItemAnimator(new DefaultItemAnimator());

            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onOrderDetailClick(order, pos);
                }
            });

            // This label starts a reorder. The dialog cannot be dismissed by tapping outside it,
            // so the user must pick OK or Cancel.
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);

                    builder.setTitle(context.getString(R.string.app_name))
                            .setMessage(context.getString(R.string.re_order_message))
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Only OK reaches the listener. Cancel just closes the
                                            // dialog.
                                            listener.onReorderConfirmed(order, pos);
                                        }
                                    })
                            .setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });

            // A new item adapter is made per bind from this card's freshly parsed list. Item taps
            // pass through to the outer listener.
            OrderItemAdapter adapter =
                    new OrderItemAdapter(context, extraInfo, orderItems, new OrderItemAdapter.OnOrderItemClickListener() {
                        @Override
                        public void onOrderItemClick(OrderItemModel model) {
                            listener.onItemClick(model);
                        }
                    });

            itemsList.setAdapter(adapter);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOrderClick(order, pos);
                }
            });
        }

        /**
         * Removes the order at pos when pos < size. For example, with three orders pos 2 is
         * removed and pos 3 returns false. It does not notify the adapter.
         */
        public boolean removeOrderAt(int pos) {
            if (orders.size() >= pos + 1) {
                orders.remove(pos);
                return true;
            } else {
                return false;
            }
        }

    }

}
