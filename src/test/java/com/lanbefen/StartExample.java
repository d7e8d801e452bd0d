package com.lanbefen;

import static com.lanbefen.JobTestSupport.loginToHome;
import static com.lanbefen.JobTestSupport.openLogin;
import static com.lanbefen.JobTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import in.brironia.R;

/**
 * The start example (README, "Start"): the app against the replacement server under Robolectric.
 * Starts the server, points the URL settings at it, opens LoginActivity, signs in as the seeded
 * retailer, logs out, signs in as the seeded distributor, and prints each screen it reaches (its
 * visible texts), saving a PNG of each under target/start/. Run it with
 * {@code mvn -B -ntp test -Dtest=StartExample}; the name does not match Surefire's test patterns,
 * so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartExample {

    private final File dir = new File(System.getProperty("buildDir", "target"), "start");
    private int count;

    @Test
    public void start() {
        ReplacementServer server = JobTestSupport.server();
        System.out.println("Replacement server at " + server.baseUrl());

        LoginActivity login = openLogin();
        show("login", login);

        MainActivity retailer = loginToHome("9000000104", "retail104");
        settle(retailer);
        show("home of the retailer 9000000104", retailer);
        showTab("Extras tab of the retailer", retailer, 3);

        NavigationView drawer = retailer.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        System.out.println("Logged out (Yes on \"Are you sure to logout?\")");

        MainActivity distributor = loginToHome("9000000103", "dist103");
        settle(distributor);
        show("home of the distributor 9000000103", distributor);
        showTab("Extras tab of the distributor", distributor, 1);
    }

    /** Waits for the ticker (GetNotification) and lets the pages' own first replies come in. */
    private static void settle(MainActivity home) {
        TextView ticker = home.findViewById(R.id.txtNotification);
        waitFor(() -> ticker.getText().length() > 0);
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void showTab(String name, MainActivity home, int index) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        // The tap starts the pager's smooth scroll; Robolectric draws no frames, so after the
        // scroll's time the pager is asked for its scroll position once, as a frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager) home.findViewById(R.id.viewpager)).computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        show(name, home);
    }

    private void show(String name, Activity activity) {
        count++;
        JobTestSupport.show(dir, count + ". " + name, String.format("%02d-%s", count, name), activity);
    }
}
