// Stand-in for aurelhubert's AHBottomNavigation: a bar with one tab per item (icon, title and a
// badge); a tap or setCurrentItem asks the listener and selects the tab; the library is served
// only as a support-library build.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {
    private static final int INACTIVE_COLOR = Color.rgb(0x75, 0x75, 0x75);

    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW
    }

    public interface OnTabSelectedListener {
        /**
         * @return true to select the tab
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final LinearLayout bar;
    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private OnTabSelectedListener listener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private Typeface titleTypeface;
    private int currentItem;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        float density = getResources().getDisplayMetrics().density;
        for (AHBottomNavigationItem item : newItems) {
            final int position = items.size();
            items.add(item);
            FrameLayout tab = new FrameLayout(getContext());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
            Drawable icon = ContextCompat.getDrawable(getContext(), item.drawableRes);
            if (icon != null) {
                icon = icon.mutate();
                icon.setBounds(0, 0, (int) (24 * density), (int) (24 * density));
                title.setCompoundDrawables(null, icon, null, null);
            }
            tab.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            GradientDrawable badgeShape = new GradientDrawable();
            badgeShape.setCornerRadius(9 * density);
            badgeShape.setColor(Color.rgb(0xd3, 0x2f, 0x2f));
            TextView badge = new TextView(getContext());
            badge.setBackground(badgeShape);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(11);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth((int) (18 * density));
            badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            badge.setVisibility(GONE);
            LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (18 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = (int) (20 * density);
            tab.addView(badge, badgeParams);
            bar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            titles.add(title);
            badges.add(badge);
        }
        refresh();
    }

    public void setNotification(String text, int position) {
        TextView badge = badges.get(position);
        badge.setText(text);
        badge.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setNotification(AHNotification notification, int position) {
        // The notification argument is ignored, so this always hides the badge; the library shows
        // the notification's text and colours on the badge, and hides it only when that text is
        // empty.
        setNotification((String) null, position);
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        refresh();
    }

    public void setTitleState(TitleState state) {
        titleState = state;
        refresh();
    }

    /**
     * When enabled, the bar keeps clear of a navigation bar drawn over the app.
     */
    public void setTranslucentNavigationEnabled(boolean enabled) {
        if (enabled) {
            setOnApplyWindowInsetsListener(new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), insets.getSystemWindowInsetBottom());
                    return insets;
                }
            });
        } else {
            setOnApplyWindowInsetsListener(null);
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 0);
        }
        requestApplyInsets();
    }

    public void setUseElevation(boolean useElevation) {
        setElevation(useElevation ? 8 * getResources().getDisplayMetrics().density : 0);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Asks the listener, which is told whether the tab was already selected, and selects the tab
     * unless it refuses.
     */
    public void setCurrentItem(int position) {
        boolean wasSelected = position == currentItem;
        if (listener == null || listener.onTabSelected(position, wasSelected)) {
            currentItem = position;
            refresh();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Colours the selected tab with its item colour and the others grey; titles follow the title
     * state.
     */
    private void refresh() {
        for (int i = 0; i < titles.size(); i++) {
            TextView title = titles.get(i);
            boolean selected = i == currentItem;
            int color = selected ? ContextCompat.getColor(getContext(), items.get(i).colorRes) : INACTIVE_COLOR;
            title.setTextColor(color);
            Drawable icon = title.getCompoundDrawables()[1];
            if (icon != null) {
                icon.setTintList(ColorStateList.valueOf(color));
            }
            title.setTypeface(titleTypeface);
            title.setText(titleState == TitleState.ALWAYS_SHOW || selected ? getContext().getString(items.get(i).titleRes) : "");
            title.setSelected(selected);
        }
    }
}
