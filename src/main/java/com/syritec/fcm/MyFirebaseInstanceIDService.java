package com.syritec.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.o_2;

/**
 * Token-refresh callback. It fetches the current token, and the log line leaves the token value
 * out.
 */
public class MyFirebaseInstanceIDService extends o_2 {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void a() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.m().r();
        Log.d(TAG, "Refreshed token received");

        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Does nothing; the token is not sent anywhere.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
    }
}
