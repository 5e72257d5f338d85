// Stand-in for daimajia's SwipeItemRecyclerMangerImpl: remembers which positions are open, so a
// recycled row shows the state of the position it is bound to; the library is not served.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl {
    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Map<SwipeLayout, Integer> boundPositions = new WeakHashMap<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Records the state the row's layout had at its last position, then gives it the state of
     * the new one.
     */
    public void bindView(View view, int position) {
        SwipeLayout swipeLayout = view.findViewById(adapter.getSwipeLayoutResourceId(position));
        if (swipeLayout == null) {
            return;
        }
        Integer last = boundPositions.put(swipeLayout, position);
        if (last != null) {
            if (swipeLayout.isOpen()) {
                openPositions.add(last);
            } else {
                openPositions.remove(last);
            }
        }
        if (openPositions.contains(position) != swipeLayout.isOpen()) {
            swipeLayout.toggle(false);
        }
    }
}
