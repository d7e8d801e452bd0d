package com.lanbefen.aepsTransaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.JobTestSupport;
import com.lanbefen.MainActivity;
import com.lanbefen.server.KycEndpoints;
import com.lanbefen.server.ReplacementServer;
import com.solnonia.minkspayaepslibrary.SolnoniaRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.brironia.R;

/** Issue 11, job 2: AEPS from the DMT tab, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AepsTransactionJobTest {

    /** Taps the image field, picks "Gallery" and answers the picker with the file. */
    private static void pickImage(android.app.Activity screen, int field, java.io.File image) {
        screen.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView options = chooser instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) chooser).getListView() : ((android.app.AlertDialog) chooser).getListView();
        options.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Work in progress: from the DMT tab's AEPS tile, the amount check ("Please enter valid
     * amount" below 10), then a balance enquiry: location, transaction id, the KYC library with an
     * agent the server doesn't know: personal details (date and both states picked) onboarded,
     * PAN and voter id with their images approved, then fingpay's HomeScreen logs in and opens
     * PaymentScreen. The rest of the job is not driven yet.
     */
    @Test
    public void balanceEnquiryUpToAgentOnboarding() {
        ReplacementServer server = JobTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(17.95);
        here.setLongitude(73.89);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        JobTestSupport.waitFor(() -> home.findViewById(R.id.btnAeps) != null);
        AEPSActivity aeps = JobTestSupport.tapToOpen(home, home.findViewById(R.id.btnAeps));

        EditText amount = aeps.findViewById(R.id.editAmount);
        aeps.findViewById(R.id.btnCashWithDraw).performClick();
        amount.setText("5");
        aeps.findViewById(R.id.btnCashWithDraw).performClick();
        assertEquals("Please enter valid amount", String.valueOf(amount.getError()));

        aeps.findViewById(R.id.btnBalanceEnquiry).performClick();
        JobTestSupport.waitFor(() -> shadowOf(aeps).peekNextStartedActivityForResult() != null);
        Intent sdk = shadowOf(aeps).getNextStartedActivityForResult().intent;
        assertEquals(SolnoniaRegisterActivity.class.getName(), sdk.getComponent().getClassName());
        SolnoniaRegisterActivity register = Robolectric.buildActivity(SolnoniaRegisterActivity.class, sdk).setup().get();
        JobTestSupport.waitFor(() -> register.findViewById(R.id.container).getVisibility() == android.view.View.VISIBLE);
        String[][] typed = {{"edt_first_name", "Ravi"}, {"edt_last_name", "Shinde"}, {"edt_email_id", "ravi@example.com"},
                {"edt_address", "12 Main Road"}, {"edt_area", "Station Area"}, {"edt_city", "Wai"}, {"edt_district", "Satara"},
                {"edt_pincode", "412803"}, {"edt_business_name", "Ravi Mobile Shop"}, {"edt_business_address", "14 Market Road"},
                {"edt_business_area", "Market"}, {"edt_business_city", "Wai"}, {"edt_business_district", "Satara"},
                {"edt_business_pincode", "412803"}};
        for (String[] field : typed) {
            ((android.widget.TextView) register.findViewById(register.getResources().getIdentifier(field[0], "id", register.getPackageName()))).setText(field[1]);
        }
        JobTestSupport.pickDate(register.findViewById(R.id.txt_date_of_birth), 1990, 5, 14);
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
        register.findViewById(R.id.radio_voter_id).performClick();
        ((EditText) register.findViewById(R.id.edt_name_as_per_ID)).setText("Ravi Shinde");
        ((EditText) register.findViewById(R.id.edt_epic_numbers)).setText("ABC1234567");
        pickImage(register, R.id.relative_layout_front, image);
        pickImage(register, R.id.relative_layout_back, image);
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment page : register.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.solnonia.minkspayaepslibrary.KycFragment) {
                page.getView().findViewById(R.id.next).performClick();
            }
        }
        JobTestSupport.waitFor(() -> {
            synchronized (server.state()) {
                return "APPROVED".equals(KycEndpoints.records(server.state()).agents.get("PA104").status);
            }
        });
        Intent[] started = new Intent[1];
        JobTestSupport.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(register).getNextStartedActivityForResult();
            started[0] = next == null ? null : next.intent;
            return started[0] != null && started[0].getComponent().getClassName().equals(com.selbetix.fingpay.HomeScreen.class.getName());
        });
        Intent fingpay = started[0];
        assertEquals(com.selbetix.fingpay.HomeScreen.class.getName(), fingpay.getComponent().getClassName());
        com.selbetix.fingpay.HomeScreen fingpayHome = Robolectric.buildActivity(com.selbetix.fingpay.HomeScreen.class, fingpay).setup().get();
        JobTestSupport.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(fingpayHome).getNextStartedActivityForResult();
            started[0] = next == null ? null : next.intent;
            return (started[0] != null && started[0].getComponent() != null) || fingpayHome.isFinishing();
        });
        assertEquals(com.selbetix.fingpay.PaymentScreen.class.getName(), started[0].getComponent().getClassName());
        // Not yet driven (work in progress, see report-J11b.md): fingpay's PaymentScreen,
        // ScannerScreen and FingerPrintScreen with the RD-service stand-in, the result dialog and
        // the balance reload, and the cash withdrawal.
    }
}
