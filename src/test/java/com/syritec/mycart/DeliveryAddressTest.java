/*
 * Drives the delivery-address screen under Robolectric against the test server that the shared
 * base class provides. pick taps the address line and feeds back a place result as the
 * autocomplete picker would, rows lays the list out so its child views exist, and alerts collects
 * the messages of the dialogs shown so far. The first test walks through add, edit, delete and
 * choose-for-checkout in one sequence, and each step depends on the list the step before left
 * behind. The second test runs with a geocoder that answers null and first deletes address 1
 * through the API, so the screen opens on an empty list; it then checks the outside-area refusal,
 * the required-field alerts and the no-address text.
 */
package com.syritec.mycart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.widget.Autocomplete;
import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.constants.ApiClient;
import com.syritec.utils.AppUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DeliveryAddressTest extends AppTest {

    /** A device with no geocoding service: the lookup answers null. */
    @Implements(Geocoder.class)
    public static class NoGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return null;
        }
    }

    /** Taps the address line, then gives back the place as the picker would. */
    private static void pick(DeliveryAddressActivity_ screen, String id, String address) {
        screen.findViewById(R.id.txtAdd).performClick();
        // The tap must start the autocomplete intent; getNextStartedActivity also takes it off the
        // shadow's queue, so a later call sees the next started intent.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, picker.getAction());
        // receiveResult hands the reply to the screen as RESULT_OK; the same string goes in as
        // both name and address, so a null address leaves both extras null.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(Autocomplete.EXTRA_PLACE_ID, id)
                .putExtra(Autocomplete.EXTRA_PLACE_NAME, address)
                .putExtra(Autocomplete.EXTRA_PLACE_ADDRESS, address)
                .putExtra(Autocomplete.EXTRA_PLACE_LAT, 49.9)
                .putExtra(Autocomplete.EXTRA_PLACE_LNG, -97.1));
    }

    private static RecyclerView rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        // Measuring and laying out at 1000x4000 makes the RecyclerView create and bind its rows;
        // without a layout pass getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static String rowText(Activity screen, int position) {
        // The child index matches the adapter position only because the list is unscrolled and
        // laid out from the top.
        return ((TextView) rows(screen).getChildAt(position).findViewById(R.id.txtAdd)).getText().toString();
    }

    /** The messages of the alerts shown so far, oldest first (the loader has none). */
    private static List<String> alerts() {
        List<String> shown = new ArrayList<>();
        // getShownDialogs keeps every dialog shown in the test, dismissed or not, so the list only
        // grows; the exact-list asserts in the second test count on that.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null) {
                shown.add(message.getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void addEditDeleteAndChooseAnAddress() throws Exception {
        // The steps share one screen and one server state, so each count assumes the step before:
        // 1 seeded row, 2 after the add, still 2 after the edit, 1 after the delete.
        signIn();
        MainActivity_ main = start(MainActivity_.class, new Intent().putExtra("code", "R2A 1B3"));
        // The main screen starts with a postal-code extra, and tapping the zip in its toolbar
        // opens the address screen.
        main.findViewById(R.id.tool_bar).findViewById(R.id.txtZip).performClick();
        DeliveryAddressActivity_ screen = follow(main);
        // The list is filled by a server reply, so the test polls until the one saved address is
        // there.
        waitFor("the saved address", () -> rows(screen).getAdapter().getItemCount() == 1);
        assertEquals("12 Maple Street, Riverton, R2A 1B3", rowText(screen, 0));

        pick(screen, "place-2", "15 Orchard Way, Riverton, R2A 1B4");
        // The screen writes the picked address into txtAdd only after its area check, so waiting
        // on the text avoids racing that request.
        waitFor("the area check", () -> text(screen, R.id.txtAdd).startsWith("15 Orchard"));
        ((TextView) screen.findViewById(R.id.edtPostal)).setText("R2A 1B4");
        ((TextView) screen.findViewById(R.id.edtapt)).setText("Unit 2");
        // Save needs both an address and a postal code, as the second test shows; the apartment
        // text is stored and read back later when this row is edited.
        screen.findViewById(R.id.txtSave).performClick();
        waitFor("the new address in the list", () -> rows(screen).getAdapter().getItemCount() == 2);
        assertEquals("15 Orchard Way, Riverton, R2A 1B4", rowText(screen, 1));

        // layEditRequest on row 1 opens the edit form filled with that row, which is why edtapt
        // already shows Unit 2.
        rows(screen).getChildAt(1).findViewById(R.id.layEditRequest).performClick();
        assertEquals("Unit 2", text(screen, R.id.edtapt));
        pick(screen, "place-4", "301 Lakeview Road, Riverton, R2C 3D5");
        waitFor("the area check", () -> text(screen, R.id.txtAdd).startsWith("301 Lakeview"));
        ((TextView) screen.findViewById(R.id.edtPostal)).setText("R2C 3D5");
        screen.findViewById(R.id.txtSave).performClick();
        waitFor("the edited address in the list", () -> rowText(screen, 1).startsWith("301 Lakeview"));
        // An edit replaces row 1 in place, so the count is still 2.
        assertEquals(2, rows(screen).getAdapter().getItemCount());

        rows(screen).getChildAt(0).findViewById(R.id.layCancelRequest).performClick();
        // Delete first asks for confirmation; the positive button sends the request, and the wait
        // ends when a different alert replaces the confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        waitFor("the delete reply", () -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        assertEquals("Your address has been deleted.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the reply, and idleFor gives the list reload time to run
        // before the count is checked.
        idleFor(10);
        assertEquals(1, rows(screen).getAdapter().getItemCount());
        assertEquals("301 Lakeview Road, Riverton, R2C 3D5", rowText(screen, 0));

        // Opened with from_shipping_and_payment, a row tap chooses that address, and back then
        // ends the screen with RESULT_OK and the extras add and add_id.
        DeliveryAddressActivity_ fromShipping = start(DeliveryAddressActivity_.class,
                new Intent().putExtra("from_shipping_and_payment", true));
        waitFor("the list", () -> rows(fromShipping).getAdapter().getItemCount() == 1);
        rows(fromShipping).getChildAt(0).findViewById(R.id.llAddress).performClick();
        fromShipping.findViewById(R.id.imgBack).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(fromShipping).getResultCode());
        Intent chosen = shadowOf(fromShipping).getResultIntent();
        assertEquals("301 Lakeview Road, Riverton, R2C 3D5", chosen.getStringExtra("add"));
        assertNotNull(chosen.getStringExtra("add_id"));

        DeliveryAddressActivity_ again = start(DeliveryAddressActivity_.class); // a new place adds a row
        waitFor("the list", () -> rows(again).getAdapter().getItemCount() == 1);
        pick(again, "place-5", "7 Harbour Lane, Riverton, R2E 0A6");
        waitFor("the area check", () -> text(again, R.id.txtAdd).startsWith("7 Harbour"));
        ((TextView) again.findViewById(R.id.edtPostal)).setText("R2E 0A6");
        again.findViewById(R.id.txtSave).performClick();
        waitFor("the new address in the list", () -> rows(again).getAdapter().getItemCount() == 2);
        // The new row is appended, so row 0 still holds the address kept from the earlier steps.
        assertEquals("301 Lakeview Road, Riverton, R2C 3D5", rowText(again, 0));
    }

    @Test
    @Config(shadows = NoGeocoder.class)
    public void emptyListOutsideAreaAndRequiredFields() throws Exception {
        signIn();
        // The delete goes straight to the API with the signed-in token, and the assert requires
        // response status 1 before the screen is opened.
        HashMap<String, String> params = AppUtils.createAuthParams();
        params.put("txAuthToken", app.getPreferences().getString("auth"));
        params.put("iAddressId", "1");
        assertEquals(1, ApiClient.getService().deleteAddress(params).execute().body().getResponseStatus());
        DeliveryAddressActivity_ screen = start(DeliveryAddressActivity_.class);

        // The Stoneford place is refused: one alert appears, the address line stays empty, the
        // label stays hidden and no row is added.
        pick(screen, "place-6", "220 Mill Road, Stoneford, S4K 2M8");
        waitFor("the area check", () -> !alerts().isEmpty());
        assertEquals(Arrays.asList("Sorry, we do not deliver to this area yet."), alerts());
        assertEquals("", text(screen, R.id.txtAdd));
        assertEquals(View.GONE, screen.findViewById(R.id.txtAddressLbl).getVisibility());
        assertEquals(0, rows(screen).getAdapter().getItemCount());

        // Save with nothing picked raises two alerts, select-address and then postal-code, added
        // after the refusal.
        screen.findViewById(R.id.txtSave).performClick();
        String select = screen.getString(R.string.msg_select_address);
        String postal = screen.getString(R.string.enter_postal_code);
        assertEquals(Arrays.asList("Sorry, we do not deliver to this area yet.", select, postal), alerts());

        // An accepted place fills the address line, but edtPostal is still empty, so this save
        // adds only one more postal-code alert.
        pick(screen, "place-3", "48 Birch Avenue, Riverton, R2B 2C1");
        waitFor("the area check", () -> !text(screen, R.id.txtAdd).isEmpty());
        screen.findViewById(R.id.txtSave).performClick();
        assertEquals(Arrays.asList("Sorry, we do not deliver to this area yet.", select, postal, postal), alerts());

        pick(screen, "place-7", null); // a place with no address asks for the postal code
        // The assert runs without a wait, so the placeholder is set as soon as the result arrives.
        assertEquals("Enter postalcode", text(screen, R.id.txtAdd));
    }
}
