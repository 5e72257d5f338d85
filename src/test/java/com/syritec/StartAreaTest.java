/*
 * Tests the start screen's address search and its area check. choose types into the address field,
 * waits for the suggestion list to fill and clicks the first entry. The shadow geocoder turns the
 * chosen text into an address whose locality is its second comma-separated part. An address inside
 * the area opens the main screen and is saved as the delivery address. An address outside the area
 * raises an alert and then opens the invalid-area screen, whose buttons are each tried.
 */
package com.syritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syritec.account.CMSActivity_;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The app's classes are instrumented so that their clock (the start screen's typing pause) is
 * the looper's; the test plays the device's geocoder.
 */
@Config(instrumentedPackages = "com.syritec", shadows = StartAreaTest.GeocoderService.class)
public class StartAreaTest extends AppTest {

    /** The device's geocoding service: the locality is the place's second part. */
    @Implements(Geocoder.class)
    public static class GeocoderService {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            Address address = new Address(Locale.getDefault());
            // For example, "12 Maple Street, Riverton, R2A 1B3" gives locality "Riverton". The
            // name must contain at least one ", " or the index 1 lookup throws.
            address.setLocality(name.split(", ")[1]);
            return Collections.singletonList(address);
        }
    }

    /** Opens the start screen, types into its address field and picks the first suggestion. */
    static StartActivity_ choose(String typed) {
        StartActivity_ start = start(StartActivity_.class);
        // Removes the permission request from the started-activity queue, so later
        // getNextStartedActivity and follow calls see the screen's real navigation.
        shadowOf(start).getNextStartedActivity(); // the location permission request
        ((EditText) start.findViewById(R.id.edtAddress)).setText(typed);
        // Advances the clock 100 ms so the search that runs after a typing pause can fire.
        idleFor(100);
        ListView list = (ListView) start.findViewById(R.id.searchResultLV);
        // Waits until an adapter is attached and it has at least one row. A null adapter or an
        // empty list keeps waiting.
        waitFor("suggestions", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Row 0 is the first suggestion. Its click starts the area check.
        shadowOf(list).performItemClick(0);
        return start;
    }

    @Test
    public void anAddressInsideTheAreaOpensTheMainScreen() {
        StartActivity_ start = choose("maple");
        // Uses peek so the started intent stays queued for follow to open.
        waitFor("the main screen", () -> shadowOf(start).peekNextStartedActivity() != null);
        MainActivity_ main = follow(start);
        assertEquals("12 Maple Street, Riverton, R2A 1B3", main.getIntent().getStringExtra("code"));
        // The zip label shows the locality the geocoder split out, not the postal code.
        assertEquals("Riverton", ((TextView) main.findViewById(R.id.txtZip)).getText().toString());
        assertEquals("12 Maple Street, Riverton, R2A 1B3", app.getPreferences().getString("delivery_address"));
    }

    @Test
    public void anAddressOutsideTheAreaOpensTheInvalidAreaScreenWithItsButtons() {
        StartActivity_ start = choose("mill road");
        // The area reply arrives asynchronously, so the test waits for an AppCompat AlertDialog to
        // appear before reading it.
        waitFor("the area reply", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sorry, we do not deliver to this area yet.",
                ((TextView) reply.findViewById(android.R.id.message)).getText().toString());
        // Here the negative button is the one that moves on to the invalid-area screen.
        reply.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work the click queued on the main looper, so the next screen's intent is in the
        // queue.
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is kept and used twice below, to open the invalid-area screen in two separate
        // states.
        Intent invalidArea = shadowOf(start).getNextStartedActivity();
        InvalidAreaActivity_ invalid = start(InvalidAreaActivity_.class, invalidArea);
        assertEquals("220 Mill Road, Stoneford, S4K 2M8", ((TextView) invalid.findViewById(R.id.txtTitle)).getText().toString());
        // The address field is cleared after an address is refused.
        assertEquals("", ((EditText) start.findViewById(R.id.edtAddress)).getText().toString());

        invalid.findViewById(R.id.txt_deliveryzone).performClick();
        // The delivery-zone link opens a page with "page" extra 101. The default of 0 would show
        // that the extra is missing.
        assertEquals(101, shadowOf(invalid).getNextStartedActivity().getIntExtra("page", 0));
        invalid.findViewById(R.id.txt_gift).performClick();
        CMSActivity_ gift = follow(invalid);
        assertEquals(app.getString(R.string.gift_delivery), ((TextView) gift.findViewById(R.id.txtTitle)).getText().toString());
        // "Keep browsing" must both start the main screen and finish the invalid-area screen.
        invalid.findViewById(R.id.txtKeepBrowsing).performClick();
        Intent browse = shadowOf(invalid).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), browse.getComponent().getClassName());
        assertTrue(invalid.isFinishing());

        invalid = start(InvalidAreaActivity_.class, invalidArea); // not signed in: "change address" goes back to the start screen
        invalid.findViewById(R.id.txtChange).performClick();
        assertTrue(invalid.isFinishing());
    }
}
