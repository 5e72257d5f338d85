/*
 * Holds a RecyclerView row's position as set by the adapter and calls the subclass's hook each
 * time it is set, so the subclass can update selection styling.
 */
package com.syritec.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {

    private int position;

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the last value passed to setPosition, or 0 before any call.
     */
    public int getBoundPosition() {
        return position;
    }

    /**
     * Stores the position before calling the hook, so onPositionChanged can already read the new
     * value.
     */
    public void setPosition(int pos) {
        position = pos;
        onPositionChanged();
    }

    protected abstract void onPositionChanged();

}
