package com.selbetix.fingpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.lanbefen.JobTestSupport;
import com.lanbefen.server.ReplacementServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The AEPS module's example (README, "Start"): it plays the module's calling app against the
 * replacement server under Robolectric, with the server's seeded, approved merchant. Through
 * HomeScreen it runs an Aadhaar Pay by fingerprint, one by iris and a cash deposit; through
 * UPIScreen a collect request to a VPA and a QR (UpiQrScreen); then it opens HistoryScreen for
 * Aadhaar Pay, AEPS and UPI today, and for a range with nothing. It prints each screen's texts and
 * the result the caller gets back, and saves each screen as a PNG under target/fingpay/. Run it
 * with {@code mvn -B -ntp test -Dtest=FingpayExample}; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class FingpayExample {

    private final File dir = new File(System.getProperty("buildDir", "target"), "fingpay");
    private int count;
    private String step;

    @Test
    public void callingApp() {
        ReplacementServer server = JobTestSupport.server();
        System.out.println("Replacement server at " + server.baseUrl());
        FingpayCaller caller = new FingpayCaller(this::show);

        step = "Aadhaar Pay by fingerprint, Rs 250 from 999941057058 at State Bank of India";
        result(caller.pay(caller.start(1, "999941057058", "250", "CALLER0001"), "607094", false));
        step = "Aadhaar Pay by iris, Rs 120 from 999971658847 at State Bank of India";
        result(caller.pay(caller.start(1, "999971658847", "120", "CALLER0002"), "607094", true));
        step = "Cash deposit, Rs 300 to 999941057058 at Bank of Maharashtra";
        result(caller.pay(caller.start(3, "999941057058", "300", "CALLER0003"), "607153", false));

        step = "UPI collect, Rs 150 from sunita.patil@okbank";
        UPIScreen upi = caller.upi("150", "CALLER0004");
        result(caller.collect(upi, "sunita.patil@okbank", "BILL-501"));
        step = "UPI QR, Rs 99";
        UpiQrScreen qr = caller.qr(caller.upi("99", "CALLER0005"), "BILL-502");
        show(qr);
        qr.findViewById(R.id.btn_home).performClick();
        result(shadowOf(qr).getResultIntent());

        step = "History, Aadhaar Pay today";
        HistoryScreen history = caller.history();
        show(history);
        step = "History, a tapped Aadhaar Pay row";
        ListView rows = history.findViewById(R.id.lv_history);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        show(history);
        history.findViewById(R.id.btn_ok_details).performClick();
        step = "History, AEPS today";
        FingpayCaller.list(history, R.id.rb_aeps);
        show(history);
        step = "History, UPI today";
        FingpayCaller.list(history, R.id.rb_upi);
        show(history);

        step = "History, UPI from 1-6-2024 to 30-6-2024";
        history.findViewById(R.id.rb_select_date).performClick();
        JobTestSupport.pickDate(history.findViewById(R.id.tv_from), 2024, 6, 1);
        JobTestSupport.pickDate(history.findViewById(R.id.tv_to), 2024, 6, 30);
        history.findViewById(R.id.iv_go).performClick();
        String alert = FingpayCaller.alert();
        show(history);
        System.out.println("--- the module's alert: " + alert);
    }

    private void show(Activity screen) {
        count++;
        JobTestSupport.show(dir, count + ". " + step, String.format("%02d-%s", count, screen.getClass().getSimpleName()), screen);
    }

    /** The result the calling app gets back. */
    private static void result(Intent data) {
        System.out.println("--- result to the caller: TRANS_TYPE " + data.getIntExtra("TRANS_TYPE", -1) + ", TRANS_STATUS "
                + data.getBooleanExtra("TRANS_STATUS", false) + ", MESSAGE \"" + data.getStringExtra("MESSAGE") + "\", TRANS_AMOUNT "
                + data.getDoubleExtra("TRANS_AMOUNT", 0) + ", BALANCE_AMOUNT " + data.getDoubleExtra("BALANCE_AMOUNT", 0)
                + ", RRN " + data.getStringExtra("RRN"));
    }
}
