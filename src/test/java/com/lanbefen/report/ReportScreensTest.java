/*
 * Opens each report screen in turn with openScreen, without a login, after writing the user state
 * straight into AppState: a distributor with id 2 and fixed recharge and DMR balances. The boolean
 * given to openScreen separates the screens expected to carry a data binding from the plain ones.
 * Receipt screens get the intent extras they read. The recharge receipt is also checked for what
 * it shows when no transaction id is passed.
 */
package com.lanbefen.report;

import static com.lanbefen.JobTestSupport.openScreen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import com.lanbefen.addComplaint.AddComplaintActivity;
import com.lanbefen.report.accountStatement.AccountStatementActivity;
import com.lanbefen.report.aepsBankSettlementReport.BankSettlementReportActivity;
import com.lanbefen.report.aepsTransactionReport.AEPSReportReceiptActivity;
import com.lanbefen.report.aepsTransactionReport.AepsReportActivity;
import com.lanbefen.report.aepsWalletSettlementReport.WalletSettlementReportActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.balanceReport.WalletTransferReport;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;
import com.lanbefen.report.lasttransaction.LastTransactionActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptActivity;
import com.lanbefen.report.paymentGatewayReport.PGReportActivity;
import com.lanbefen.report.pushNotificationReport.PushNotificationHistoryActivity;
import com.lanbefen.report.salesReport.SalesReportActivity;
import com.lanbefen.report.salesSummaryReport.SalesSummaryReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.UserRole;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.brironia.R;

/**
 * Each report screen opens with its layout, and where the screen uses data binding, a binding is
 * attached to its root. The server settings point at the replacement server (one per test JVM,
 * since some API clients keep the address they were first built with).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    @Before
    public void signIn() {
        // The server comes first so that screens which build an API client when created pick up
        // its address.
        com.lanbefen.JobTestSupport.server();
        // Role, user id and both balances are static fields, so they stay set for later tests in
        // the same JVM.
        AppState.userRole = UserRole.distributor;
        AppState.currentUserId = 2;
        AppState.rchBalance = 100.0;
        AppState.dmrBalance = 50.0;
    }

    @Test
    public void reportScreensOpen() {
        // These screens should have a binding attached to their root, so each is opened with true.
        Class<?>[] bound = {AccountStatementActivity.class, BankSettlementReportActivity.class, AepsReportActivity.class,
                WalletSettlementReportActivity.class, BalanceReportActivity.class, WalletTransferReport.class,
                DayReportActivity.class, MoneyTransferReportActivity.class, PGReportActivity.class,
                PushNotificationHistoryActivity.class, SalesReportActivity.class, SalesSummaryReportActivity.class,
                SearchNumberActivity.class};
        // asSubclass throws ClassCastException for any entry that is not an Activity, so a wrong
        // class in either array fails the test.
        for (Class<?> screen : bound) {
            openScreen(screen.asSubclass(Activity.class), new Intent(), true);
        }
        // These screens are opened with false: they are checked for their layout only.
        Class<?>[] plain = {ComissionStructure.class, LastTransactionActivity.class, ComplaintReportActivity.class,
                AddComplaintActivity.class};
        for (Class<?> screen : plain) {
            openScreen(screen.asSubclass(Activity.class), new Intent(), false);
        }
        // The AEPS receipt gets the date, user name, transaction id and amount as extras.
        openScreen(AEPSReportReceiptActivity.class, new Intent().putExtra("Date", "01/01/2024").putExtra("UserName", "Asha")
                .putExtra("TransactionID", "T1").putExtra("Amount", "100"), true);
        // Only a bill number is passed to the money transfer receipt.
        openScreen(MoneyTransferReceiptActivity.class, new Intent().putExtra("ReceiptBillNumber", "B1"), true);
        Activity receipt = openScreen(RechargeReceiptActivity.class, new Intent().putExtra("ConsumerNo", "9876543210")
                .putExtra("Operator", "Jio").putExtra("Amount", "199").putExtra("OperatorID", "1"), true);
        // The consumer number appears exactly as passed in the extra.
        assertEquals("9876543210", ((TextView) receipt.findViewById(R.id.txtCustomerNumber)).getText().toString());
        // No transaction id is passed, and the field reads N/A.
        assertEquals("N/A", ((TextView) receipt.findViewById(R.id.txtTransactionID)).getText().toString());
    }
}
