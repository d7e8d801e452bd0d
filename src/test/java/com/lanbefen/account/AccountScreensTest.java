/*
 * Smoke-tests that each account screen starts under Robolectric after a signed-in session is faked
 * in AppState. The @Before step prepares the replacement server through JobTestSupport and fills
 * the static AppState fields the screens read. Most screens go through openScreen, whose last
 * argument is false for the plain group and true for the data-bound group. The plans browser is
 * built by hand so it can stop short of a layout pass. The activation form is a fragment, so it
 * needs a host activity.
 */
package com.lanbefen.account;

import static com.lanbefen.JobTestSupport.openScreen;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbefen.JobTestSupport;
import com.lanbefen.activation.ActivationFragment;
import com.lanbefen.bankDetails.BankDetailsActivity;
import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberActivity;
import com.lanbefen.changePassword.ChangeInitialPassword;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.changePassword.ChangePinActivity;
import com.lanbefen.dashBoard.ROfferCommissionActivity;
import com.lanbefen.dashBoard.StatusWiseRechargeReportActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.fcmNotificationHistory.NotificationHistory;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.UserRole;
import com.lanbefen.userProfile.UserProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.brironia.R;

/**
 * Each account screen opens with its layout and toolbar, and where the screen
 * uses data binding, a binding is attached to its root. The server settings point at the
 * replacement server (one per test JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void signIn() {
        // Called only for its side effect of setting up the server; the returned server is not
        // used here.
        com.lanbefen.JobTestSupport.server();
        // AppState's fields are static and outlive each test, so they are all set again before
        // every test rather than left from an earlier one.
        AppState.userRole = UserRole.distributor;
        AppState.currentUserId = 2;
        AppState.userName = "Test User";
        AppState.mobileNumber = "9000000002";
        AppState.rchBalance = 100.0;
        AppState.dmrBalance = 50.0;
        AppState.osBalance = 0.0;
    }

    @Test
    public void plainScreensOpen() {
        openScreen(ChangeMobileNumberActivity.class, new Intent(), false);
        openScreen(DownlineListActivity.class, new Intent(), false);
        openScreen(com.lanbefen.home.HomeActivity.class, new Intent(), false);
        openScreen(com.lanbefen.fragment.HomeFragment.class, new Intent(), false);
    }

    @Test
    public void boundScreensOpen() {
        // One empty Intent is shared by the screens that need no extras.
        Intent none = new Intent();
        openScreen(BankDetailsActivity.class, none, true);
        openScreen(ChangePinActivity.class, none, true);
        openScreen(ChangePasswordActivity.class, none, true);
        // This screen receives the user name under the UserNameForChangePass extra.
        openScreen(ChangeInitialPassword.class, new Intent().putExtra("UserNameForChangePass", "retailer1"), true);
        openScreen(ROfferCommissionActivity.class, none, true);
        // The report screen receives its date range and status filter as extras.
        openScreen(StatusWiseRechargeReportActivity.class, new Intent().putExtra("FromDate", "01/01/2026").putExtra("ToDate", "02/01/2026").putExtra("RechargeStatus", "SUCCESS"), true);
        openScreen(NotificationHistory.class, none, true);
        openScreen(UserProfileActivity.class, none, true);
    }

    /**
     * Created without a layout pass: Robolectric's TabHost shadow keeps the tabs out of the
     * TabWidget, which the first onPageScrolled reads.
     */
    @Test
    public void plansBrowserOpens() {
        // Runs once for each plan type passed under btnClick, with the same single-plan response
        // each time.
        for (String type : new String[]{"Mobile", "DTH"}) {
            Activity activity = Robolectric.buildActivity(BrowsePlansActivity.class, new Intent().putExtra("btnClick", type)
                    .putExtra("plansResponse", "{\"Full\":[{\"Amount\":\"199\",\"Description\":\"1.5 GB/day\",\"Validity\":\"28 days\"}],\"Plans\":[],\"AddOnPacks\":[]}"))
                    .create().start().get();
            assertNotNull(activity.findViewById(R.id.viewpager));
            assertNotNull(activity.findViewById(R.id.toolbar));
        }
    }

    @Test
    public void activationFormOpens() {
        // setup() takes the host through its whole start, so the fragment is added to a live
        // activity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivationFragment fragment = new ActivationFragment();
        // commitNow adds the fragment into the host's content view synchronously rather than on a
        // later looper turn.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the work the fragment posted to the main looper before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getView().findViewById(R.id.editState));
        assertNotNull(JobTestSupport.bindingOf(fragment.getView()));
    }
}
