package com.selbetix.fingpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbefen.JobTestSupport;
import com.lanbefen.server.FingpayEndpoints;
import com.lanbefen.server.ReplacementServer;
import com.lanbefen.server.ServerState;
import com.selbetix.fingpay.data.TransactionInfoHistory;
import com.selbetix.fingpay.data.UPITransactionHistoryData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The AEPS module's own jobs that the app does not call, started as its calling app
 * starts them (FingpayCaller, as in FingpayExample), against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FingpayJobsTest {

    private ReplacementServer server;
    private FingpayCaller caller;

    @Before
    public void setUp() {
        server = JobTestSupport.server();
        caller = new FingpayCaller(screen -> { });
    }

    private FingpayEndpoints.Records records() {
        return FingpayEndpoints.records(server.state());
    }

    private static String result(Intent data) {
        return data.getIntExtra("TRANS_TYPE", -1) + " " + data.getBooleanExtra("TRANS_STATUS", false) + " "
                + data.getStringExtra("MESSAGE") + " " + data.getDoubleExtra("TRANS_AMOUNT", 0) + " " + data.getDoubleExtra("BALANCE_AMOUNT", 0);
    }

    /**
     * Aadhaar Pay (TYPE 1): an amount above the merchant's AEPS limit is refused by the form; by
     * fingerprint Rs 250 and by iris Rs 120 are taken from the customers' accounts.
     */
    @Test
    public void aadhaarPayByFingerprintAndIris() {
        PaymentScreen tooMuch = caller.start(1, "999941057058", "20000", "T1");
        tooMuch.findViewById(R.id.btn_next).performClick();
        assertEquals("The amount is outside the allowed range.", FingpayCaller.alert());

        Intent paid = caller.pay(caller.start(1, "999941057058", "250", "T2"), "607094", false);
        assertEquals("1 true Transaction successful 250.0 4750.0", result(paid));
        paid = caller.pay(caller.start(1, "999971658847", "120", "T3"), "607094", true);
        assertEquals("1 true Transaction successful 120.0 130.0", result(paid));
        synchronized (server.state()) {
            FingpayEndpoints.Transaction iris = records().transactions.get(1);
            assertEquals("M T3 999971658847 iris 120.0", iris.type + " " + iris.merchantTransactionId + " " + iris.aadhaar + " " + iris.auth + " " + iris.amount);
            assertEquals("fingerprint", records().transactions.get(0).auth);
            assertEquals(4750.0, records().accounts.get(0).balance, 0.001);
        }
    }

    /** Cash deposit (TYPE 3): no amount is refused by the form; Rs 300 is added to the account. */
    @Test
    public void cashDeposit() {
        PaymentScreen deposit = caller.start(3, "999941057058", "", "T4");
        deposit.findViewById(R.id.btn_next).performClick();
        assertEquals("Please enter a valid amount.", FingpayCaller.alert());
        ((EditText) deposit.findViewById(R.id.et_amount)).setText("300");
        assertEquals("3 true Transaction successful 300.0 1500.0", result(caller.pay(deposit, "607153", false)));
        synchronized (server.state()) {
            assertEquals("CD", records().transactions.get(0).type);
            assertEquals(1500.0, records().accounts.get(1).balance, 0.001);
        }
    }

    /**
     * History: the merchant's records of each kind for today (a failed payment listed but not
     * counted in the total), a range whose from date is after its to date refused by the screen,
     * and a past range that lists only what was recorded in it.
     */
    @Test
    public void history() {
        synchronized (server.state()) {
            // The seeded agent is the first the server knows: merchant 501.
            record("M", 250, true, ServerState.now());
            record("M", 40, false, ServerState.now());
            record("M", 500, true, "15/06/2024 10:00:00");
            record("CD", 300, true, ServerState.now());
            FingpayEndpoints.UpiRequest upi = new FingpayEndpoints.UpiRequest();
            upi.merchantId = 501;
            upi.amount = 150;
            upi.vpa = "sunita.patil@okbank";
            upi.date = ServerState.now();
            records().upiRequests.add(upi);
        }
        HistoryScreen history = caller.history();
        assertEquals("250.0 true, 40.0 false", rows(history));
        assertEquals("Total: 250.00", ((TextView) history.findViewById(R.id.tv_total)).getText().toString());
        FingpayCaller.list(history, R.id.rb_aeps);
        assertEquals("300.0 true", rows(history));
        FingpayCaller.list(history, R.id.rb_upi);
        ListAdapter upiRows = ((ListView) history.findViewById(R.id.lv_history)).getAdapter();
        assertEquals("sunita.patil@okbank PENDING", ((UPITransactionHistoryData) upiRows.getItem(0)).getPayeeVA() + " "
                + ((UPITransactionHistoryData) upiRows.getItem(0)).getTransactionStatus());

        FingpayCaller.list(history, R.id.rb_aadhaar);
        history.findViewById(R.id.rb_select_date).performClick();
        JobTestSupport.pickDate(history.findViewById(R.id.tv_from), 2024, 6, 10);
        JobTestSupport.pickDate(history.findViewById(R.id.tv_to), 2024, 6, 1);
        history.findViewById(R.id.iv_go).performClick();
        assertEquals("The from date must not be after the to date.", FingpayCaller.alert());
        JobTestSupport.pickDate(history.findViewById(R.id.tv_to), 2024, 6, 30);
        history.findViewById(R.id.iv_go).performClick();
        JobTestSupport.waitFor(() -> history.findViewById(R.id.layout_history).isShown());
        assertEquals("500.0 true", rows(history));
    }

    private void record(String type, double amount, boolean success, String date) {
        FingpayEndpoints.Transaction t = new FingpayEndpoints.Transaction();
        t.type = type;
        t.merchantId = 501;
        t.amount = amount;
        t.success = success;
        t.date = date;
        t.remarks = "";
        records().transactions.add(t);
    }

    private static String rows(HistoryScreen history) {
        ListAdapter rows = ((ListView) history.findViewById(R.id.lv_history)).getAdapter();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            TransactionInfoHistory row = (TransactionInfoHistory) rows.getItem(i);
            shown.append(i == 0 ? "" : ", ").append(row.getAmount()).append(' ').append(row.isSuccess());
        }
        return shown.toString();
    }

    /**
     * UPI, after a login through HomeScreen: a collect with no VPA is refused by the form; a
     * collect to a VPA and a QR are recorded as pending, the QR screen shows the server's QR, and
     * each result reaches the caller.
     */
    @Test
    public void upiCollectAndQr() {
        caller.start(4, "999941057058", "", "T5");
        UPIScreen upi = caller.upi("150", "T6");
        ((EditText) upi.findViewById(R.id.et_bill_num)).setText("BILL-501");
        upi.findViewById(R.id.btn_collect).performClick();
        assertEquals("Please enter the payer's VPA.", FingpayCaller.alert());
        Intent collected = caller.collect(upi, "sunita.patil@okbank", "BILL-501");
        assertEquals("8 true Collect request sent to sunita.patil@okbank 150.0 0.0", result(collected));

        UpiQrScreen qr = caller.qr(caller.upi("1500", "T7"), "BILL-502");
        assertEquals("Amount : 1,500.00", ((TextView) qr.findViewById(R.id.tv_amount)).getText().toString());
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());
        assertTrue("the QR screen answers UPIScreen's caller", (qr.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        qr.findViewById(R.id.btn_home).performClick();
        assertEquals("9 true QR generated for bill BILL-502 1500.0 0.0", result(shadowOf(qr).getResultIntent()));
        synchronized (server.state()) {
            FingpayEndpoints.UpiRequest first = records().upiRequests.get(0);
            assertEquals(first.bankRrn, collected.getStringExtra("RRN"));
            assertEquals("COLLECT sunita.patil@okbank BILL-501 150.0 PENDING", first.kind + " " + first.vpa + " " + first.billNumber
                    + " " + first.amount + " " + first.status);
            assertEquals("QR BILL-502 1500.0", records().upiRequests.get(1).kind + " " + records().upiRequests.get(1).billNumber
                    + " " + records().upiRequests.get(1).amount);
        }
    }
}
