/*
 * Shows notifications with their message, an order number label and a time, and colours the order
 * label by read status. Each row's tap hands its full NotificationResponse to the listener.
 * setNotifications swaps the list and refreshes every row.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;
import com.syritec.model.NotificationResponse;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Held by reference and replaced wholesale by setNotifications.
     */
    private List<NotificationResponse> notifications;
    private final OnNotificationClickListener listener;
    private Context context;

    public interface OnNotificationClickListener {
        void onNotificationClick(NotificationResponse productModel);
    }

    public NotificationAdapter(Context context, List<NotificationResponse> notifications, final OnNotificationClickListener listener) {
        this.notifications = notifications;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.bind(notifications.get(position), listener, position);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView messageText, orderIdText, timeText;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.txtMsg);
            orderIdText = (TextView) itemView.findViewById(R.id.txtOrderId);
            timeText = (TextView) itemView.findViewById(R.id.txtTime);
        }

        public void bind(final NotificationResponse notification, final OnNotificationClickListener clickListener, final int position) {
            messageText.setText(notification.getMessage());
            // Builds the order_id string followed by the number in parentheses. For example,
            // number 1042 gives the order_id text followed by "(1042)".
            orderIdText.setText(context.getResources().getString(R.string.order_id)+"(" + notification.getOrderNumber() +")");
            timeText.setText(notification.getTime());
            // Only "Unread", in any letter case, gets the accent colour, and every other status
            // gets dark gray. Both branches set a colour, which a recycled row needs.
            // getReadStatus must not be null here.
            if(notification.getReadStatus().equalsIgnoreCase("Unread")){
                orderIdText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            }
            else {
                orderIdText.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onNotificationClick(notification);
                }
            });
        }
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setNotifications(List<NotificationResponse> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }
}
