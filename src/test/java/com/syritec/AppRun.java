package com.syritec;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as the launcher does, SplashActivity_ under Robolectric, against the store server
 * named by -Dstore.api.url (or one started in-process), and prints what each screen shows.
 * Run with: mvn test -Dtest=AppRun (see README).
 */
public class AppRun extends AppTest {
    @Test
    public void run() {
        String url = System.getProperty("app.store.url");
        if (url != null) {
            System.setProperty("store.api.url", url + "api/");
            System.setProperty("places.api.url", url + "place/autocomplete/json");
        }
        System.out.println("store server: " + System.getProperty("store.api.url"));
        Activity splash = start(SplashActivity_.class);
        print(splash);
        idleFor(2500);
        print(follow(splash));
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                line.append(" \"").append(text).append('"');
            } else if (hint != null) {
                line.append(" (hint \"").append(hint).append("\")");
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
