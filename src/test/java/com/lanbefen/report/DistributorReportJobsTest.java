package com.lanbefen.report;

import static com.lanbefen.JobTestSupport.dialogText;
import static com.lanbefen.JobTestSupport.loginToHome;
import static com.lanbefen.JobTestSupport.opened;
import static com.lanbefen.JobTestSupport.pickDate;
import static com.lanbefen.JobTestSupport.tapToOpen;
import static com.lanbefen.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.MainActivity;
import com.lanbefen.server.ReplacementServer;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.brironia.R;

/**
 * The reports of a distributor (issue 12), from the home's Extras tab (DistributorFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class DistributorReportJobsTest {

    private MainActivity home;

    @Before
    public void logIn() {
        com.lanbefen.JobTestSupport.server();
        home = loginToHome("9000000103", "dist103");
    }

    @Test
    public void balanceReportListsTheTransfersToTheDownline() {
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        Activity report = tapToOpen(home, home.findViewById(R.id.btnBalanceReport));
        ((Spinner) report.findViewById(R.id.spType)).setSelection(0);
        pickDate(report.findViewById(R.id.txtFromDate), 2024, 6, 1);
        pickDate(report.findViewById(R.id.txtToDate), 2024, 6, 30);
        report.findViewById(R.id.btnShow).performClick();
        RecyclerView rows = report.findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("(104)Ravi Shinde", ((TextView) rows.getChildAt(0).findViewById(R.id.txtReceiverName)).getText().toString());
    }
}
