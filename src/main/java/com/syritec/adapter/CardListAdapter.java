/*
 * Shows saved payment cards in a RecyclerView where each row can be swiped sideways to reveal a
 * delete action. Rows are bound from the cards list. A tap goes to the listener's onCardClick, and
 * the delete view goes to onCardDelete. Left and right swipes open and close the row's
 * SwipeLayout, and the library's item manager keeps track of which rows are open. The adapter
 * never removes a card itself, so the host must change the list and call setCards to redraw.
 */
package com.syritec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.syritec.R;
import com.syritec.custom.OnSwipeTouchListener;
import com.syritec.model.GetCardResponse;
import com.syritec.utils.AppUtils;

import java.util.ArrayList;

/**
 * Extends the swipe library's RecyclerView adapter so that its mItemManger can track open and
 * closed rows by position.
 */
public class CardListAdapter extends RecyclerSwipeAdapter<CardListAdapter.CardViewHolder> {
    // Your list of objects
    private ArrayList<GetCardResponse> cards = new ArrayList<>();
    // Click listener interface
    private final CardActionListener listener;
    private boolean enabled = false;
    // Context
    private Context context;
    /**
     * Maps a card type to its icon drawable, using the context passed to the constructor.
     */
    private AppUtils imageMapper;

    /**
     * The caller's list object is kept as is, so later changes the caller makes to it show up on
     * the next bind.
     */
    public CardListAdapter(Context context, ArrayList<GetCardResponse> cards, CardActionListener listener) {
        this.cards = cards;
        this.listener = listener;
        this.context = context;
        imageMapper = new AppUtils(context);

    }

    /**
     * Tells the swipe library which view in each row is the SwipeLayout; it must match the id
     * looked up in CardViewHolder.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {


        // PullOut makes the hidden delete view slide in alongside the row surface rather than
        // being revealed beneath it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Lets the item manager restore or reset this row's open state, because recycled views can
        // carry an open layout from another position.
        this.mItemManger.bindView(holder.itemView, position);
        // Joins the card type, a fixed mask and the masked PAN, e.g. type "Visa" with maskedPan
        // "1234" shows "Visa - xxxxxxx1234"; a null maskedPan throws here.
        holder.title.setText(cards.get(position).getCardType() + " - xxxxxxx" + cards.get(position).getMaskedPan().toString());
        // Expiry month and year joined by a comma with no space.
        holder.subtitle.setText(cards.get(position).getExpMonth() + "," + cards.get(position).getExpYear());
        // Both this listener and the touch listener's onClick report the card at the position
        // captured at bind time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCardClick(cards.get(position));
            }
        });
        // The swipe gestures drive the SwipeLayout by hand. Left opens it and right closes it, and
        // both return true, while top and bottom defer to the base listener.
        holder.itemView.setOnTouchListener(new OnSwipeTouchListener() {
            @Override
            public boolean onSwipeBottom() {
                Log.d("Swipe ", "onSwipeBottom!");
                return super.onSwipeBottom();
            }

            @Override
            public boolean onSwipeLeft() {
                Log.d("Swipe Left", "OK!");
                holder.swipeLayout.open();
                return true;
            }


            @Override
            public void onClick() {
                listener.onCardClick(cards.get(position));
                Log.d("Click", "OK!");
            }

            @Override
            public boolean onSwipeRight() {
                Log.d("Swipe Right", "OK!");
                holder.swipeLayout.close();
                return true;
            }

            @Override
            public boolean onSwipeTop() {
                Log.d("Swipe ", "TOp!");
                return super.onSwipeTop();
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("Swipe ", "onTouch!");
                return super.onTouch(v, event);
            }
        });
        // Closes the row before reporting the deletion, so the row does not stay pulled open while
        // the host handles it.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeLayout.close();
                listener.onCardDelete(cards.get(position));
            }
        });
        // Chooses the card icon from the card type string on every bind, so a recycled row never
        // keeps the previous card's icon.
        holder.image.setImageResource(imageMapper.getCardIconResource(cards.get(position).getCardType()));


    }


    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_card, parent, false);
        return new CardViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws every row. Rows opened before the call are not
     * closed here.
     */
    public void setCards(ArrayList<GetCardResponse> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        // The items to display in your RecyclerView
        private ImageView image;
        private LinearLayout container;
        private TextView title, subtitle, deleteButton;
        private SwipeLayout swipeLayout;

        public CardViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.ivCard);
            title = (TextView) itemView.findViewById(R.id.txtCard);
            subtitle = (TextView) itemView.findViewById(R.id.txtCardDate);
            deleteButton = (TextView) itemView.findViewById(R.id.txtDelete);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeLayout);
            container = (LinearLayout) itemView.findViewById(R.id.llCard);

        }
    }

    /**
     * Callbacks to the host; both receive the card object from the list, not a copy.
     */
    public interface CardActionListener {
        void onCardDelete(GetCardResponse card);

        void onCardClick(GetCardResponse card);
    }
}
