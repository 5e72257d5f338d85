// Stand-in for sephiroth's Tooltip: a text bubble in a PopupWindow above or below its anchor,
// shown after a delay and closed by touch (per its close policy) or after its timeout; the
// library is not served.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {
    private Tooltip() {
    }

    public enum Gravity {
        TOP,
        BOTTOM
    }

    public interface TooltipView {
        void show();
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipViewImpl(context, builder);
    }

    /**
     * Each side says whether a touch there closes the tooltip; inside, also whether the touch
     * stops at the tooltip. A touch outside always reaches the screen below.
     */
    public static class ClosePolicy {
        boolean insideClose;
        boolean insideConsume;
        boolean outsideClose;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            insideClose = close;
            insideConsume = consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outsideClose = close;
            return this;
        }
    }

    public static final class Builder {
        View anchor;
        Gravity gravity = Gravity.BOTTOM;
        int styleId;
        ClosePolicy closePolicy = new ClosePolicy();
        long timeout;
        long activateDelay;
        long showDelay;
        CharSequence text;
        boolean arrow;
        Typeface typeface;

        /** This stand-in has no use for the id. */
        public Builder(int id) {
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        /** A style for the bubble's TextView: background, padding, text colour and size. */
        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        /** A timeout of 0 keeps the tooltip until a touch closes it. */
        public Builder closePolicy(ClosePolicy policy, long timeout) {
            this.closePolicy = policy;
            this.timeout = timeout;
            return this;
        }

        /** Touches within this time after showing do not close the tooltip. */
        public Builder activateDelay(long ms) {
            this.activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            this.showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            this.arrow = arrow;
            return this;
        }

        /** Overlay drawing over the anchor is not done by this stand-in. */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    private static final class TooltipViewImpl implements TooltipView {
        private final Builder builder;
        private final TextView textView;
        private final PopupWindow popup;
        private long shownAt;

        TooltipViewImpl(Context context, Builder builder) {
            this.builder = builder;
            textView = new TextView(context, null, 0, builder.styleId);
            textView.setText(builder.text);
            if (builder.typeface != null) {
                textView.setTypeface(builder.typeface);
            }
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(builder.closePolicy.outsideClose);
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action != MotionEvent.ACTION_OUTSIDE && action != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    boolean outside = action == MotionEvent.ACTION_OUTSIDE;
                    ClosePolicy policy = builder.closePolicy;
                    if ((outside ? policy.outsideClose : policy.insideClose)
                            && SystemClock.uptimeMillis() - shownAt >= builder.activateDelay) {
                        popup.dismiss();
                    }
                    // An outside touch always reaches the screen below as well; true here only
                    // keeps the popup from closing itself on it.
                    return outside || policy.insideConsume;
                }
            });
        }

        @Override
        public void show() {
            builder.anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNow();
                }
            }, builder.showDelay);
        }

        private void showNow() {
            View anchor = builder.anchor;
            if (!anchor.isAttachedToWindow() || popup.isShowing()) {
                return;
            }
            float density = anchor.getResources().getDisplayMetrics().density;
            if (builder.arrow) {
                textView.setCompoundDrawables(null, builder.gravity == Gravity.BOTTOM ? arrow(density, true) : null,
                        null, builder.gravity == Gravity.TOP ? arrow(density, false) : null);
            }
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int x = location[0] + (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
            int y = builder.gravity == Gravity.TOP ? location[1] - textView.getMeasuredHeight()
                    : location[1] + anchor.getHeight();
            popup.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
            shownAt = SystemClock.uptimeMillis();
            if (builder.timeout > 0) {
                anchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popup.dismiss();
                    }
                }, builder.timeout);
            }
        }

        /**
         * A small triangle in the text colour, pointing at the anchor.
         */
        private ShapeDrawable arrow(float density, boolean up) {
            Path path = new Path();
            if (up) {
                path.moveTo(0, 1);
                path.lineTo(0.5f, 0);
                path.lineTo(1, 1);
            } else {
                path.moveTo(0, 0);
                path.lineTo(0.5f, 1);
                path.lineTo(1, 0);
            }
            path.close();
            ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 1, 1));
            drawable.getPaint().setColor(textView.getCurrentTextColor());
            int size = (int) (12 * density);
            drawable.setBounds(0, 0, size, size);
            return drawable;
        }
    }
}
