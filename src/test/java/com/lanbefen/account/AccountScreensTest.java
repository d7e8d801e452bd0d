package com.lanbefen.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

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
 * Each account screen (issue 3, part A2) opens with its layout and toolbar, and where the screen
 * uses data binding, a binding is attached to its root. The server settings point at the
 * replacement server (one per test JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void signIn() {
        com.lanbefen.JobTestSupport.server();
        AppState.userRole = UserRole.distributor;
        AppState.operatorId = 2;
        AppState.userName = "Test User";
        AppState.mobileNumber = "9000000002";
        AppState.rchBalance = 100.0;
        AppState.dmrBalance = 50.0;
        AppState.osBalance = 0.0;
    }

    /** The runtime keeps the binding of each root; its lookup is package-private. */
    private static Object bindingOf(View root) {
        try {
            java.lang.reflect.Method lookup = ViewDataBinding.class.getDeclaredMethod("getBinding", View.class);
            lookup.setAccessible(true);
            return lookup.invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent, boolean bound) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSimpleName() + " has its toolbar", activity.findViewById(R.id.toolbar));
        if (bound) {
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertNotNull(screen.getSimpleName() + " has its binding", bindingOf(root));
        }
        return activity;
    }

    @Test
    public void plainScreensOpen() {
        open(ChangeMobileNumberActivity.class, new Intent(), false);
        open(DownlineListActivity.class, new Intent(), false);
        open(com.lanbefen.home.HomeActivity.class, new Intent(), false);
        open(com.lanbefen.fragment.HomeFragment.class, new Intent(), false);
    }

    @Test
    public void boundScreensOpen() {
        Intent none = new Intent();
        open(BankDetailsActivity.class, none, true);
        open(ChangePinActivity.class, none, true);
        open(ChangePasswordActivity.class, none, true);
        open(ChangeInitialPassword.class, new Intent().putExtra("UserNameForChangePass", "retailer1"), true);
        open(ROfferCommissionActivity.class, none, true);
        open(StatusWiseRechargeReportActivity.class, new Intent().putExtra("FromDate", "01/01/2026").putExtra("ToDate", "02/01/2026").putExtra("RechargeStatus", "SUCCESS"), true);
        open(NotificationHistory.class, none, true);
        open(UserProfileActivity.class, none, true);
    }

    /**
     * Created without a layout pass: Robolectric's TabHost shadow keeps the tabs out of the
     * TabWidget, which the first onPageScrolled reads.
     */
    @Test
    public void plansBrowserOpens() {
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
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivationFragment fragment = new ActivationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getView().findViewById(R.id.editState));
        assertNotNull(bindingOf(fragment.getView()));
    }
}
