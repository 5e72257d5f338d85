package com.syritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SplashTest extends AppTest {
    @Test
    public void newUserGoesToTheStartScreenAndSignedInUserToTheMainScreen() throws Exception {
        SplashActivity_ splash = start(SplashActivity_.class);
        assertTrue(splash.findViewById(R.id.splash_image).getBackground() != null);
        idleFor(2500);
        StartActivity_ startScreen = follow(splash);
        assertTrue(startScreen.findViewById(R.id.edtAddress) != null);

        signIn();
        splash = start(SplashActivity_.class);
        idleFor(2500);
        MainActivity_ main = follow(splash);
        assertEquals("R2A 1B3", main.getIntent().getStringExtra("code"));

        app.getPreferences().putString2("delivery_address", null); // signed in, no delivery address yet
        splash = start(SplashActivity_.class);
        idleFor(2500);
        assertTrue(follow(splash) instanceof StartActivity_);
    }
}
