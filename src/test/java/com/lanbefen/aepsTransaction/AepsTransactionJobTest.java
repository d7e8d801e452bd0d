/*
 * Runs the full AEPS job from the DMT tab's AEPS tile against the replacement server. First comes
 * a balance enquiry that takes an unknown agent through the KYC library's onboarding, then a cash
 * withdrawal, then the reports that list them. Robolectric records each started activity instead
 * of running it, so the test builds every screen itself from the recorded intent and hands results
 * back along the chain with JobTestSupport helpers. pickImage answers the library's image
 * choosers, payAndCapture walks the fingpay screens up to the fingerprint capture, and shownRows
 * and text read report rows. The looper is paused, so the test idles it or waits wherever work is
 * posted or asynchronous.
 */
package com.lanbefen.aepsTransaction;

import static com.lanbefen.JobTestSupport.openStarted;
import static com.lanbefen.JobTestSupport.returnResult;
import static com.lanbefen.JobTestSupport.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.JobTestSupport;
import com.lanbefen.MainActivity;
import com.lanbefen.report.aepsTransactionReport.AepsReportActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.server.KycEndpoints;
import com.lanbefen.server.ReplacementServer;
import com.solnonia.minkspayaepslibrary.SolnoniaRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.brironia.R;

/** AEPS from the DMT tab, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AepsTransactionJobTest {

    /** Taps the image field, picks "Gallery" and answers the picker with the file. */
    private static void pickImage(android.app.Activity screen, int field, java.io.File image) {
        // The tap opens a chooser dialog; idling lets it show before it is fetched as the latest
        // dialog.
        screen.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The chooser may be either the androidx or the framework AlertDialog, so the list view is
        // taken from whichever type it is.
        android.widget.ListView options = chooser instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) chooser).getListView() : ((android.app.AlertDialog) chooser).getListView();
        // Item 0 is taken as the Gallery choice.
        options.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The picker intent is only recorded, so the file's Uri is delivered as its RESULT_OK
        // answer. The looper is then idled so the screen handles that answer.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fingpay screen's last alert (CustomDialog) text. */
    private static String fingpayAlert() {
        // Reads the message view of the most recent dialog, so it must be called after the alert
        // in question has been shown.
        return ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    /**
     * From the library's start of fingpay (HomeScreen): the login, PaymentScreen with the customer's
     * Aadhaar, mobile and bank (SBI), Next, the Mantra scanner, the capture answered by the
     * RD-service stand-in and the server's transaction; the result travels back (FORWARD_RESULT to
     * HomeScreen, then the library, which reports it to the KYC server) to AEPSActivity.
     */
    private static void payAndCapture(AEPSActivity aeps, Intent sdk, SolnoniaRegisterActivity register, boolean checkForm) {
        // Each hop takes the intent the previous screen started for result and builds the next
        // screen from it. The intents are kept so the results can be returned along the same path.
        Intent fingpay = startedForResult(register, com.selbetix.fingpay.HomeScreen.class);
        com.selbetix.fingpay.HomeScreen fingpayHome = Robolectric.buildActivity(com.selbetix.fingpay.HomeScreen.class, fingpay).setup().get();
        Intent paying = startedForResult(fingpayHome, com.selbetix.fingpay.PaymentScreen.class);
        com.selbetix.fingpay.PaymentScreen payment = Robolectric.buildActivity(com.selbetix.fingpay.PaymentScreen.class, paying).setup().get();
        android.widget.ListView banks = payment.findViewById(R.id.lv_banks);
        // Typing waits until three banks are listed and the AUTH_CONSTANT_DATA preference is
        // filled.
        JobTestSupport.waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 3
                && !new com.selbetix.fingpay.datacache.DataSource(payment).shardPreferences.getValue("AUTH_CONSTANT_DATA").isEmpty());
        // The Aadhaar number goes into three four-digit boxes; joined, they make 999941057058, as
        // the server records below.
        String[] aadhaar = {"9999", "4105", "7058"};
        int[] boxes = {R.id.et_aadhaar_one, R.id.et_aadhaar_two, R.id.et_aadhaar_three};
        // With only the first box filled, Next reports the length message. Setting the last box to
        // 7059 raises the invalid-number alert without another Next, while 7058 is accepted below.
        if (checkForm) {
            ((EditText) payment.findViewById(boxes[0])).setText(aadhaar[0]);
            payment.findViewById(R.id.btn_next).performClick();
            assertEquals("Please enter the 12-digit Aadhaar number.", fingpayAlert());
            ((EditText) payment.findViewById(boxes[1])).setText(aadhaar[1]);
            ((EditText) payment.findViewById(boxes[2])).setText("7059");
            assertEquals("Invalid Aadhaar number.", fingpayAlert());
        }
        // All three boxes are set again, so the number is valid whichever branch ran.
        for (int i = 0; i < 3; i++) {
            ((EditText) payment.findViewById(boxes[i])).setText(aadhaar[i]);
        }
        ((EditText) payment.findViewById(R.id.et_mob_num)).setText("9812345678");
        payment.findViewById(R.id.tv_bank).performClick();
        // Looks for the list entry whose IIN is 607094 and clicks it; the chosen bank's name then
        // shows in tv_bank.
        for (int i = 0; i < banks.getAdapter().getCount(); i++) {
            if ("607094".equals(((com.selbetix.fingpay.data.BankDetailsMasterDataModel) banks.getAdapter().getItem(i)).getIinno())) {
                banks.performItemClick(null, i, i);
            }
        }
        assertEquals("State Bank of India", ((android.widget.TextView) payment.findViewById(R.id.tv_bank)).getText().toString());
        // Next is refused while the terms are unaccepted; tapping tv_pay_terms accepts them.
        if (checkForm) {
            payment.findViewById(R.id.btn_next).performClick();
            assertEquals("Please accept the terms to continue.", fingpayAlert());
        }
        payment.findViewById(R.id.tv_pay_terms).performClick();
        payment.findViewById(R.id.btn_next).performClick();
        com.selbetix.fingpay.ScannerScreen scanner = openStarted(payment, com.selbetix.fingpay.ScannerScreen.class);
        ((android.widget.RadioGroup) scanner.findViewById(R.id.rg_scanner)).check(R.id.rb_mantra);
        scanner.findViewById(R.id.btn_next).performClick();
        com.selbetix.fingpay.FingerPrintScreen capture = openStarted(scanner, com.selbetix.fingpay.FingerPrintScreen.class);
        assertEquals("in.gov.uidai.rdservice.fp.INFO", com.selbetix.fingpay.RdServiceStandIn.answer(capture));
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", com.selbetix.fingpay.RdServiceStandIn.answer(capture));
        // Waits for the capture screen to finish before its result is passed back.
        JobTestSupport.waitFor(capture::isFinishing);
        // HomeScreen is expected to finish as soon as it gets the capture result. The register
        // screen, by contrast, is awaited, since it finishes only after its own work.
        returnResult(capture, fingpayHome, paying);
        assertTrue(fingpayHome.isFinishing());
        returnResult(fingpayHome, register, fingpay);
        JobTestSupport.waitFor(register::isFinishing);
        returnResult(register, aeps, sdk);
    }

    /**
     * From the DMT tab's AEPS tile, the amount check ("Please enter valid amount" below 10), then
     * a balance enquiry: location, transaction id, the KYC library with an agent the server
     * doesn't know: personal details (date and both states picked) onboarded, PAN and voter id with
     * their images approved, then fingpay (payAndCapture, with its form's checks) shows the
     * account's balance; then a cash withdrawal of 500 by the now approved agent credits the DMT
     * (AEPS) wallet, and the toolbar reloads it. The AEPS report (Extras tab) lists both, and the
     * withdrawal's receipt opens; the money transfer report shows a transfer made before them with
     * the DMT wallet as it stood then (750 to 610), not worked back without the withdrawal.
     */
    @Test
    public void balanceEnquiryAndCashWithdrawal() {
        // Location, camera and storage permissions are granted up front so no request dialog
        // interrupts the flow.
        ReplacementServer server = JobTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix stamped with the current time is simulated so the screens see a fresh
        // location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(17.95);
        here.setLongitude(73.89);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        com.selbetix.fingpay.RdServiceStandIn.install();
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        // Recorded now so the transfer comes before both AEPS transactions. It takes the DMT
        // wallet from 750.00 to 610.00, which the withdrawal later raises to 1110.00.
        JobTestSupport.recordMoneyTransfer("130");
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        JobTestSupport.waitFor(() -> home.findViewById(R.id.btnAeps) != null);
        AEPSActivity aeps = JobTestSupport.tapToOpen(home, home.findViewById(R.id.btnAeps));

        EditText amount = aeps.findViewById(R.id.editAmount);
        // The first tap has an empty amount; the check is asserted after 5 is entered.
        aeps.findViewById(R.id.btnCashWithDraw).performClick();
        amount.setText("5");
        aeps.findViewById(R.id.btnCashWithDraw).performClick();
        assertEquals("Please enter valid amount", String.valueOf(amount.getError()));

        // The balance enquiry goes ahead with 5 still in the amount field, so the amount check
        // does not apply to it.
        aeps.findViewById(R.id.btnBalanceEnquiry).performClick();
        // The enquiry starts the KYC library's register screen for result; sdk is kept so that
        // screen's result can go back to AEPSActivity.
        Intent sdk = startedForResult(aeps, SolnoniaRegisterActivity.class);
        SolnoniaRegisterActivity register = Robolectric.buildActivity(SolnoniaRegisterActivity.class, sdk).setup().get();
        // Location was granted before; the register screen asks for the phone state alone.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Robolectric does not call the permission callback itself, so the test grants the
        // permission on the application and then invokes the callback with a grant.
        register.onRequestPermissionsResult(12, new String[]{android.Manifest.permission.READ_PHONE_STATE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // The form is filled only once its container is visible.
        JobTestSupport.waitFor(() -> register.findViewById(R.id.container).getVisibility() == android.view.View.VISIBLE);
        String[][] typed = {{"edt_first_name", "Ravi"}, {"edt_last_name", "Shinde"}, {"edt_email_id", "ravi@example.com"},
                {"edt_address", "12 Main Road"}, {"edt_area", "Station Area"}, {"edt_city", "Wai"}, {"edt_district", "Satara"},
                {"edt_pincode", "412803"}, {"edt_business_name", "Ravi Mobile Shop"}, {"edt_business_address", "14 Market Road"},
                {"edt_business_area", "Market"}, {"edt_business_city", "Wai"}, {"edt_business_district", "Satara"},
                {"edt_business_pincode", "412803"}};
        // Each field is found by its resource name in the register screen's package.
        for (String[] field : typed) {
            ((android.widget.TextView) register.findViewById(register.getResources().getIdentifier(field[0], "id", register.getPackageName()))).setText(field[1]);
        }
        JobTestSupport.pickDate(register.findViewById(R.id.txt_date_of_birth), 1990, 5, 14);
        // Each state field opens the state list for result. The test builds that list, waits for
        // it to load, picks its first entry and feeds the list's result back, which gives
        // Maharashtra.
        for (int stateField : new int[]{R.id.txt_state, R.id.txt_business_state}) {
            register.findViewById(stateField).performClick();
            Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
            com.solnonia.minkspayaepslibrary.SolnoniaBuisinessStateActivity states =
                    Robolectric.buildActivity(com.solnonia.minkspayaepslibrary.SolnoniaBuisinessStateActivity.class, pick).setup().get();
            android.widget.ListView list = states.findViewById(R.id.list_states);
            JobTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            list.performItemClick(null, 0, 0);
            shadowOf(register).receiveResult(pick, shadowOf(states).getResultCode(), shadowOf(states).getResultIntent());
        }
        assertEquals("Maharashtra", ((android.widget.TextView) register.findViewById(R.id.txt_state)).getText().toString());
        // Next submits the personal details; the server then holds agent PA104 as PENDING, with
        // the first and last names joined.
        register.findViewById(R.id.next).performClick();
        JobTestSupport.waitFor(() -> {
            synchronized (server.state()) {
                return KycEndpoints.records(server.state()).agents.containsKey("PA104");
            }
        });
        synchronized (server.state()) {
            KycEndpoints.Agent agent = KycEndpoints.records(server.state()).agents.get("PA104");
            assertEquals("Ravi Shinde", agent.fields.get("name"));
            assertEquals("PENDING", agent.status);
        }
        java.io.File image;
        try {
            // A small JPEG is written to a temp file to serve as every KYC image; an I/O failure
            // fails the test.
            image = java.io.File.createTempFile("kyc", ".jpg");
            image.deleteOnExit();
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        ((EditText) register.findViewById(R.id.edt_name_as_per_pan)).setText("Ravi Shinde");
        ((EditText) register.findViewById(R.id.edt_pancard_number)).setText("ABCDE1234F");
        pickImage(register, R.id.relative_layout_pancard, image);
        // Choosing voter id brings in the name, EPIC number and front and back image fields used
        // next.
        register.findViewById(R.id.radio_voter_id).performClick();
        ((EditText) register.findViewById(R.id.edt_name_as_per_ID)).setText("Ravi Shinde");
        ((EditText) register.findViewById(R.id.edt_epic_numbers)).setText("ABC1234567");
        pickImage(register, R.id.relative_layout_front, image);
        pickImage(register, R.id.relative_layout_back, image);
        shadowOf(Looper.getMainLooper()).idle();
        // The personal page also has a view with id next, so the KYC page's button is found
        // through the KycFragment's own view.
        for (androidx.fragment.app.Fragment page : register.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.solnonia.minkspayaepslibrary.KycFragment) {
                page.getView().findViewById(R.id.next).performClick();
            }
        }
        // Waits for the server to mark the agent APPROVED before fingpay is started.
        JobTestSupport.waitFor(() -> {
            synchronized (server.state()) {
                return "APPROVED".equals(KycEndpoints.records(server.state()).agents.get("PA104").status);
            }
        });
        // This pass also checks the fingpay form's messages; the dialog then shows the enquiry's
        // account balance of 5000.00.
        payAndCapture(aeps, sdk, register, true);
        String shown = JobTestSupport.dialogText();
        assertTrue(shown, shown.startsWith("Tx Status : SUCCESS\nMessage : Request Completed"));
        assertTrue(shown, shown.contains("Txn Type : Balance Enquiry\nBal Amount : 5000.00"));

        // A whole amount of 500 passes the amount check, and the withdrawal starts a new register
        // screen that goes straight on to fingpay for the approved agent.
        amount.setText("500");
        aeps.findViewById(R.id.btnCashWithDraw).performClick();
        Intent withdraw = startedForResult(aeps, SolnoniaRegisterActivity.class);
        SolnoniaRegisterActivity library = Robolectric.buildActivity(SolnoniaRegisterActivity.class, withdraw).setup().get();
        payAndCapture(aeps, withdraw, library, false);
        shown = JobTestSupport.dialogText();
        // Worked numbers: the account balance falls 5000 - 500 = 4500, and the DMT wallet rises
        // 610 + 500 = 1110.
        assertTrue(shown, shown.startsWith("Tx Status : SUCCESS\nMessage : Transaction successful\n\nTx Amount : 500.00"));
        assertTrue(shown, shown.contains("Bal Amount : 4500.00"));
        synchronized (server.state()) {
            assertEquals(1110.0, server.state().user(104).dmrBalance, 0.001);
            // The server keeps the transactions in order: the enquiry with the joined Aadhaar
            // first, then the withdrawal with its amount.
            java.util.List<com.lanbefen.server.FingpayEndpoints.Transaction> done = com.lanbefen.server.FingpayEndpoints.records(server.state()).transactions;
            assertEquals("BE 999941057058 true", done.get(0).type + " " + done.get(0).aadhaar + " " + done.get(0).success);
            assertEquals("CW 500.0 true", done.get(1).type + " " + done.get(1).amount + " " + done.get(1).success);
        }
        android.widget.TextView toolbar = aeps.findViewById(R.id.txtToolbarBalance);
        // This toolbar puts the DMT figure before its label, so the text ends in ": DMT".
        JobTestSupport.waitFor(() -> toolbar.getText().toString().endsWith("\u20b9 1110.00 : DMT"));

        AepsReportActivity report = JobTestSupport.extrasTile(home, R.id.btnAepsReport);
        // Rows come newest first: the withdrawal's id TXN10400002 before the enquiry's
        // TXN10400001.
        RecyclerView rows = shownRows(report, 2);
        View row = rows.getChildAt(0);
        assertEquals("TXN10400002 SUCCESS", text(row, R.id.txtTransactionID) + " " + text(row, R.id.txtStatus));
        assertEquals("TXN10400001", text(rows.getChildAt(1), R.id.txtTransactionID));
        // The share icon on the withdrawal row opens its receipt.
        Activity receipt = JobTestSupport.tapToOpen(report, row.findViewById(R.id.imageShare));
        View page = receipt.findViewById(android.R.id.content);
        assertEquals("TXN10400002 \u20B9 500.0", text(page, R.id.txtTransactionID) + " " + text(page, R.id.txtTransactionAmount).trim());
        JobTestSupport.assertSavedAndShown(receipt.findViewById(R.id.btnSavePdf), receipt, "MoneyTransferReceipt(");
        // A range holding none of these transactions leaves the report showing its no-data image.
        JobTestSupport.pickDate(report.findViewById(R.id.txtFromDate), 2024, 7, 1);
        JobTestSupport.pickDate(report.findViewById(R.id.txtToDate), 2024, 7, 3);
        report.findViewById(R.id.btnShow).performClick();
        JobTestSupport.waitFor(() -> report.findViewById(R.id.imgDataNotFound).getVisibility() == View.VISIBLE);

        MoneyTransferReportActivity transfers = JobTestSupport.extrasTile(home, R.id.btnMoneyTransferReport);
        row = shownRows(transfers, 1).getChildAt(0);
        // The single transfer row shows the wallet before and after that transfer, 750.00 and
        // 610.00, not figures worked back from the later 500 credit.
        assertEquals("750.00 610.00", text(row, R.id.txtOpeningBalance) + " " + text(row, R.id.txtClosingBal));
    }

    /** Taps the report's Show and waits for the rows, laid out with room for all. */
    private static RecyclerView shownRows(Activity report, int count) {
        report.findViewById(R.id.btnShow).performClick();
        RecyclerView rows = report.findViewById(R.id.listView);
        // The count must match exactly, so the wait ends only once the adapter holds all the
        // expected rows.
        JobTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        // Without a layout pass the RecyclerView has no child views; a height of 3000 pixels gives
        // every row room to be laid out.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        return rows;
    }

    private static String text(View parent, int id) {
        // Throws when the view is missing under the parent or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
