/*
 * Tests the account area against the test server. It covers the account tab's summary, editing
 * names, birth date and photo, changing the password, uploading an ID proof, and the settings
 * screen with notifications, content pages, rating, contact and logout. Helpers sign in and open
 * the right screen, then wait until its data has loaded. Saved changes are confirmed by fetching
 * the profile again from the API rather than by reading the screen. Alerts are read and dismissed
 * through the latest dialog that the Robolectric ShadowDialog recorded.
 */
package com.syritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.SplashActivity_;
import com.syritec.constants.ApiClient;
import com.syritec.model.ProfileModel;
import com.syritec.utils.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class AccountTest extends AppTest {
    /**
     * Set by accountTab, so tests that start from the tab can follow the screens it opens.
     */
    private MainActivity_ main;

    /** Signs in, opens the account tab of the main screen and waits for the profile summary. */
    private View accountTab() throws Exception {
        signIn();
        main = start(MainActivity_.class);
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        // The pager's fragments are found by the tag format "android:switcher:<pager
        // id>:<position>" that FragmentPagerAdapter gives them, here position 3.
        View tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3").getView();
        TextView name = tab.findViewById(R.id.txtName);
        // The name stays empty until the profile request returns, so a non-empty name marks the
        // tab as loaded.
        waitFor("the profile", () -> name.getText().length() > 0);
        return tab;
    }

    /** Signs in and opens the account detail screen with its profile loaded. */
    private AccountDetailActivity_ accountDetail() throws Exception {
        signIn();
        AccountDetailActivity_ detail = start(AccountDetailActivity_.class);
        // The first-name field is filled only once the profile has arrived.
        waitFor("the profile form", () -> ((TextView) detail.findViewById(R.id.edtfname)).getText().length() > 0);
        return detail;
    }

    private ProfileModel storedProfile() throws Exception {
        // Each call makes fresh auth parameters and fetches the profile synchronously with the
        // stored userId and auth. It throws if the reply has no body.
        HashMap<String, String> p = AppUtils.createAuthParams();
        return ApiClient.getService().getProfile(p.get("timestamp"), p.get("nonce"), p.get("token"),
                app.getPreferences().getString("userId"), app.getPreferences().getString("auth")).execute().body().getProfile();
    }

    /** Taps the button with the permissions granted, answers the image picker with a picture file and waits for its compressed copy. */
    private void pickPicture(Activity screen, int button) throws Exception {
        // Granting the permissions first lets the button click go straight to the picker instead
        // of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(button).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // Writes a real 40x40 PNG into the cache directory, so the screen has an actual image file
        // to read and compress.
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with the file's URI as the result data, as a gallery app would.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Waits until the latest dialog is no longer showing, which is taken as the end of the
        // compression step.
        waitFor("the compressed picture", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Returns the message only when the latest dialog is an AppCompat AlertDialog that is still
     * showing. Otherwise it returns null, so a check for an expected message fails.
     */
    private static String shownAlert() {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString() : null;
    }

    private static void waitForAlert(String message) {
        // message.equals copes with the null from shownAlert. The quotes only make the wait's
        // failure text readable.
        waitFor("\"" + message + "\"", () -> message.equals(shownAlert()));
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
    }

    @Test
    public void accountTabShowsTheProfileAndDetailSavesNamesBirthDateAndPhoto() throws Exception {
        View tab = accountTab();
        assertEquals("Sam Tester", ((TextView) tab.findViewById(R.id.txtName)).getText().toString());
        assertEquals("500.00", ((TextView) tab.findViewById(R.id.txtPoint)).getText().toString());
        tab.findViewById(R.id.llaccount).performClick();
        AccountDetailActivity_ detail = follow(main);
        EditText first = (EditText) detail.findViewById(R.id.edtfname);
        waitFor("the profile form", () -> first.getText().length() > 0);
        TextView birth = (TextView) detail.findViewById(R.id.edtBirthdate);
        // The birth date is shown as "MMM d,yyyy", with no space after the comma.
        assertEquals("Apr 15,1990", birth.getText().toString());

        first.setText("Samuel");
        ((EditText) detail.findViewById(R.id.edtlname)).setText("Testerson");
        birth.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month passed to updateDate is zero-based: 2 means March, so the label below reads
        // "Mar 5,1991".
        datePicker.updateDate(1991, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals("Mar 5,1991", birth.getText().toString());
        pickPicture(detail, R.id.txtAddphoto);

        detail.findViewById(R.id.txtApply).performClick();
        waitForAlert("Your profile has been updated.");
        ProfileModel saved = storedProfile();
        // The server stores the date as MM-dd-yyyy, so March 5, 1991 becomes "03-05-1991".
        assertEquals("Samuel Testerson 03-05-1991", saved.getFirstName() + " " + saved.getLastName() + " " + saved.getBirthDate());
        assertEquals("0", saved.getGender());
        assertNotNull(saved.getProfilePic());
    }

    @Test
    public void changePasswordShowsMismatchAndWrongCurrentPassword() throws Exception {
        AccountDetailActivity_ detail = accountDetail();
        detail.findViewById(R.id.txtChangePass).performClick();
        ChangePasswordActivity_ screen = follow(detail);
        EditText current = (EditText) screen.findViewById(R.id.edtCurrent);
        EditText fresh = (EditText) screen.findViewById(R.id.edtNewPass);
        EditText confirm = (EditText) screen.findViewById(R.id.edtConfirm);
        // A wrong current password together with a mismatched confirmation: the mismatch alert is
        // read at once, with no wait, so it comes before any request is sent.
        current.setText("wrong-one");
        fresh.setText("newsecret1");
        confirm.setText("newsecret2");
        screen.findViewById(R.id.txtUpdate).performClick();
        assertEquals(app.getString(R.string.msg_new_pass_same), shownAlert());

        confirm.setText("newsecret1");
        screen.findViewById(R.id.txtUpdate).performClick();
        // With matching new passwords, the request goes to the server, which rejects the wrong
        // current one.
        waitForAlert("Your current password is incorrect.");

        current.setText(PASSWORD);
        screen.findViewById(R.id.txtUpdate).performClick();
        waitForAlert("Your password has been changed.");
        ok();
        // Closing the success alert finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void idProofIsUploadedWithItsName() throws Exception {
        AccountDetailActivity_ detail = accountDetail();
        // The ID proof block stays hidden until a proof exists.
        assertEquals(View.GONE, detail.findViewById(R.id.llEditIdProof).getVisibility());
        detail.findViewById(R.id.txtAddIdProof).performClick();
        IDProofActivity_ screen = follow(detail);
        // The checks run in order: the name first, then the image. Each alert appears at once,
        // before any upload.
        screen.findViewById(R.id.txtApply).performClick();
        assertEquals(app.getString(R.string.msg_enter_name), shownAlert());
        ((EditText) screen.findViewById(R.id.idName)).setText("Sam Tester");
        screen.findViewById(R.id.txtApply).performClick();
        assertEquals(app.getString(R.string.msg_enter_img), shownAlert());

        pickPicture(screen, R.id.llCaptureImage);
        screen.findViewById(R.id.txtApply).performClick();
        waitForAlert("Your ID proof has been uploaded.");
        ok();
        assertTrue(screen.isFinishing());
        // After the screen closes, the detail screen reloads the profile and shows the proof block
        // with its name.
        waitFor("the reloaded profile", () -> detail.findViewById(R.id.llEditIdProof).getVisibility() == View.VISIBLE);
        assertEquals("Sam Tester", ((TextView) detail.findViewById(R.id.tvlicName)).getText().toString());
        assertNotNull(storedProfile().getLicencePic());
    }

    @Test
    public void settingsNotificationsPagesRateContactUsAndLogout() throws Exception {
        accountTab().findViewById(R.id.llSetting).performClick();
        SettingsActivity_ settings = follow(main);
        android.widget.Switch notifications = (android.widget.Switch) settings.findViewById(R.id.swNotification);
        assertTrue(notifications.isChecked());
        notifications.performClick();
        waitForAlert("Notifications are off.");
        // Switching notifications off is stored as "2".
        assertEquals("2", storedProfile().getNotification());
        notifications.performClick();
        waitForAlert("Notifications are on.");

        // Each row holds the link's view id, the title string resource, and the heading the loaded
        // HTML must start with.
        Object[][] pages = {{R.id.txtReturn, R.string.return_policy, "Return policy"}, {R.id.txtAbout, R.string.about_us, "About us"},
                {R.id.txtPrivacy, R.string.privacy_policy, "Privacy policy"},
                {R.id.txtTerms, R.string.terms_amp_conditions, "Terms and conditions"}, {R.id.txtFaq, R.string.faq, "FAQ"}};
        for (Object[] page : pages) {
            settings.findViewById((int) page[0]).performClick();
            CMSActivity_ cms = follow(settings);
            assertEquals(app.getString((int) page[1]), ((TextView) cms.findViewById(R.id.txtTitle)).getText().toString());
            WebView web = (WebView) cms.findViewById(R.id.webview);
            // The page is loaded asynchronously, so the test waits for the WebView's loadData call
            // before checking its content.
            waitFor("the page", () -> shadowOf(web).getLastLoadData() != null);
            assertTrue(shadowOf(web).getLastLoadData().data.startsWith("<h3>" + page[2] + "</h3>"));
        }

        settings.findViewById(R.id.txtRate).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a VIEW intent with a Play Store link.
        assertTrue(rate.getData().toString().startsWith("https://play.google.com/"));

        settings.findViewById(R.id.txtContact).performClick();
        ContactUs_ contact = follow(settings);
        // The contact form comes prefilled with the signed-in email.
        assertEquals(EMAIL, ((TextView) contact.findViewById(R.id.edtEmail)).getText().toString());
        ((EditText) contact.findViewById(R.id.edtEmail)).setText("shopper@");
        ((EditText) contact.findViewById(R.id.edtcomments)).setText("Please stock oat milk.");
        contact.findViewById(R.id.txtSubmit).performClick();
        // "shopper@" fails the email check before anything is sent.
        assertEquals(app.getString(R.string.msg_invalid_email), shownAlert());
        ((EditText) contact.findViewById(R.id.edtEmail)).setText(EMAIL);
        contact.findViewById(R.id.txtSubmit).performClick();
        waitFor("the feedback reply", contact::isFinishing);
        assertEquals("Thank you for your message. We will get back to you soon.", ShadowToast.getTextOfLatestToast());
        // The last outbox entry's element 2 must contain the comment text.
        assertTrue(server.getOutbox().get(server.getOutbox().size() - 1)[2].contains("Please stock oat milk."));

        settings.findViewById(R.id.txtLogout).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the splash", () -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent splash = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity_.class.getName(), splash.getComponent().getClassName());
        // The splash is started with FLAG_ACTIVITY_CLEAR_TASK, so it replaces the whole back
        // stack.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(app.getPreferences().getBoolean("isLogin"));
    }
}
