package com.selbetix.fingpay;

import static com.lanbefen.JobTestSupport.openStarted;
import static com.lanbefen.JobTestSupport.returnResult;
import static com.lanbefen.JobTestSupport.startedForResult;
import static com.lanbefen.JobTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbefen.server.FingpayEndpoints;
import com.lanbefen.server.KycEndpoints;
import com.selbetix.fingpay.data.BankDetailsMasterDataModel;
import com.selbetix.fingpay.datacache.DataSource;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

/**
 * Test support: the AEPS module's calling app, as FingpayExample and FingpayJobsTest play it. It
 * starts the module's screens with the extras a caller sends (the replacement server's seeded,
 * approved merchant), works each screen as a user would, and hands each screen's result to the
 * screen that started it, as the system would. Each screen it reaches goes to the watcher first
 * (the example prints it). The RD-service stand-in plays the fingerprint and iris devices.
 */
final class FingpayCaller {

    static final String IMEI = "358240051111110";
    static final String MOBILE = "9812345678";

    private final Consumer<Activity> watcher;
    private HomeScreen home;

    FingpayCaller(Consumer<Activity> watcher) {
        this.watcher = watcher;
        RdServiceStandIn.install();
    }

    /** The extras every caller sends: the merchant's credentials and the device's IMEI. */
    static Intent merchant() {
        return new Intent().putExtra("SUPER_MERCHANTID", FingpayEndpoints.SUPER_MERCHANT_ID)
                .putExtra("MERCHANT_USERID", KycEndpoints.SEEDED_MERCHANT).putExtra("MERCHANT_PASSWORD", KycEndpoints.SEEDED_PIN)
                .putExtra("IMEI", IMEI);
    }

    /**
     * Starts HomeScreen for a transaction of the type (1 Aadhaar Pay, 3 cash deposit) with the
     * customer's Aadhaar number and mobile and the amount ("" leaves it to the form); returns the
     * PaymentScreen it opens after the login, with its banks loaded.
     */
    PaymentScreen start(int type, String aadhaar, String amount, String txnId) {
        Intent intent = merchant().putExtra("TYPE", type).putExtra("AADHAAR_NUMBER", aadhaar).putExtra("MOBILE_NUMBER", MOBILE)
                .putExtra("AMOUNT", amount).putExtra("TXN_ID", txnId);
        home = Robolectric.buildActivity(HomeScreen.class, intent).setup().get();
        Intent paying = startedForResult(home, PaymentScreen.class);
        PaymentScreen payment = Robolectric.buildActivity(PaymentScreen.class, paying).setup().get();
        ListView banks = payment.findViewById(R.id.lv_banks);
        waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0
                && !new DataSource(payment).shardPreferences.getValue("AUTH_CONSTANT_DATA").isEmpty());
        return payment;
    }

    /**
     * Picks the customer's bank, accepts the terms, picks fingerprint or iris (Aadhaar Pay) and
     * taps Next; picks the scanner (Mantra, or Biomatiques for iris), the RD-service stand-in
     * captures, and the server's reply returns through HomeScreen: returns the caller's result.
     */
    Intent pay(PaymentScreen payment, String bankIin, boolean iris) {
        payment.findViewById(R.id.tv_bank).performClick();
        ListView banks = payment.findViewById(R.id.lv_banks);
        for (int i = 0; i < banks.getAdapter().getCount(); i++) {
            if (bankIin.equals(((BankDetailsMasterDataModel) banks.getAdapter().getItem(i)).getIinno())) {
                banks.performItemClick(null, i, i);
            }
        }
        ((CheckBox) payment.findViewById(R.id.cb_pay)).setChecked(true);
        ((RadioGroup) payment.findViewById(R.id.rg_auth_type)).check(iris ? R.id.rb_iris : R.id.rb_fingerprint);
        watcher.accept(payment);
        payment.findViewById(R.id.btn_next).performClick();
        Class<? extends Activity> scanning = iris ? IrisScannerScreen.class : ScannerScreen.class;
        Activity scanner = openStarted(payment, scanning);
        ((RadioGroup) scanner.findViewById(R.id.rg_scanner)).check(iris ? R.id.rb_biomatiques : R.id.rb_mantra);
        watcher.accept(scanner);
        scanner.findViewById(R.id.btn_next).performClick();
        FingerPrintScreen capture = openStarted(scanner, FingerPrintScreen.class);
        watcher.accept(capture);
        String answered;
        do {
            answered = RdServiceStandIn.answer(capture);
        } while (answered.endsWith("INFO"));
        waitFor(capture::isFinishing);
        returnResult(capture, home, payment.getIntent());
        return shadowOf(home).getResultIntent();
    }

    /** HistoryScreen as a caller starts it; it logs in and lists today's Aadhaar Pay transactions. */
    HistoryScreen history() {
        HistoryScreen history = Robolectric.buildActivity(HistoryScreen.class, merchant()).setup().get();
        waitFor(() -> history.findViewById(R.id.layout_history).isShown());
        return history;
    }

    /** Taps the history's product (rb_aadhaar, rb_upi, rb_aeps) and waits for its list. */
    static void list(HistoryScreen history, int product) {
        history.findViewById(product).performClick();
        waitFor(() -> history.findViewById(R.id.layout_history).isShown());
    }

    /** UPIScreen as a caller starts it for the amount (editable), with its UPI settings loaded. */
    UPIScreen upi(String amount, String txnId) {
        Intent intent = merchant().putExtra("MOBILE_NUMBER", MOBILE).putExtra("AMOUNT", amount).putExtra("TXN_ID", txnId)
                .putExtra("AMOUNT_EDITABLE", true);
        UPIScreen upi = Robolectric.buildActivity(UPIScreen.class, intent).setup().get();
        waitFor(() -> !new DataSource(upi).shardPreferences.getValue("PTYPE_DATE_PREF").isEmpty());
        return upi;
    }

    /** Types the payer's VPA and the bill number and taps Collect; returns the caller's result. */
    Intent collect(UPIScreen upi, String vpa, String bill) {
        ((EditText) upi.findViewById(R.id.et_vpa)).setText(vpa);
        ((EditText) upi.findViewById(R.id.et_bill_num)).setText(bill);
        watcher.accept(upi);
        upi.findViewById(R.id.btn_collect).performClick();
        waitFor(upi::isFinishing);
        return shadowOf(upi).getResultIntent();
    }

    /** Types the bill number and taps Generate QR; returns the QR screen it opens. */
    UpiQrScreen qr(UPIScreen upi, String bill) {
        ((EditText) upi.findViewById(R.id.et_bill_num)).setText(bill);
        watcher.accept(upi);
        upi.findViewById(R.id.btn_gen_qr).performClick();
        waitFor(upi::isFinishing);
        return openStarted(upi, UpiQrScreen.class);
    }

    /** The module's alert (CustomDialog) showing last: its message. */
    static String alert() {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_dialog_message) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }
}
