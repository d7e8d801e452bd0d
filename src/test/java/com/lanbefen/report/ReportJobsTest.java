/*
 * Exercises a retailer's reports against the test server. It keeps the ReplacementServer returned
 * by JobTestSupport.server() so a test can look at state the app changed, as the complaint test
 * does. Screens are opened either from Extras tiles through extrasTile or from the drawer through
 * drawerItem, which runs a NavigationView menu action and takes the activity that opened. The
 * shared show helper fills a range within one month of 2024 and, depending on its rows flag, waits
 * for a filled list or for the empty-state image. Besides the lists, tests follow rows into a
 * complaint dialog, a recharge receipt that is saved and shared, and a dashboard tile that opens a
 * status list.
 */
package com.lanbefen.report;

import static com.lanbefen.JobTestSupport.dialogText;
import static com.lanbefen.JobTestSupport.extrasTile;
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
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lanbefen.MainActivity;
import com.lanbefen.server.ReplacementServer;
import com.lanbefen.server.ServerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import in.brironia.R;

/**
 * The reports a retailer reaches: from the home's Extras tab and its drawer, each
 * report lists for the picked dates what the replacement server recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /**
     * Kept from setup so tests can read server.state(), for example the complaints after one is
     * raised.
     */
    private ReplacementServer server;
    private MainActivity home;

    @Before
    public void logIn() {
        server = com.lanbefen.JobTestSupport.server();
        // Each test logs in again, so state changes in one test do not reach the next through
        // home.
        home = loginToHome("9000000104", "retail104");
    }

    /**
     * Reads the text of one view in a row; a non-TextView id throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the Extras tab (the last one) and taps its tile. */
    private Activity drawerItem(int itemId) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Runs the menu item's action as if it had been picked in the drawer. opened(home) then
        // returns the activity this started.
        drawer.getMenu().performIdentifierAction(itemId, 0);
        return opened(home);
    }

    /** Picks the dates on the screen's form and taps Show; waits for the rows, or for the empty-state image. */
    private RecyclerView show(Activity screen, int fromDay, int toDay, int month, boolean rows) {
        // Both dates fall in the same month of 2024, so show(report, 5, 6, 6, true) means 5 to 6
        // June. A range across two months cannot be passed.
        pickDate(screen.findViewById(R.id.txtFromDate), 2024, month, fromDay);
        pickDate(screen.findViewById(R.id.txtToDate), 2024, month, toDay);
        screen.findViewById(R.id.btnShow).performClick();
        RecyclerView list = screen.findViewById(R.id.listView);
        View empty = screen.findViewById(R.id.imgDataNotFound);
        // With rows false the list is still returned, but only the image's visibility is awaited
        // and the list is not checked.
        if (rows) {
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        } else {
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
        }
        return list;
    }

    @Test
    public void dayReportListsTheDaysRechargesAndRaisesAComplaint() {
        Activity report = extrasTile(home, R.id.btnDayReport);
        RecyclerView rows = show(report, 5, 6, 6, true);
        // 5 and 6 June hold two recharges. The first one is PENDING, and its complaint button is
        // used next.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("1234567890", text(rows.getChildAt(0), R.id.txtCustomerNumber));
        assertEquals("PENDING", text(rows.getChildAt(0), R.id.txtStatus));

        rows.getChildAt(0).findViewById(R.id.btnComplaint).performClick();
        // The complaint form is a dialog, so it is taken from ShadowDialog rather than from the
        // activity's views.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.editRemark)).setText("Not activated");
        form.findViewById(R.id.btnRaiseComplaint).performClick();
        // Once the latest dialog is no longer the form, the message answering the request has
        // taken its place.
        waitFor(() -> ShadowDialog.getLatestDialog() != form);
        assertTrue(dialogText().startsWith("Complaint registered successfully."));
        // Index 1 is read because one complaint was already in the list. 5003 is the recharge id
        // from the row, and the receipt test shows it too.
        ServerState.Complaint complaint = server.state().complaints().get(1);
        assertEquals(Integer.valueOf(5003), complaint.rechargeId);
        assertEquals("Auto", complaint.type);

        // 1 to 3 July holds no recharges, so show waits for the empty-state image.
        show(report, 1, 3, 7, false);
        assertEquals(View.VISIBLE, report.findViewById(R.id.imgDataNotFound).getVisibility());
    }

    @Test
    public void rechargeReceiptFromADayReportRowIsSavedAndShared() {
        Activity report = extrasTile(home, R.id.btnDayReport);
        RecyclerView rows = show(report, 5, 6, 6, true);
        // Tapping the row's receipt button opens the receipt activity for that recharge.
        Activity receipt = tapToOpen(report, rows.getChildAt(0).findViewById(R.id.btnReceipt));
        assertEquals("1234567890", ((TextView) receipt.findViewById(R.id.txtCustomerNumber)).getText().toString());
        // The id 5003 and the status PENDING match the first row of the day report.
        assertEquals("5003 PENDING", ((TextView) receipt.findViewById(R.id.txtTransactionID)).getText() + " "
                + ((TextView) receipt.findViewById(R.id.txtStatus)).getText());

        receipt.findViewById(R.id.btnShare).performClick();
        // The Share tap starts an ACTION_VIEW intent for an image, taken here from the shadow's
        // started-activity queue.
        Intent viewer = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " image/*", viewer.getAction() + " " + viewer.getType());
        // Exactly one non-empty RechargeReceipt( file must be in the app's external files
        // directory, and its name must be the last segment of the intent's data URI.
        File[] saved = receipt.getExternalFilesDir("").listFiles((dir, name) -> name.startsWith("RechargeReceipt("));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals(saved[0].getName(), viewer.getData().getLastPathSegment());
    }

    @Test
    public void dashboardTotalsTheRangeAndATileOpensItsStatus() {
        // The nav_home drawer item opens the dashboard, which has a date form and a Search button.
        Activity dashboard = drawerItem(R.id.nav_home);
        pickDate(dashboard.findViewById(R.id.txtFromDate), 2024, 6, 1);
        pickDate(dashboard.findViewById(R.id.txtToDate), 2024, 6, 30);
        dashboard.findViewById(R.id.btnSearch).performClick();
        TextView commission = dashboard.findViewById(R.id.txtCommission);
        TextView success = dashboard.findViewById(R.id.txtSuccess);
        // Prefixes are awaited because each text ends with a count in brackets. The amount is
        // printed as a double, so 199 with one recharge reads Rs. 199.0 (1).
        waitFor(() -> commission.getText().toString().startsWith("Rs. 5.97") && success.getText().toString().startsWith("Rs. 199"));
        assertEquals("Rs. 199.0 (1)", success.getText().toString());
        assertEquals("Rs. 350.0 (1)", ((TextView) dashboard.findViewById(R.id.txtPending)).getText().toString());
        assertEquals("Rs. 5.97 (1)", commission.getText().toString());

        // Tapping the pending tile opens a list of the pending recharges.
        Activity pending = tapToOpen(dashboard, dashboard.findViewById(R.id.layoutPending));
        RecyclerView rows = pending.findViewById(R.id.recyclerReport);
        waitFor(() -> rows.getChildCount() > 0);
        // getChildCount counts laid-out rows. There is one here, matching the single pending
        // recharge counted on the tile.
        assertEquals(1, rows.getChildCount());
        assertEquals("TATA SKY", text(rows.getChildAt(0), R.id.txtOperator));
    }

    @Test
    public void inboxListsTheNotificationsOfTheDates() {
        Activity inbox = drawerItem(R.id.nav_inbox);
        // 2 to 30 June holds two notifications.
        RecyclerView rows = show(inbox, 2, 30, 6, true);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void accountStatementListsTheRechargeWalletsMovements() {
        Activity statement = extrasTile(home, R.id.btnAccountStatement);
        RecyclerView rows = show(statement, 1, 30, 6, true);
        // June has four movements on the recharge wallet. Row 0 is the newest, and its closing
        // balance contains 1500.5.
        assertEquals(4, rows.getAdapter().getItemCount());
        View newest = rows.getChildAt(0);
        assertEquals("1234567890", text(newest, R.id.txtSConsumerNo));
        assertTrue(text(newest, R.id.txtSClosingBal), text(newest, R.id.txtSClosingBal).contains("1500.5"));
    }

    @Test
    public void complaintReportListsTheComplaintsOfTheDates() {
        Activity report = extrasTile(home, R.id.btnViewCompliant);
        // Across June one complaint is listed, and it is already Resolved.
        RecyclerView rows = show(report, 1, 30, 6, true);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("9822222222", text(rows.getChildAt(0), R.id.txtCustomerNumber));
        assertEquals("Resolved", text(rows.getChildAt(0), R.id.txtStatus));
    }

    @Test
    public void searchByNumberFindsItsRecharges() {
        Activity search = extrasTile(home, R.id.btnSearchNumber);
        ((EditText) search.findViewById(R.id.editSercheNumber)).setText("9811111111");
        // This screen takes no dates: the typed number alone selects the recharges that Show
        // loads.
        search.findViewById(R.id.btnShow).performClick();
        RecyclerView rows = search.findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("9811111111", text(rows.getChildAt(0), R.id.txtCustomerNumber));
    }

    @Test
    public void pgReportListsThePaytmTopUps() {
        // This tile's id starts with txt, not btn like the other tiles.
        Activity report = extrasTile(home, R.id.txtPGReport);
        RecyclerView rows = show(report, 1, 30, 6, true);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("ORD104N0", text(rows.getChildAt(0), R.id.txtOrderID));
    }

    @Test
    public void commissionStructureShowsTheOwnRates() {
        Activity rates = extrasTile(home, R.id.btnCommiStructure);
        RecyclerView rows = rates.findViewById(R.id.listView);
        // Needs two items and two children because row 1 is read. For the retailer itself AIRTEL
        // is 3.00, while the distributor's view of a member shows 2.00.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1);
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("AIRTEL", text(rows.getChildAt(1), R.id.txtOperator));
        assertEquals("3.00", text(rows.getChildAt(1), R.id.txtRetailerComm));
    }
}
