/*
 * Drives the distributor's report screens end to end under Robolectric. Each test starts from the
 * home screen that logIn reaches, opens a report through extrasTile, fills its form and asserts on
 * the rows a RecyclerView shows. showJune sets the from and to fields to 1 and 30 June 2024 and
 * taps Show, so the expected counts and names come from what the server holds for that month. The
 * dashboard test is the exception: it builds HomeActivity itself and sets dates through
 * pickOnDashboard, whose dialog carries its own DatePicker. After a spinner selection the main
 * looper is idled so the selection is applied before Show is tapped.
 */
package com.lanbefen.report;

import static com.lanbefen.JobTestSupport.dialogText;
import static com.lanbefen.JobTestSupport.extrasTile;
import static com.lanbefen.JobTestSupport.loginToHome;
import static com.lanbefen.JobTestSupport.pickDate;
import static com.lanbefen.JobTestSupport.pickSuggestion;
import static com.lanbefen.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.MainActivity;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.brironia.R;

/**
 * The reports of a distributor, from the home's Extras tab (DistributorFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class DistributorReportJobsTest {

    /**
     * Replaced before every test by logIn; each test opens its report screens from this activity.
     */
    private MainActivity home;

    @Before
    public void logIn() {
        // The server is set up before loginToHome, because the login request itself goes to it.
        com.lanbefen.JobTestSupport.server();
        home = loginToHome("9000000103", "dist103");
    }

    /**
     * Reads the text of the view with this id inside one row. It throws ClassCastException if that
     * view is not a TextView, and NullPointerException if the row has no such id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks June 2024 on the screen's form, taps Show and waits for the rows. */
    private static RecyclerView showJune(Activity screen) {
        pickDate(screen.findViewById(R.id.txtFromDate), 2024, 6, 1);
        pickDate(screen.findViewById(R.id.txtToDate), 2024, 6, 30);
        screen.findViewById(R.id.btnShow).performClick();
        RecyclerView rows = screen.findViewById(R.id.listView);
        // The condition needs an adapter, a non-zero item count and at least one laid-out child,
        // because callers read getChildAt(0) straight away.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void balanceReportListsTheTransfersToTheDownline() {
        Activity report = extrasTile(home, R.id.btnBalanceReport);
        ((Spinner) report.findViewById(R.id.spType)).setSelection(0);
        RecyclerView rows = showJune(report);
        // June gives two items for spinner index 0. The first row's receiver text puts an id in
        // brackets before the name.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("(104)Ravi Shinde", text(rows.getChildAt(0), R.id.txtReceiverName));

        // Receive: nobody sent the distributor anything, so the empty-state image replaces the rows.
        ((Spinner) report.findViewById(R.id.spType)).setSelection(1);
        // Idling runs the spinner's pending selection callback, so index 1 is in effect before
        // Show is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.btnShow).performClick();
        // This time the wait is for the empty-state image to become VISIBLE. The wrapper
        // layoutListView, not the RecyclerView, must then be GONE.
        View empty = report.findViewById(R.id.imgDataNotFound);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.findViewById(R.id.layoutListView).getVisibility());
    }

    /** Changes the date in the dashboard's picker dialog, which writes the field and closes. */
    private static void pickOnDashboard(TextView field, int year, int month, int day) {
        // Clicking the field opens the date dialog. DatePicker months are zero-based, so month - 1
        // turns the one-based argument into the picker's value, for example 6 into 5 for June.
        field.performClick();
        ((android.widget.DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1)).updateDate(year, month - 1, day);
        // Idling lets the dialog's date handling write the field and close before the caller reads
        // the text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The distributor dashboard's form of the balance report (DistributorDashboardFragment, the
     * "Home" page of home.HomeActivity): nothing starts HomeActivity (DECISIONS §12 keeps
     * MainActivity as the home), so it is started directly after the login.
     */
    @Test
    public void distributorDashboardListsTheTransfers() {
        // setup() takes the activity through create, start and resume and makes it visible. The
        // idle that follows flushes whatever it posted to the main looper.
        Activity dashboard = org.robolectric.Robolectric.buildActivity(com.lanbefen.home.HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pickOnDashboard(dashboard.findViewById(R.id.txtFromDate), 2024, 6, 1);
        pickOnDashboard(dashboard.findViewById(R.id.txtToDate), 2024, 6, 30);
        // The dashboard writes dates as dd/MM/yyyy, so 1 June 2024 reads 01/06/2024. Both fields
        // are joined so that one assertion checks the whole range.
        assertEquals("01/06/2024 - 30/06/2024", text(dashboard.getWindow().getDecorView(), R.id.txtFromDate) + " - "
                + text(dashboard.getWindow().getDecorView(), R.id.txtToDate));
        ((Spinner) dashboard.findViewById(R.id.spType)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.btnShow).performClick();
        // On this screen the list's id is listv rather than listView, which is why showJune is not
        // used here.
        RecyclerView rows = dashboard.findViewById(R.id.listv);
        // Only the adapter and a laid-out child are awaited. The item count of 2 is checked
        // afterwards.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("(104)Ravi Shinde", text(rows.getChildAt(0), R.id.txtReceiverName));
        // The loader shown for the request is gone once the list is in.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    @Test
    public void salesReportOfAPickedMember() {
        Activity report = extrasTile(home, R.id.btnSalesReport);
        AutoCompleteTextView member = report.findViewById(R.id.editMemberId);
        // Waits until the member field has an adapter before anything is tapped.
        waitFor(() -> member.getAdapter() != null);
        report.findViewById(R.id.btnShow).performClick();
        // Tapping Show with no member puts an error on the member field instead of loading.
        // String.valueOf turns a null error into "null", so a missing error fails this comparison.
        assertEquals("Please select member", String.valueOf(member.getError()));

        // Chooses the member from the field's suggestions; the dates are set only after that.
        pickSuggestion(member, "Ravi Shinde");
        RecyclerView rows = showJune(report);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        // Five columns are joined with spaces so that one assertion covers date, member, count,
        // amount and commission. The commission 5.97 is 3% of the amount 199.
        assertEquals("04/06/2024 Ravi Shinde 1 199 5.97", text(row, R.id.txtDate) + " " + text(row, R.id.txtUserName) + " "
                + text(row, R.id.txtCount) + " " + text(row, R.id.txtAmount) + " " + text(row, R.id.txtCommission));
    }

    @Test
    public void commissionStructureShowsAPickedMembersRates() {
        Activity rates = extrasTile(home, R.id.btnCommiStructure);
        // Choosing a member is enough to load the rates. This screen is not given dates and Show
        // is not tapped.
        pickSuggestion(rates.findViewById(R.id.editMemberId), "Neha Pawar");
        RecyclerView rows = rates.findViewById(R.id.listView);
        // The wait needs at least two items and two laid-out children, because the assertions read
        // getChildAt(1).
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1 && rows.getChildCount() > 1);
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("AIRTEL", text(rows.getChildAt(1), R.id.txtOperator));
        // For this member the AIRTEL rate is 2.00. The retailer's own structure in ReportJobsTest
        // shows 3.00.
        assertEquals("2.00", text(rows.getChildAt(1), R.id.txtRetailerComm));
    }

    @Test
    public void accountStatementOfAPickedMembersDmtWallet() {
        Activity statement = extrasTile(home, R.id.btnAccountStatement);
        statement.findViewById(R.id.btnShow).performClick();
        // Without a member this screen reports the problem in a message dialog, not as a field
        // error.
        assertEquals("Please select member from downline", dialogText());
        // The dialog's own button closes it, so the form can be used again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();

        pickSuggestion(statement.findViewById(R.id.editMemberId), "Ravi Shinde");
        ((Spinner) statement.findViewById(R.id.spBalanceType)).setSelection(2);
        // Balance type index 2 was selected just before the dates are picked and Show is tapped.
        RecyclerView rows = showJune(statement);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("9000000103", text(rows.getChildAt(0), R.id.txtSConsumerNo));
        // The closing balance is matched with contains, so surrounding formatting still passes.
        // The text is also passed as the failure message.
        assertTrue(text(rows.getChildAt(0), R.id.txtSClosingBal), text(rows.getChildAt(0), R.id.txtSClosingBal).contains("750"));
    }
}
