package com.syritec;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.syritec.data.ProductRepository;
import com.syritec.utils.PrefsHelper;
import com.zoho.salesiqembed.ZohoSalesIQ;

import io.realm.Realm;

/**
 * The application: one instance, reached through getInstance, holding the preferences, the local
 * cart repository, the analytics tracker and the cart figures of the last server reply. It starts
 * the local store (Realm) and the chat client before any screen.
 */
public class App extends Application {

    /** The analytics property id and the chat keys are not part of this code base; placeholders stand for them. */
    private static final String TRACKING_ID = "UA-00000000-0";
    private static final String CHAT_APP_KEY = "app-key";
    private static final String CHAT_ACCESS_KEY = "access-key";

    private static App instance;

    private PrefsHelper preferences;
    private ProductRepository productRepository;
    private Tracker tracker;

    public int cartCount;
    public double totalAmount;
    public String points = "0";
    public double cartSubtotal;
    public double subtotal;
    public String earnedPoints;
    public String insertedCartIds;
    public String cartId;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        ZohoSalesIQ.init(this, CHAT_APP_KEY, CHAT_ACCESS_KEY);
        preferences = new PrefsHelper(this);
        productRepository = new ProductRepository();
    }

    public PrefsHelper getPreferences() {
        return preferences;
    }

    public ProductRepository getProductRepository() {
        return productRepository;
    }

    /**
     * Made on first use, then shared by every screen.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
        }
        return tracker;
    }
}
