/*
 * Shows saved addresses as swipeable rows with edit and cancel actions, and keeps one row
 * highlighted. Holders are inflated from row_address, and bind wires each row's taps to the three
 * listeners given to the constructor, handing back the bound AddressModel, plus its position for
 * cancel. The swipe library's item manager, reached through mItemManger, tracks each row's open or
 * closed state by position. The highlight is shared adapter state: selectedLayout holds the last
 * highlighted SwipeLayout. Both a tap on a row and a bind whose address matches the stored
 * last_address_id move the highlight background onto the current row.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.syritec.App;
import com.syritec.R;
import com.syritec.model.AddressModel;
import com.syritec.utils.AppUtils;

import java.util.List;

public class AddressAdapter extends RecyclerSwipeAdapter<AddressAdapter.AddressViewHolder> {
    /**
     * Held by reference, so removeAddress shrinks the caller's own list as well.
     */
    private List<AddressModel> addresses;
    private final OnAddressClickListener addressClickListener;
    private final OnAddressEditListener addressEditListener;
    private final OnAddressCancelListener addressCancelListener;
    private AppUtils helper;
    private App app;
    private boolean hasSelection = false;
    /**
     * The SwipeLayout that last received the highlight background. A tap or a matching bind clears
     * this one's background before the new row takes over.
     */
    private SwipeLayout selectedLayout;
    private Context context;
    private static int selectedCount = 0;
    private static CheckBox selectedCheckBox;
    public interface OnAddressClickListener {
        void onAddressClick(AddressModel addressModel);
    }

    public interface OnAddressEditListener {
        void onAddressEdit(AddressModel addressModel);
    }

    /**
     * position is the index the row had when it was last bound.
     */
    public interface OnAddressCancelListener {
        void onAddressCancel(AddressModel addressModel, int position);
    }

    public AddressAdapter(Context context, List<AddressModel> addressModels, final OnAddressClickListener addressClickListener, final OnAddressEditListener addressEditListener, final OnAddressCancelListener addressCancelListener) {
        addresses = addressModels;
        this.addressClickListener = addressClickListener;
        this.addressEditListener = addressEditListener;
        this.addressCancelListener = addressCancelListener;

        this.context = context;
        helper = new AppUtils(context);
        app = App.getInstance();
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // PullOut moves the action views in together with the surface rather than revealing them
        // underneath it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        holder.bind(addresses.get(position), addressClickListener, addressEditListener, addressCancelListener, position);
    }

    @Override
    public AddressAdapter.AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_address, parent, false);
        return new AddressAdapter.AddressViewHolder(view);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells the swipe item manager which child of each row is the SwipeLayout whose state it
        // tracks.
        return R.id.swipeLayout;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        private TextView addressText;
        private TextView zipText;
        private LinearLayout cancelRequestLayout;
        private LinearLayout editRequestLayout;
        private LinearLayout addressLayout;
        private LinearLayout spareLayout;
        private LinearLayout mainLayout;
        private ImageView checkImage;
        private SwipeLayout swipeLayout;
        View rootView;

        public AddressViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeLayout);
            addressText = (TextView) itemView.findViewById(R.id.txtAdd);
            zipText = (TextView) itemView.findViewById(R.id.txtZip);
            cancelRequestLayout = (LinearLayout) itemView.findViewById(R.id.layCancelRequest);
            editRequestLayout = (LinearLayout) itemView.findViewById(R.id.layEditRequest);
            mainLayout=(LinearLayout)itemView.findViewById(R.id.llMain);
            addressLayout=(LinearLayout)itemView.findViewById(R.id.llAddress);
            checkImage=(ImageView) itemView.findViewById(R.id.chk);


            rootView = itemView;
        }

        /**
         * Runs on every bind and replaces every listener. The closures capture this bind's address
         * and position, so a rebound row reports fresh values.
         */
        public void bind(final AddressModel address, final OnAddressClickListener orderClickListener, final OnAddressEditListener addressEditListener, final OnAddressCancelListener addressCancelListener, final int position) {
            addressText.setText(address.getAddress());
            zipText.setText(address.getZipcode());

            checkImage.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger lift toggles the row open or shut. Returning true for every
                    // action keeps the whole gesture at the image.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        swipeLayout.toggle(true);
                    }
                    return true;
                }
            });

            cancelRequestLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The row is shut before the listener runs, whatever the listener then does
                    // with the address.
                    swipeLayout.close(true);
                    addressCancelListener.onAddressCancel(address, position);
                }
            });

            editRequestLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    addressEditListener.onAddressEdit(address);
                }
            });
            // Registers the row with the item manager so its open state follows the position, not
            // the recycled view.
            AddressAdapter.this.mItemManger.bindView(rootView, position);
            addressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebinding every row also reruns the last_address_id check below on each of
                    // them.
                    AddressAdapter.this.notifyDataSetChanged();
                    orderClickListener.onAddressClick(address);
                    if (selectedLayout != null) {
                        selectedLayout.setBackground(null);
                    }
                    swipeLayout.setBackground(context.getResources().getDrawable(R.drawable.heighlighted_item_back));
                    // Writes the adapter's field through outerAdapter() from inside the anonymous
                    // listener.
                    outerAdapter().selectedLayout = swipeLayout;
                }
            });
            zipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressAdapter.this.notifyDataSetChanged();
                    orderClickListener.onAddressClick(address);
                    if (selectedLayout != null) {
                        selectedLayout.setBackground(null);
                    }
                    swipeLayout.setBackground(context.getResources().getDrawable(R.drawable.heighlighted_item_back));
                    outerAdapter().selectedLayout = swipeLayout;
                }
            });
            addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressAdapter.this.notifyDataSetChanged();
                    orderClickListener.onAddressClick(address);
                    if (selectedLayout != null) {
                        selectedLayout.setBackground(null);

                    }
                    swipeLayout.setBackground(context.getResources().getDrawable(R.drawable.heighlighted_item_back));
                    outerAdapter().selectedLayout = swipeLayout;
                }
            });
            // Highlight the address that was used last time
            String lastAddressId = app.getPreferences().getString("last_address_id");
            // Each row is checked on every bind, so after a refresh the highlight follows the
            // stored id.
            if (address.getAddressId().equals(lastAddressId)) {
                if(selectedLayout != null) {
                    selectedLayout.setBackground(null);
                }
                swipeLayout.setBackground(context.getResources().getDrawable(R.drawable.heighlighted_item_back));
                selectedLayout = swipeLayout;
                // Binding only highlights it; the form is loaded when a row is tapped or edited.
            } else {
                // Holders are recycled, so a non-matching row must drop any highlight left from
                // the row it showed before.
                swipeLayout.setBackground(null);
            }
        }

        final AddressAdapter outerAdapter()
        {
            return AddressAdapter.this;
        }
    }


    /**
     * size >= position + 1 is the bounds check. With 3 addresses, position 2 is removed and the
     * list redrawn, while position 3 returns false and changes nothing.
     */
    public boolean removeAddress(int position) {
        if (addresses.size() >= position + 1) {
            addresses.remove(position);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
