/*
 * Shows the splash layout, logs the app's signing-certificate hashes, sends a screen view to the
 * analytics tracker and hides the chat launcher, then routes the user after 2.5 seconds. The
 * delayed routing is a Runnable posted on a Handler that the activity owns, and onDestroy removes
 * it so routing cannot fire after the activity is gone. Routing reads preferences: a logged-in
 * user with a stored delivery address goes to the main screen, carrying that address as "code",
 * and anyone else goes to the start screen.
 */
package com.syritec;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_splash) public class SplashActivity extends LocationBaseActivity {
	Context context;
	private final Handler splashHandler = new Handler();
	private final Runnable openNextScreenRunnable = new Runnable() {
		@Override public void run() {
			openNextScreen();
		}
	};

	@AfterViews void showSplash() {
		printKeyHash();
		Tracker tracker = app.getDefaultTracker();
		tracker.setScreenName(SplashActivity.class.getSimpleName());
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
		ZohoSalesIQ.showLauncher(false);
		// The same Runnable instance is kept in a field because removeCallbacks in onDestroy only
		// cancels a post made with that exact object.
		splashHandler.postDelayed(openNextScreenRunnable, 2500);
	}

	@Override protected void onDestroy() {
		splashHandler.removeCallbacks(openNextScreenRunnable);
		super.onDestroy();
	}

	/**
	 * print the keyhash of the application with a log
	 */
	private void printKeyHash() {
		try {
			// Without GET_SIGNATURES, info.signatures is not filled in.
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// Each signature is hashed separately, so an app signed with several certificates
				// logs one Base64 hash line per certificate under the "KeyHash:" tag.
				MessageDigest messageDigest = MessageDigest.getInstance("SHA");
				messageDigest.update(signature.toByteArray());
				String sign = Base64.encodeToString(messageDigest.digest(), 0);
				Log.d("KeyHash:", sign);
			}
		} catch (PackageManager.NameNotFoundException exception) {
			exception.printStackTrace();
		} catch (NoSuchAlgorithmException exception2) {
			exception2.printStackTrace();
		}
	}

	/**
	 * open Main Activity if the user is logged in and has a delivery address, otherwise open the start screen
	 */
	private void openNextScreen() {
		if (app.getPreferences().getBoolean("isLogin") && app.getPreferences().getString("delivery_address") != null) {
			// NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the
			// main screen cannot return to the splash.
			startActivity(new Intent(this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("code", app.getPreferences().getString("delivery_address")));
            finish();
		} else {
            Intent main = new Intent(this, StartActivity_.class);
            // Calling finish before startActivity is fine here, because finish only schedules the
            // teardown and the launch still goes through.
            finish();
            startActivity(main);
		}
	}
}
