/*
 * Base activity for screens that need the device location and a few shared UI helpers. Subclasses
 * call enableLocationUpdates, which asks PermissionHelper for coarse and fine location. Once
 * permission is granted and network and GPS are on, a new GoogleApiClient is built and connected.
 * Its onConnected callback creates a 10-second request, starts fused updates and forwards events
 * to the GoogleLocationListener set through setLocationListener. Updates are removed in onPause
 * and the client is disconnected in onStop; onResume restarts them when updatesRequested is set.
 */
package com.syritec;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.syritec.data.ProductRepository;
import com.syritec.utils.AppUtils;
import com.syritec.utils.GoogleLocationListener;
import com.syritec.utils.PermissionHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationBaseActivity extends AppCompatActivity implements LocationListener
{

    public App app;
    public AppUtils locationUtils;
    /**
     * Set in onCreate to the same AppUtils object as locationUtils.
     */
    public AppUtils uiHelper;
    /**
     * Set by enableLocationUpdates and cleared by disableLocationUpdates; onResume reads it to
     * decide whether to restart updates.
     */
    public boolean updatesRequested = false;
    /**
     * Stays false until the first onResume, so that first resume only marks itself done and never
     * restarts updates.
     */
    boolean firstResumeDone;
    public Location lastLocation;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    public PermissionHelper permissionHelper;
    public GoogleLocationListener locationListener;
    private boolean permissionPending;

    GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {

        @Override
        public void onConnected(Bundle bundle) {
            // Requests are created and started only when a listener is registered and the client
            // is still connected, so calling setLocationListener before connecting is required for
            // any updates to flow.
            if (locationListener != null && apiClient != null && apiClient.isConnected()) {
                createLocationRequest();
                startLocationUpdates();
                locationListener.onConnected(bundle);
            }
        }

        @Override
        public void onConnectionSuspended(int status) {
            // Connection events are forwarded only when a listener is set; otherwise they are
            // dropped.
            if (locationListener != null)
                locationListener.onConnectionSuspended(status);
        }
    };

    GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            if (locationListener != null)
                locationListener.onConnectionFailed(connectionResult);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation so the first onResume after it is treated as the initial one.
        firstResumeDone = false;
        permissionHelper = new PermissionHelper(this);
        app = App.getInstance();
        locationUtils = new AppUtils(this);
        uiHelper = locationUtils;
    }

    public void enableLocationUpdates() {
        // The flag is set before the permission request, so a later onResume retries through the
        // same flow even if this attempt does not connect.
        updatesRequested = true;
        requestLocationPermissions();
    }

    public void disableLocationUpdates() {
        updatesRequested = false;
        removeLocationUpdates();
    }

    public void removeLocationUpdates() {
        // Returns silently without calling the fused API when neither location permission is
        // granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        if (apiClient != null && apiClient.isConnected()) {
            try {
                // Exceptions from removal are caught and printed, so pause and reconnect continue
                // regardless.
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // For request code 99 the client is reconnected only when both network and GPS are on;
            // any exception, including one from super, is caught and printed.
            if (requestCode == 99) {
                if (requestCode == 99) {
                    if (AppUtils.isNetworkConnected(LocationBaseActivity.this) && AppUtils.isGpsEnabled(LocationBaseActivity.this)) {
                        connectApiClient();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a GoogleApiClient that requests the LocationServices API and connects it.
     */
    private synchronized void connectApiClient() {
        try {
            // Before a new client replaces the field, the old one has its updates removed and is
            // disconnected.
            if (apiClient != null) {
                removeLocationUpdates();
                apiClient.disconnect();
            }
            // The callbacks registered here drive the rest: onConnected creates the request and
            // starts updates.
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(connectionCallbacks)
                    .addOnConnectionFailedListener(connectionFailedListener)
                    .addApi(LocationServices.API)
                    .build();
            if (apiClient != null)
                apiClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fused updates arrive here because this activity is passed as the LocationListener; they
        // are dropped when no listener is set.
        if (locationListener != null) locationListener.onLocationChanged(location);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop location updates to save battery, but don't disconnect the GoogleApiClient object.
        if (apiClient != null && apiClient.isConnected()) {
            removeLocationUpdates();
        }

    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    private void startLocationUpdates() {
        // Does nothing until createLocationRequest has run, which happens in onConnected.
        if (locationRequest != null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return;
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);

            // getLastLocation can return null when no fix is cached; lastLocation is then null and
            // nothing is logged.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (lastLocation != null) {
                Log.e("BaseActivity", "startLocationUpdates  getLatitude >> " + lastLocation.getLatitude() + " getLongitude >> " + lastLocation.getLongitude());

            }
        }
    }

    private void createLocationRequest() {
        // Asks for an update every 10000 ms (10 s) and no faster than 10 s, at priority 100, the
        // high-accuracy level.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000L);
        locationRequest.setPriority(100);
        locationRequest.setFastestInterval(10000L);
    }

    @Override
    public void onStop() {
        super.onStop();

        // After this disconnect, the next onResume finds isConnected() false and goes through
        // requestLocationPermissions, which builds a new client.
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        // Results are forwarded to the helper that issued the request in
        // requestLocationPermissions.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes restart updates only if requested: on the existing client when isConnected() is
        // true, otherwise through the permission flow, which builds a new client.
        if (firstResumeDone) {
            if (updatesRequested) {
                if (apiClient != null && apiClient.isConnected())
                    startLocationUpdates();
                else
                    requestLocationPermissions();
            }
        } else {
            firstResumeDone = true;
        }
    }

    /**
     * When true, the keyboard of the focused view is hidden, and nothing happens if no view has
     * focus; when false, showSoftInput is called with the current focus, which may be null.
     */
    public void toggleKeyboard(boolean isKeyboardRequired) {
        View view = this.getCurrentFocus();
        if (isKeyboardRequired) {

            if (view != null)
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        }
    }

    public ProductRepository getAppComponent() {
        return App.getInstance().getProductRepository();
    }

    public PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    public void requestLocationPermissions() {
        // Nothing is requested when Play services are unavailable. After a grant, connecting still
        // needs network and GPS, and a denial does nothing, so in those cases updates simply stay
        // off.
        if (AppUtils.isPlayServicesAvailable(this))
            permissionHelper.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionHelper.PermissionCallback() {
                @Override public void onGranted() {
                    if (AppUtils.isNetworkConnected(LocationBaseActivity.this) && AppUtils.isGpsEnabled(LocationBaseActivity.this)) {
                        connectApiClient();
                    }
                }

                @Override public void onDenied() {

                }
            });
    }


    /**
     * Accepts 9 to 15 characters, each a digit, '-' or '+', in any order. For example,
     * "+1234567890" (11 chars) matches, while "12345678" (8 chars) and "123 456 789" (contains
     * spaces) don't. A null phone throws from matcher.
     */
    public boolean isValidPhone(String phone) {
        Pattern p = Pattern.compile("^[0-9-+]{9,15}$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(phone);
        return (m.matches());
    }

    public void showFieldError(EditText field, String errText) {
        // Focus is requested first so the error shows on the field the user is taken to.
        field.requestFocus();
        field.setError(errText);
    }

    public void setLocationListener(GoogleLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void showAlert(Context con, String message) {
        // Titles the dialog with app_name from the given context; the Ok button only dismisses it.
        AlertDialog.Builder alertdialog = new AlertDialog.Builder(con);
        alertdialog.setTitle(con.getResources().getString(R.string.app_name));
        alertdialog.setMessage(message);
        alertdialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertdialog.show();
    }

}
