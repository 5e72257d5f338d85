/*
 * Supplies dropdown rows for place predictions through an ArrayAdapter, each row showing the
 * prediction's full description. A row's view is inflated once, and its text views are cached in a
 * PlaceViewHolder kept as the view's tag, so recycled rows skip findViewById.
 */
package com.syritec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syritec.R;
import com.syritec.model.PlaceAutoComplete;

import java.util.List;
import java.util.StringTokenizer;

/**
 * Suggestion rows for place predictions. Count and rows come from the adapter's own list, which is
 * the list handed to the constructor until a filter replaces it, so getItem names the same place.
 */
public class PlaceAutoCompleteAdapter  extends ArrayAdapter<PlaceAutoComplete> {

    Context context;
    List<PlaceAutoComplete> items;

    PlaceViewHolder holder;

    public PlaceAutoCompleteAdapter(Context context, List<PlaceAutoComplete> items) {
        // The ArrayAdapter keeps items as its backing list, so getCount and getItem reflect that
        // list.
        super(context, R.layout.autocomplete_row, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {

        View view = v;

        PlaceViewHolder holder;

        // New rows get a holder stored as a tag; recycled rows read the holder back from the tag.
        if(view == null) {

            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.autocomplete_row, parent, false);
            holder = new PlaceViewHolder();
            holder.nameView = (TextView)view.findViewById(R.id.place_name);
            holder.detailView = (TextView)view.findViewById(R.id.place_detail);
            view.setTag(holder);
        }
        else {
            holder = (PlaceViewHolder)view.getTag();
        }

        // Reads the place through getItem, so the row matches the item the ArrayAdapter reports
        // for this position.
        holder.place = getItem(pos);
        StringTokenizer stk = new StringTokenizer(holder.place.getDescription(), ",");
        holder.nameView.setText(holder.place.getDescription());
        return view;
    }

    class PlaceViewHolder {

        PlaceAutoComplete place;
        TextView nameView;
        TextView detailView;
    }
}
