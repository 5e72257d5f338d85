package com.syritec.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.syritec.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Dialogs, the loader, logs, date and currency formatting, network checks and the per-request
 * auth parameters. Instances are bound to the context they show dialogs on.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    private final Context context;
    private Dialog loaderDialog;

    public AppUtils(Context context) {
        this.context = context;
    }

    /**
     * A fresh "timestamp" (seconds), "nonce" and "token" for each request. How the token is
     * derived is not part of this code base, so it is a fresh random value like the nonce.
     */
    public static HashMap<String, String> createAuthParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("timestamp", getTimestampSeconds());
        params.put("nonce", UUID.randomUUID().toString());
        params.put("token", UUID.randomUUID().toString());
        return params;
    }

    public static HashMap<String, String> getRequestParams() {
        return createAuthParams();
    }

    /**
     * The same three values as createAuthParams, as text/plain parts of a multipart request.
     */
    public static HashMap<String, RequestBody> createAuthRequestBodies() {
        HashMap<String, RequestBody> bodies = new HashMap<>();
        for (java.util.Map.Entry<String, String> entry : createAuthParams().entrySet()) {
            bodies.put(entry.getKey(), RequestBody.create(MediaType.parse("text/plain"), entry.getValue()));
        }
        return bodies;
    }

    public static String getTimestampSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /**
     * "USD" gives "$"; other ISO codes give their symbol in the device locale, and an unknown or
     * empty code is returned as it is.
     */
    public static String getCurrencySymbol(String currencyCode) {
        if ("USD".equalsIgnoreCase(currencyCode)) {
            return "$";
        }
        try {
            return Currency.getInstance(currencyCode.toUpperCase(Locale.US)).getSymbol();
        } catch (Exception e) {
            return currencyCode == null ? "" : currencyCode;
        }
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isInternetAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isInternetAvailable(context);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isPlayServicesAvailable(Activity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    public static boolean isValidEmail(EditText editText) {
        String email = editText.getText().toString().trim();
        return email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showTwoButtonDialog(Context context, String message, DialogInterface.OnClickListener positiveListener,
                                           DialogInterface.OnClickListener negativeListener, String positiveLabel, String negativeLabel) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(positiveLabel, positiveListener)
                .setNegativeButton(negativeLabel, negativeListener)
                .show();
    }

    /**
     * An alert titled with the app name whose OK button only closes it.
     */
    public void showSimpleAlert(String message) {
        showAlert(context, message);
    }

    public void showAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Like showSimpleAlert, but OK runs the listener and the alert cannot be cancelled otherwise.
     */
    public void showAlertWithListener(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    public void showMessage(String message) {
        showSimpleAlert(message);
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A modal loader (layout dialog_loader) on a transparent window; a second call while it shows
     * does nothing.
     */
    public void showLoader() {
        if (loaderDialog != null && loaderDialog.isShowing()) {
            return;
        }
        loaderDialog = new Dialog(context);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.setContentView(R.layout.dialog_loader);
        loaderDialog.setCancelable(false);
        if (loaderDialog.getWindow() != null) {
            loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loaderDialog.show();
    }

    public void dismissLoaderDialog() {
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        loaderDialog = null;
    }

    public void showProgress() {
        showLoader();
    }

    public void hideProgress() {
        dismissLoaderDialog();
    }

    public void showProgressDialog() {
        showLoader();
    }

    public void hideProgressDialog() {
        dismissLoaderDialog();
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void logMessage(String message) {
        log(message);
    }

    public void logDebug(String message) {
        log(message);
    }

    public void showLog(String message) {
        log(message);
    }

    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 9 to 15 characters of digits, '-' and '+', as LocationBaseActivity.isValidPhone.
     */
    public boolean isValidPhone(String phone) {
        return phone.matches("^[0-9-+]{9,15}$");
    }

    /**
     * The device time zone's current offset from UTC, e.g. "+05:30" or "-04:00".
     */
    public String getTimezoneOffsetString() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        int absolute = Math.abs(offsetMinutes);
        return String.format(Locale.US, "%s%02d:%02d", offsetMinutes < 0 ? "-" : "+", absolute / 60, absolute % 60);
    }

    /**
     * Re-formats a date string, e.g. ("03-05-1990", "MM-dd-yyyy", "MMM dd,yyyy") gives
     * "Mar 05,1990". A value that does not match the source pattern is returned unchanged.
     */
    public String convertDate(String value, String fromPattern, String toPattern) {
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.US).parse(value);
            return new SimpleDateFormat(toPattern, Locale.US).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    public String convertDateFormat(String value, String fromPattern, String toPattern) {
        return convertDate(value, fromPattern, toPattern);
    }

    /**
     * Formats an epoch time in seconds, as the server sends times, in the named time zone.
     */
    public String formatTimestampWithZone(Long epochSeconds, String pattern, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date(epochSeconds * 1000L));
    }

    /**
     * The icon for a card type name as the server or CreditCardTypeProvider labels it; 0 (no
     * image) for an unknown type.
     */
    public int getCardIconResource(String cardType) {
        String type = cardType == null ? "" : cardType.toLowerCase(Locale.US);
        if (type.contains("visa")) {
            return R.drawable.icon_card_visa;
        } else if (type.contains("master")) {
            return R.drawable.icon_card_mastercard;
        } else if (type.contains("american") || type.contains("amex")) {
            return R.drawable.icon_card_american_express;
        } else if (type.contains("discover")) {
            return R.drawable.icon_card_discover;
        } else if (type.contains("diner")) {
            return R.drawable.icon_card_dinner_club;
        } else if (type.contains("jcb")) {
            return R.drawable.icon_card_jcb;
        }
        return 0;
    }
}
