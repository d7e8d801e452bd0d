/*
 * Tests of the sign-in and the home screen under Robolectric, each run against a replacement
 * server fetched in @Before. Each test signs in through the JobTestSupport helpers, drives real
 * views with clicks or drawer menu actions, and then checks either the views, the latest dialog or
 * toast, or the server's own state. Server replies come in asynchronously, so the tests poll with
 * waitFor or idle the main looper before reading results. Some tests change server.state()
 * directly, either to set what the app should fetch next or to prove that a request reached the
 * server.
 */
package com.lanbefen;

import static com.lanbefen.JobTestSupport.dialogText;
import static com.lanbefen.JobTestSupport.loginToHome;
import static com.lanbefen.JobTestSupport.nextScreen;
import static com.lanbefen.JobTestSupport.openLogin;
import static com.lanbefen.JobTestSupport.signIn;
import static com.lanbefen.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.changePassword.ChangeInitialPassword;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.server.ReplacementServer;
import com.lanbefen.server.ServerState;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import in.brironia.R;

/**
 * The start: the login against the replacement server, and MainActivity as the home it
 * opens: header and balances, balance refresh, the ticker, the last transactions with their
 * complaint, the role's tabs, the drawer, logout and back twice.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Set fresh before each test; tests read its state to confirm what the app sent and write to
     * it to change what the app will fetch.
     */
    private ReplacementServer server;

    @Before
    public void startServer() {
        server = JobTestSupport.server();
    }

    /**
     * Casts the view to TextView, so an id of any other view type throws ClassCastException
     * instead of returning text.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The seeded retailer 104 must see its header, both balances, and four role tabs, with the
     * last one labelled Extras.
     */
    @Test
    public void retailerLoginOpensTheHomeWithTheServersData() {
        MainActivity home = loginToHome("9000000104", "retail104");

        assertEquals("Ravi Shinde(Retailer)", text(home, R.id.txtUserName));
        assertEquals("9000000104", text(home, R.id.txtMobileNo));
        // The exact strings matter: the RCH text has two spaces after the colon and the DMT text
        // has one, and 1500.5 is shown with two decimals as 1500.50.
        assertEquals("\u20B9 1500.50 :  RCH", text(home, R.id.txtAccountBalance));
        assertEquals("\u20B9 750.00 : DMT", text(home, R.id.txtDMRBalance));
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Extras", ((TextView) tabs.getTabAt(3).getCustomView()).getText().toString());
    }

    /**
     * An empty user name is refused on the device: the dialog is read right after signIn, with no
     * wait for a reply.
     */
    @Test
    public void theFormRefusesAnEmptyUserNameAndTheServerAWrongPassword() {
        LoginActivity login = openLogin();
        signIn(login, "", "retail104");
        assertEquals(Messages.invalidLogin, dialogText());

        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        signIn(login, "9000000104", "wrong");
        // The earlier invalid-login dialog stays the latest one until the server's reply arrives,
        // so this waits for the text to change rather than for any dialog.
        waitFor(() -> {
            TextView shown = ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog);
            return shown != null && !Messages.invalidLogin.equals(shown.getText().toString());
        });
        assertEquals("Invalid user name or password", dialogText());
        assertFalse(login.isFinishing());
        // Remember me fills the user name again, and the password is never saved.
        LoginActivity again = openLogin();
        assertEquals("9000000104", text(again, R.id.editUserName));
        assertEquals("", text(again, R.id.editPassword));
        assertFalse(again.getSharedPreferences("loginPrefs", 0).contains("password"));
    }

    /**
     * User 105 still has its initial password, so the login opens ChangeInitialPassword instead of
     * the home screen, and passes the user name in the UserNameForChangePass extra.
     */
    @Test
    public void anInitialPasswordLeadsToItsChange() {
        LoginActivity login = openLogin();
        signIn(login, "9000000105", "welcome105");
        Intent next = nextScreen(login);
        assertEquals(ChangeInitialPassword.class.getName(), next.getComponent().getClassName());
        assertEquals("9000000105", next.getStringExtra("UserNameForChangePass"));
    }

    /**
     * Proves that refresh fetches the balance again: the server's value changes only after the
     * login, so the old 1500.50 cannot pass.
     */
    @Test
    public void refreshShowsTheBalanceTheServerHasNow() {
        MainActivity home = loginToHome("9000000104", "retail104");
        server.state().user(104).rchBalance = 1234.0;

        home.findViewById(R.id.btnRefresh).performClick();
        // Idling for two seconds first lets delayed main-thread work run; waitFor then polls until
        // the reply is shown. For example, 1234.0 is expected as "₹ 1234.00 :  RCH".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> text(home, R.id.txtAccountBalance).equals("\u20B9 1234.00 :  RCH"));
        assertEquals(1234.0, AppState.rchBalance, 0.001);
    }

    /**
     * The ticker is filled by its own request after the home opens, so the test waits until the
     * text is non-empty.
     */
    @Test
    public void theTickerShowsTheLatestNotification() {
        MainActivity home = loginToHome("9000000104", "retail104");
        waitFor(() -> !text(home, R.id.txtNotification).isEmpty());
        assertEquals("Server maintenance on Sunday from 2 AM to 4 AM.", text(home, R.id.txtNotification));
    }

    @Test
    public void aComplaintOnOneOfTheLastTransactionsIsRecorded() {
        MainActivity home = loginToHome("9000000104", "retail104");
        // The count is taken first so the test can check that exactly one complaint is added.
        int complaintsBefore = server.state().complaints().size();
        home.findViewById(R.id.btnLast10).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.listView);
        // The adapter is set only when the list reply arrives. The server holds three recharges
        // for user 104, so three rows are expected.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getItemCount());
        // A short idle lets the RecyclerView lay out its rows, so that getChildAt(0) returns a
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView firstCustomer = rows.getChildAt(0).findViewById(R.id.txtCustomerNumber);
        // The first row must match the first recharge in the server's list for user 104, and the
        // complaint is raised on that row.
        ServerState.Recharge newest = server.state().rechargesOf(104).get(0);
        assertEquals(newest.customerNumber, firstCustomer.getText().toString());

        rows.getChildAt(0).findViewById(R.id.btnRaiseComplaint).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.editRemark)).setText("Not credited");
        form.findViewById(R.id.btnRaiseComplaint).performClick();
        // Once the form is no longer the latest dialog, the server's reply dialog has replaced it.
        waitFor(() -> ShadowDialog.getLatestDialog() != form);

        assertTrue(dialogText().startsWith("Complaint registered successfully."));
        List<ServerState.Complaint> complaints = server.state().complaints();
        // New complaints are appended, so the last entry is the one just raised.
        ServerState.Complaint complaint = complaints.get(complaints.size() - 1);
        assertEquals(complaintsBefore + 1, complaints.size());
        assertEquals(Integer.valueOf(newest.id), complaint.rechargeId);
        assertEquals("Not credited", complaint.description);
        assertEquals("Pending", complaint.status);
    }

    /**
     * A distributor gets two tabs, starting with Balance Tx, and the drawer entries below.
     */
    @Test
    public void theDistributorsDrawerOpensEachScreen() {
        MainActivity home = loginToHome("9000000103", "dist103");
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Balance Tx", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());

        NavigationView drawer = home.findViewById(R.id.nav_view);
        // items, screens and pages are parallel arrays: items[i] must start an activity whose
        // class name ends with screens[i]. Using endsWith lets the entries leave out the package
        // prefix.
        int[] items = {R.id.nav_home, R.id.nav_myProfile, R.id.nav_bankAccounts, R.id.nav_changePassword,
                R.id.nav_changePin, R.id.nav_inbox, R.id.nav_notification_inbox, R.id.nav_help,
                R.id.nav_customer_care, R.id.nav_addBalance, R.id.nav_scanAndPay};
        String[] screens = {"dashBoard.ROfferCommissionActivity", "userProfile.UserProfileActivity",
                "bankDetails.BankDetailsActivity", "changePassword.ChangePasswordActivity",
                "changePassword.ChangePinActivity", "report.pushNotificationReport.PushNotificationHistoryActivity",
                "fcmNotificationHistory.NotificationHistory", "HelpActivity", "userContent.CustomerCareActivity",
                "paytmUPI.PaytmTransactionActivity", "in.shinepe.ScanAndPayActivity"};
        // Help, Customer care and Scan & pay also open here, showing their layouts' texts.
        String[] pages = {null, null, null, null, null, null, null, home.getString(R.string.help_text).trim(),
                home.getString(R.string.customer_care_text).trim(), null, "Scan & Pay: coming soon"};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            // peek leaves the intent queued. getNextStartedActivity then removes it, so the next
            // pass sees the intent for the next item.
            String opened = shadowOf(home).peekNextStartedActivity().getComponent().getClassName();
            assertTrue(opened + " for item " + i, opened.endsWith(screens[i]));
            if (pages[i] == null) {
                shadowOf(home).getNextStartedActivity();
            } else {
                assertTrue(opened, JobTestSupport.visibleTexts(JobTestSupport.opened(home).getWindow().getDecorView()).contains(pages[i]));
            }
        }
    }

    /**
     * Logout asks first. Cancel keeps the home screen open. Yes finishes it, empties the session
     * token, starts a HOME-category intent and stores logoutStatus=true in loginPrefs.
     */
    @Test
    public void logoutAsksFirstThenLeaves() {
        MainActivity home = loginToHome("9000000104", "retail104");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Please confirm", ((TextView) confirm.findViewById(R.id.a)).getText().toString());
        confirm.findViewById(R.id.btncancel).performClick();
        assertFalse(home.isFinishing());

        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        assertTrue(home.isFinishing());
        assertEquals("", AppState.sessionToken);
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getBoolean("logoutStatus", false));
    }

    /**
     * One back press only shows the toast. A second press finishes the home screen.
     */
    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity home = loginToHome("9000000104", "retail104");
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
