/*
 * Checks the report screens opened from the retailer's Extras tiles against the server, after each
 * test logs in again. Tests that need more than the seed data first post it with serverCall or
 * recordMoneyTransfer, then open the screen with extrasTile. showRows and showEmpty tap Show and
 * wait either for a filled list or for the empty-state image, and pickRange writes the date fields
 * from LocalDate values. Screens report an empty result in one of two ways: the empty-state image
 * with the list GONE, or a message dialog that closeDialog reads and dismisses. Early July 2024 is
 * used throughout as a range with nothing in it.
 */
package com.lanbefen.report;

import static com.lanbefen.JobTestSupport.assertSavedAndShown;
import static com.lanbefen.JobTestSupport.dialogText;
import static com.lanbefen.JobTestSupport.extrasTile;
import static com.lanbefen.JobTestSupport.loginToHome;
import static com.lanbefen.JobTestSupport.pickDate;
import static com.lanbefen.JobTestSupport.recordMoneyTransfer;
import static com.lanbefen.JobTestSupport.serverCall;
import static com.lanbefen.JobTestSupport.tapToOpen;
import static com.lanbefen.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.MainActivity;
import com.lanbefen.report.aepsBankSettlementReport.BankSettlementReportActivity;
import com.lanbefen.report.aepsWalletSettlementReport.WalletSettlementReportActivity;
import com.lanbefen.report.balanceReport.WalletTransferReport;
import com.lanbefen.report.lasttransaction.LastTransactionActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.salesSummaryReport.SalesSummaryReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import in.brironia.R;

