/*
 * Tests of the account screens against the replacement server under Robolectric. Each test signs
 * in as a seeded user, then reaches its screen through the drawer helper, an Extras tile or a
 * profile button. It types into the fields and taps, checking field errors, dialog texts and the
 * server's stored state. The inputs are ordered on purpose: fields are filled one at a time so
 * each local check fails in turn, then the server gets a value it refuses, then one it accepts.
 * Actions that need a server round trip first go through a confirm dialog, which confirm() answers
 * and then waits past.
 */
package com.lanbefen.account;

import static com.lanbefen.JobTestSupport.dialogText;
import static com.lanbefen.JobTestSupport.loginToHome;
import static com.lanbefen.JobTestSupport.opened;
import static com.lanbefen.JobTestSupport.tapToOpen;
import static com.lanbefen.JobTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.lanbefen.JobTestSupport;
import com.lanbefen.MainActivity;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.server.AccountEndpoints;
import com.lanbefen.server.ReplacementServer;
import com.lanbefen.server.ServerState;
import com.lanbefen.userContent.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import in.brironia.R;

/**
 * Password, PIN and mobile number changes, the profile with its
 * picture upload, the manual complaint, and the device id the login sends.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private ReplacementServer server;

    @Before
    public void startServer() {
        server = JobTestSupport.server();
    }

    /**
     * Performs the drawer action on the home screen, then uses opened(home) to get the activity
     * that the action started.
     */
    private static Activity drawer(MainActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return opened(home);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns a missing error into "null", so an assertion fails with a readable
     * mismatch instead of a NullPointerException.
     */
    private static String error(Activity screen, int id) {
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    /** Taps Yes on the confirm dialog, then waits for the dialog the server's reply brings. */
    private static String confirm() {
        // The confirm dialog is captured before the tap, so the wait can tell when a different
        // dialog has replaced it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog).performClick();
        waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // The new dialog must be showing and must contain text_dialog, so a dialog with some
            // other layout is not taken for the reply.
            return latest != confirm && latest.isShowing() && latest.findViewById(R.id.text_dialog) != null;
        });
        return dialogText();
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        Activity screen = drawer(loginToHome("9000000104", "retail104"), R.id.nav_changePassword);
        View change = screen.findViewById(R.id.btnChange);

        // Each tap stops at the first local check that fails: old empty, new empty, a new password
        // that is too short ("short", five characters, shows txtPasswordPattern), confirm empty,
        // and then new and confirm differing.
        change.performClick();
        assertEquals("Please enter old password", error(screen, R.id.editOldPassword));
        type(screen, R.id.editOldPassword, "retail104");
        change.performClick();
        assertEquals("Please enter new password", error(screen, R.id.editNewPassword));
        type(screen, R.id.editNewPassword, "short");
        change.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtPasswordPattern).getVisibility());
        type(screen, R.id.editNewPassword, "newpass104");
        change.performClick();
        assertEquals("Please enter confirm password", error(screen, R.id.editConfirmPassword));
        type(screen, R.id.editConfirmPassword, "newpass105");
        change.performClick();
        assertEquals("New and confirm password should be same", dialogText());

        // A wrong old password passes every local check and is refused by the server. The stored
        // password stays retail104.
        type(screen, R.id.editOldPassword, "wrong104");
        type(screen, R.id.editConfirmPassword, "newpass104");
        change.performClick();
        assertEquals("Please confirm you want\nto change password...", dialogText());
        assertEquals("Invalid old password", confirm());
        assertEquals("retail104", server.state().user(104).password);

        type(screen, R.id.editOldPassword, "retail104");
        change.performClick();
        assertEquals("Password changed successfully. Please login with your new password.", confirm());
        // OK on the success dialog returns to LoginActivity and finishes the screen. Signing in
        // again with newpass104 proves the server now accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("newpass104", server.state().user(104).password);

        MainActivity home = loginToHome("9000000104", "newpass104");
        assertEquals("9000000104", ((TextView) home.findViewById(R.id.txtMobileNo)).getText().toString());
    }

    @Test
    public void changePin() {
        Activity screen = drawer(loginToHome("9000000104", "retail104"), R.id.nav_changePin);
        View change = screen.findViewById(R.id.btnChange);
        change.performClick();
        assertEquals("Please enter old PIN", error(screen, R.id.editOldPassword));

        // The seeded PIN is 1234, so 9999 is refused by the server only after the mismatched
        // confirm (4321 against 4322) has been corrected locally.
        type(screen, R.id.editOldPassword, "9999");
        type(screen, R.id.editNewPassword, "4321");
        type(screen, R.id.editConfirmPassword, "4322");
        change.performClick();
        assertEquals("New and confirm PIN should be same", dialogText());
        type(screen, R.id.editConfirmPassword, "4321");
        change.performClick();
        assertEquals("Invalid old PIN", confirm());

        type(screen, R.id.editOldPassword, "1234");
        change.performClick();
        assertEquals("PIN changed successfully", confirm());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("4321", server.state().user(104).pin);
    }

    @Test
    public void changeMobileNumberFromTheProfile() {
        Activity profile = drawer(loginToHome("9000000104", "retail104"), R.id.nav_myProfile);
        Activity screen = tapToOpen(profile, profile.findViewById(R.id.btnChangeMobile));
        assertEquals("9000000104", ((EditText) screen.findViewById(R.id.editOldMobilNo)).getText().toString());
        View change = screen.findViewById(R.id.btnChange);

        // Five digits fail the local length check, first for the new number and then for the
        // confirm number. Two valid but different numbers are refused as a mismatch.
        type(screen, R.id.editNewMobilNo, "98765");
        change.performClick();
        assertEquals("Please enter valid new mobile number", dialogText());
        type(screen, R.id.editNewMobilNo, "9876543210");
        type(screen, R.id.editConfirmMobilNo, "98765");
        change.performClick();
        assertEquals("Please enter valid confirm mobile number", dialogText());
        type(screen, R.id.editNewMobilNo, "9876543210");
        type(screen, R.id.editConfirmMobilNo, "9876543211");
        change.performClick();
        assertEquals("New and confirm mobile number should be same", dialogText());

        // This is the seeded distributor's number, so the server refuses it as already registered.
        type(screen, R.id.editNewMobilNo, "9000000103");
        type(screen, R.id.editConfirmMobilNo, "9000000103");
        change.performClick();
        assertEquals("Mobile number already registered with another user", confirm());

        type(screen, R.id.editNewMobilNo, "9876543210");
        type(screen, R.id.editConfirmMobilNo, "9876543210");
        change.performClick();
        assertEquals("Mobile number changed successfully", confirm());
        // On success the new-number field is cleared, and the server stores the number for user
        // 104.
        assertEquals("", ((EditText) screen.findViewById(R.id.editNewMobilNo)).getText().toString());
        assertEquals("9876543210", server.state().user(104).mobile);
    }

    @Test
    public void profileShowsTheUserAndUploadsThePickedPicture() {
        Activity profile = drawer(loginToHome("9000000104", "retail104"), R.id.nav_myProfile);
        assertEquals("Ravi Shinde", ((TextView) profile.findViewById(R.id.txtUName)).getText().toString());
        assertEquals("Retailer", ((TextView) profile.findViewById(R.id.txtRole)).getText().toString());
        assertEquals("9000000104", ((TextView) profile.findViewById(R.id.txtMobile)).getText().toString());
        assertEquals("RCH Balance: \u20b9 1500.50", ((TextView) profile.findViewById(R.id.txtBalance)).getText().toString());
        assertEquals("DMT Balance: \u20b9 750.00", ((TextView) profile.findViewById(R.id.txtDMRBalance)).getText().toString());
        // The parent line uses the server's name for user 103, which is the retailer's parent.
        assertEquals("Parent: " + server.state().user(103).name, ((TextView) profile.findViewById(R.id.txtParentName)).getText().toString());

        // Tapping the picture starts a chooser for a result. The test then supplies the pick
        // itself instead of using a real picker.
        profile.findViewById(R.id.imgProfilePic).performClick();
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Arbitrary bytes, compared byte for byte with what the server stores.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // Registers the stream so the content resolver returns these bytes for the picked URI.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals("Profile picture updated successfully", dialogText());
        // The progress view is hidden again once the upload reply has been shown.
        assertEquals(View.GONE, profile.findViewById(R.id.progress).getVisibility());
        assertArrayEquals(picture, AccountEndpoints.profileImage(server.state(), 104));
    }

    @Test
    public void addComplaintFromTheDistributorMenu() {
        MainActivity home = loginToHome("9000000103", "dist103");
        Activity screen = com.lanbefen.JobTestSupport.extrasTile(home, R.id.btnComplaint);
        View submit = screen.findViewById(R.id.btnSubmit);

        // The fields are checked in order: customer number, amount, description. An amount of 0
        // passes the field check but is refused with an Invalid amount dialog.
        submit.performClick();
        assertEquals("Please enter customer number", error(screen, R.id.editNumber));
        type(screen, R.id.editNumber, "9822222222");
        submit.performClick();
        assertEquals("Please enter amount", error(screen, R.id.editAmount));
        type(screen, R.id.editAmount, "0");
        submit.performClick();
        assertEquals("Please enter description", error(screen, R.id.editRemark));
        type(screen, R.id.editRemark, "Recharge not credited");
        submit.performClick();
        assertEquals("Invalid amount", dialogText());
        // The count is taken after the refused attempt, so only the accepted complaint is counted.
        int before = server.state().complaints().size();

        Spinner subject = screen.findViewById(R.id.spSubject);
        // Item 1 is selected so that the subject is a chosen entry. The server must store that
        // item's text as the subject.
        subject.setSelection(1);
        type(screen, R.id.editAmount, "149");
        submit.performClick();
        waitFor(() -> dialogText().startsWith("Complaint registered successfully."));
        // The form is cleared after success, and the new complaint is stored for user 103 as a
        // Manual complaint with status Pending.
        assertEquals("", ((EditText) screen.findViewById(R.id.editNumber)).getText().toString());
        assertEquals(before + 1, server.state().complaints().size());
        ServerState.Complaint complaint = server.state().complaints().get(before);
        assertEquals(103, complaint.userId);
        assertEquals("9822222222", complaint.customerNumber);
        assertEquals(149, complaint.amount);
        assertEquals(subject.getSelectedItem().toString(), complaint.subject);
        assertEquals("Manual", complaint.type);
        assertEquals("Pending", complaint.status);
    }

    @Test
    public void theLoginSendsTheDeviceId() {
        // The permissions are granted before signing in so the login can read the device id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The build id is set through ShadowBuild. Both AppState and the server's session for this
        // token must carry the same value.
        ShadowBuild.setId("UQ1A.240205.004");

        loginToHome("9000000104", "retail104");
        assertEquals("UQ1A.240205.004", AppState.deviceId);
        assertEquals("UQ1A.240205.004", server.state().session(104, AppState.userToken).deviceId);
    }
}
