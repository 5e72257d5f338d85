// Stand-in for Zoho SalesIQ's ZohoSalesIQ: keeps whether the chat launcher is shown and draws it as
// a round button on the screen in front (the launcher mode is not drawn); the real SDK and its
// chat service are not served.
package com.zoho.salesiqembed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zoho.commons.LauncherProperties;

public final class ZohoSalesIQ {
    private static final String LAUNCHER_TAG = "zohosalesiq_launcher";

    private static boolean launcherShown;
    private static Activity resumed;

    private ZohoSalesIQ() {
    }

    /**
     * Starts the chat client for the app: the launcher is hidden until a screen shows it, and it
     * follows the screen that is in front.
     */
    public static void init(Application application, String appKey, String accessKey) {
        launcherShown = false;
        resumed = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
                updateLauncher();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void showLauncher(boolean show) {
        launcherShown = show;
        updateLauncher();
    }

    /** The launcher is always the round button, whatever the mode. */
    public static void setLauncherProperties(LauncherProperties properties) {
    }

    public static boolean isLauncherShown() {
        return launcherShown;
    }

    /**
     * Adds the launcher to the front screen's content when shown, or hides it there.
     */
    private static void updateLauncher() {
        if (resumed == null) {
            return;
        }
        ViewGroup content = resumed.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View launcher = content.findViewWithTag(LAUNCHER_TAG);
        if (launcher == null && launcherShown) {
            float density = resumed.getResources().getDisplayMetrics().density;
            int size = (int) (56 * density);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.rgb(0x1e, 0x88, 0xe5));
            TextView button = new TextView(resumed);
            button.setTag(LAUNCHER_TAG);
            button.setText("Chat");
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setBackground(circle);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
            params.setMargins(0, 0, (int) (16 * density), (int) (72 * density));
            content.addView(button, params);
            launcher = button;
        }
        if (launcher != null) {
            launcher.setVisibility(launcherShown ? View.VISIBLE : View.GONE);
        }
    }
}
