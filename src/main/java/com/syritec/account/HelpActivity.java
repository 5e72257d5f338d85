/*
 * Shows the activity_help layout, hides the SalesIQ chat launcher, and sends a "HelpActivity"
 * screen-view hit to the default analytics tracker each time the activity is created.
 */
package com.syritec.account;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.zoho.salesiqembed.ZohoSalesIQ;

public class HelpActivity extends LocationBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ZohoSalesIQ.showLauncher(false);
        // app is inherited from LocationBaseActivity; its default tracker receives the hit.
        Tracker t = app.getDefaultTracker();
        t.setScreenName("HelpActivity");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }



}
