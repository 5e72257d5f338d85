/*
 * Checks where the splash screen sends the user. A new user goes to the start screen. A signed-in
 * user goes to the main screen with the stored postal code as its "code" extra. A signed-in user
 * with no delivery address goes back to the start screen. After an address has been chosen, the
 * main screen gets the full address. Each splash start is followed by 2500 ms of idle time before
 * the next screen is read with follow.
 */
package com.syritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;

/**
 * Instruments the app's package and installs the geocoder shadow below for every test in the
 * class.
 */
@Config(instrumentedPackages = "com.syritec", shadows = SplashTest.GeocoderService.class)
public class SplashTest extends AppTest {
    /** The host's geocoder, which finds nothing, answering without its wait for a service. */
    @Implements(Geocoder.class)
    public static class GeocoderService {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // An empty list means no place is found. These tests check only the routing, not the
            // geocoded result.
            return Collections.emptyList();
        }
    }

    @Test
    public void newUserGoesToTheStartScreenAndSignedInUserToTheMainScreen() throws Exception {
        SplashActivity_ splash = start(SplashActivity_.class);
        // A non-null background shows that the splash image was set.
        assertTrue(splash.findViewById(R.id.splash_image).getBackground() != null);
        idleFor(2500);
        StartActivity_ startScreen = follow(splash);
        assertTrue(startScreen.findViewById(R.id.edtAddress) != null);

        signIn();
        splash = start(SplashActivity_.class);
        idleFor(2500);
        MainActivity_ main = follow(splash);
        // With the signed-in session and no address chosen yet, the code passed on is the postal
        // code alone.
        assertEquals("R2A 1B3", main.getIntent().getStringExtra("code"));

        app.getPreferences().putString2("delivery_address", null); // signed in, no delivery address yet
        splash = start(SplashActivity_.class);
        idleFor(2500);
        assertTrue(follow(splash) instanceof StartActivity_);

        // Choosing an address saves the full address string. The next splash start passes that
        // string, not the postal code, as the code.
        StartActivity_ start = StartAreaTest.choose("maple");
        // Waits until the start screen has launched its next screen, so the choice is stored
        // before the splash is opened again.
        waitFor("the main screen", () -> shadowOf(start).peekNextStartedActivity() != null);
        splash = start(SplashActivity_.class);
        idleFor(2500);
        assertEquals("12 Maple Street, Riverton, R2A 1B3", ((MainActivity_) follow(splash)).getIntent().getStringExtra("code"));
    }
}
