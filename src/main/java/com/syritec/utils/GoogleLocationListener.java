package com.syritec.utils;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Location and connection events that LocationBaseActivity forwards from its GoogleApiClient.
 */
public interface GoogleLocationListener {

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);

    void onConnectionFailed(ConnectionResult connectionResult);

    void onLocationChanged(Location location);
}