/**
 * The report screens that only the retailer's Extras tab starts: each is opened from its tile after
 * a real login as retailer 104, and lists for the picked dates what the replacement server
 * recorded: the seed's recharges, or what the test first records through the server's endpoints.
 * (The AEPS report is looked at after a real AEPS transaction, in AepsTransactionJobTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ExtrasReportJobsTest {

    /**
     * Set by logIn before every test; every screen here is opened from it.
     */
    private MainActivity home;

    @Before
    public void logIn() {
        // The server has to exist before the login, which goes to it.
        com.lanbefen.JobTestSupport.server();
        home = loginToHome("9000000104", "retail104");
    }

    /**
     * Reads the text of one view in a row. It throws ClassCastException if the id is not a
     * TextView in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void pickRange(Activity screen, LocalDate from, LocalDate to) {
        // LocalDate's one-based month is passed straight through, so pickDate takes months 1 to
        // 12. For example 2024-07-03 becomes 2024, 7, 3.
        pickDate(screen.findViewById(R.id.txtFromDate), from.getYear(), from.getMonthValue(), from.getDayOfMonth());
        pickDate(screen.findViewById(R.id.txtToDate), to.getYear(), to.getMonthValue(), to.getDayOfMonth());
    }

    /** Taps Show and waits for the rows. */
    private static RecyclerView showRows(Activity screen) {
        screen.findViewById(R.id.btnShow).performClick();
        RecyclerView list = screen.findViewById(R.id.listView);
        // The condition needs a non-zero item count and a laid-out child, because callers read
        // getChildAt(0).
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** Taps Show and waits for the empty-state image. */
    private static void showEmpty(Activity screen) {
        screen.findViewById(R.id.btnShow).performClick();
        View empty = screen.findViewById(R.id.imgDataNotFound);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Once the image shows, the RecyclerView itself, not a wrapper layout, must be GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.listView).getVisibility());
    }

    /** The text of the message dialog shown last, which is then closed. */
    private static String closeDialog() {
        // The text is read before dismiss, so the returned message belongs to the dialog that is
        // then closed.
        String shown = dialogText();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        return shown;
    }

    @Test
    public void walletSettlementReportListsTheSettlements() {
        // A 200 settlement is recorded before the screen opens. showRows picks no dates, so the
        // screen's default range has to cover the day of this call.
        serverCall("AEPSSettlement.asmx/WalletSettlement",
                "{\"Amount\":\"200\",\"RechargePin\":\"1234\",\"Remark\":\"to main\",\"Type\":\"WALLETSETTLEMENT\"}");
        WalletSettlementReportActivity report = extrasTile(home, R.id.btnWalletSettlementReport);
        RecyclerView rows = showRows(report);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertTrue(text(row, R.id.txtAmount), text(row, R.id.txtAmount).contains("200"));
        // The closing balance must contain 1700.50. Using contains lets currency text around the
        // number pass.
        assertTrue(text(row, R.id.txtClosebalance), text(row, R.id.txtClosebalance).contains("1700.50"));

        // Nothing is recorded for 1 to 3 July, so the screen must switch to its empty state.
        pickRange(report, LocalDate.of(2024, 7, 1), LocalDate.of(2024, 7, 3));
        showEmpty(report);
    }

    @Test
    public void bankSettlementReportListsThePendingRequests() {
        // A bank account is stored first. The 300 settlement request that follows names that bank,
        // and it is listed as PENDING.
        serverCall("BankDetails.asmx/InsertBankDetails", "{\"BankName\":\"State Bank of India\",\"AccountNo\":\"30012345678\","
                + "\"IFSCCode\":\"SBIN0001234\",\"AccountName\":\"Ravi Shinde\",\"BranchName\":\"Wai\",\"Remark\":\"\"}");
        serverCall("AEPSSettlement.asmx/BankSettlementRequest", "{\"Amount\":\"300\",\"RechargePin\":\"1234\",\"PayMode\":\"IMPS\","
                + "\"bankName\":\"State Bank of India\",\"Remark\":\"to bank\"}");
        BankSettlementReportActivity report = extrasTile(home, R.id.btnBankSettlementReport);
        RecyclerView rows = showRows(report);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("PENDING", text(row, R.id.txtStatus));
        assertTrue(text(row, R.id.txtAmount), text(row, R.id.txtAmount).contains("300"));

        ((Spinner) report.findViewById(R.id.spReportType)).setSelection(1);
        // Idling applies report type index 1, and under it the pending request is not listed, so
        // the empty state is expected.
        shadowOf(Looper.getMainLooper()).idle();
        showEmpty(report);
    }

    @Test
    public void lastTransactionsListTheRecordedRecharges() {
        // This screen loads as it opens: there is no date form and no Show tap.
        LastTransactionActivity screen = extrasTile(home, R.id.btnLastTransaction);
        RecyclerView rows = screen.findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // Three recharges are listed; the first row's customer number comes from the seed.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("1234567890", text(rows.getChildAt(0), R.id.txtCustomerNumber));
    }

    @Test
    public void moneyTransferReportListsTheTransfersAndOpensTheReceipt() {
        // A money transfer and a wallet settlement are both recorded. Only one row is expected, so
        // this report lists the transfer alone.
        recordMoneyTransfer("100");
        serverCall("AEPSSettlement.asmx/WalletSettlement", "{\"Amount\":\"200\",\"RechargePin\":\"1234\",\"Type\":\"WALLETSETTLEMENT\"}");
        MoneyTransferReportActivity report = extrasTile(home, R.id.btnMoneyTransferReport);
        RecyclerView rows = showRows(report);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("IMPS60001", text(row, R.id.txtTxId));
        assertEquals("Sunil Kale", text(row, R.id.txtBeneficiaryName));
        // The opening balance 750.00 minus the closing balance 640.00 is 110.00, the same amount
        // the receipt shows below.
        assertEquals("750.00 640.00", text(row, R.id.txtOpeningBalance) + " " + text(row, R.id.txtClosingBal));

        // Taps the row's receipt link and returns the activity this opens.
        Activity receipt = tapToOpen(report, row.findViewById(R.id.txtReceipt));
        TextView txId = receipt.findViewById(R.id.txtTransactionID);
        waitFor(() -> txId.getText().toString().equals("DMT60001")); // the layout's placeholder text shows until the reply
        assertEquals("Amit Patil", ((TextView) receipt.findViewById(R.id.txtSenderName)).getText().toString());
        assertEquals("\u20B9 110.00", ((TextView) receipt.findViewById(R.id.txtTransactionAmount)).getText().toString());
        // Passes the save button, the receipt screen and the file-name prefix
        // MoneyTransferReceipt( to the shared save-and-show check.
        assertSavedAndShown(receipt.findViewById(R.id.btnSavePdf), receipt, "MoneyTransferReceipt(");

        pickRange(report, LocalDate.of(2024, 7, 1), LocalDate.of(2024, 7, 3));
        // Unlike the settlement reports, this screen reports an empty range with a message dialog,
        // which closeDialog reads and closes.
        report.findViewById(R.id.btnShow).performClick();
        assertEquals("Data not available.", closeDialog());
    }

    @Test
    public void salesSummaryTotalsTheRechargeWallet() {
        SalesSummaryReportActivity report = extrasTile(home, R.id.btnSalesSummary);
        pickRange(report, LocalDate.of(2024, 6, 1), LocalDate.of(2024, 6, 30));
        report.findViewById(R.id.btnShow).performClick();
        // With dates picked but no balance type, Show gives a dialog instead of rows.
        assertEquals("Please select balance type", closeDialog());

        ((Spinner) report.findViewById(R.id.spType)).setSelection(1);
        // Idling applies spinner index 1 before Show is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = showRows(report);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("Ravi Shinde", text(row, R.id.txtUserName));
        // 549.00 is 199 + 350, the success and pending totals that the dashboard shows for June in
        // ReportJobsTest.
        assertEquals("\u20B9 549.00", text(row, R.id.txtSalesAmount));

        // A range with nothing recorded still lists the user, with no sales and the balance kept.
        pickRange(report, LocalDate.of(2024, 7, 1), LocalDate.of(2024, 7, 3));
        // showRows is used again, not showEmpty, because this report still returns the user's row
        // for an empty range.
        rows = showRows(report);
        // Amounts carry the rupee sign and two decimals, so no sales reads as 0.00 after the sign.
        assertEquals("\u20B9 0.00", text(rows.getChildAt(0), R.id.txtSalesAmount));
        assertEquals("\u20B9 1500.50", text(rows.getChildAt(0), R.id.txtClosingBalance));
    }

    @Test
    public void walletTransferReportChecksItsDates() {
        WalletTransferReport report = extrasTile(home, R.id.btnWalletTransferReport);
        TextView from = report.findViewById(R.id.txtFromDate);
        TextView to = report.findViewById(R.id.txtToDate);
        report.findViewById(R.id.btnShow).performClick();
        // Each Show checks one field at a time. First it checks the from date, and only once that
        // is set the to date. The errors appear on the fields themselves.
        assertEquals("Please select From Date", String.valueOf(from.getError()));
        pickDate(from, 2024, 6, 1);
        report.findViewById(R.id.btnShow).performClick();
        assertEquals("Please select To Date", String.valueOf(to.getError()));
        pickDate(to, 2024, 6, 30);
        // This screen writes dates as dd MMMM yyyy. The distributor dashboard uses dd/MM/yyyy
        // instead.
        assertEquals("01 June 2024 - 30 June 2024", from.getText() + " - " + to.getText());
        // June 2024 holds no wallet-to-wallet transfer (TransferJobsTest lists one made today).
        report.findViewById(R.id.btnShow).performClick();
        assertEquals("Data not available", dialogText());
        // With no data the list is given no adapter at all, rather than an empty one.
        assertEquals(null, ((RecyclerView) report.findViewById(R.id.listView)).getAdapter());
    }
}
