// Stand-in for daimajia's SwipeLayout: a FrameLayout whose first child (the actions) sits at its
// right edge under the last child (the surface); opening slides the surface left to reveal the
// actions. Only the calls open, close and toggle move it (no drag handling); the library is not
// served.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private static final long DURATION = 200;

    /** PullOut: the actions slide in with the surface. LayDown: they lie still under it. */
    public enum ShowMode {
        LayDown,
        PullOut
    }

    private ShowMode showMode = ShowMode.PullOut;
    private boolean open;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        moveChildren(false);
    }

    public void open() {
        setOpen(true, true);
    }

    public void close() {
        setOpen(false, true);
    }

    public void close(boolean smooth) {
        setOpen(false, smooth);
    }

    public void toggle(boolean smooth) {
        setOpen(!open, smooth);
    }

    public boolean isOpen() {
        return open;
    }

    private void setOpen(boolean open, boolean smooth) {
        this.open = open;
        moveChildren(smooth);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View actions = getActions();
        if (actions != null) {
            int width = actions.getMeasuredWidth();
            actions.layout(right - left - getPaddingRight() - width, actions.getTop(),
                    right - left - getPaddingRight(), actions.getBottom());
        }
        moveChildren(false);
    }

    private View getActions() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /**
     * Sets the surface and actions to where the open state puts them.
     */
    private void moveChildren(boolean smooth) {
        View actions = getActions();
        if (actions == null) {
            return;
        }
        View surface = getChildAt(getChildCount() - 1);
        int width = actions.getWidth();
        float surfaceX = open ? -width : 0;
        float actionsX = showMode == ShowMode.PullOut && !open ? width : 0;
        if (smooth) {
            surface.animate().translationX(surfaceX).setDuration(DURATION);
            actions.animate().translationX(actionsX).setDuration(DURATION);
        } else {
            surface.animate().cancel();
            actions.animate().cancel();
            surface.setTranslationX(surfaceX);
            actions.setTranslationX(actionsX);
        }
    }
}
