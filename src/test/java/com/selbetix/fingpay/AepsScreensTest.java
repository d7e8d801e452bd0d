package com.selbetix.fingpay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.solnonia.minkspayaepslibrary.SolnoniaBuisinessStateActivity;
import com.solnonia.minkspayaepslibrary.SolnoniaRegisterActivity;
import com.solnonia.minkspayaepslibrary.SolnoniaStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each screen of the AEPS module and the KYC library opens with its layout. The server settings
 * point at the replacement server, so no request leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsScreensTest {


    @Before
    public void pointServersNowhere() {
        com.lanbefen.JobTestSupport.server();
    }

    private static View open(Class<? extends Activity> screen, Intent intent, int viewId) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(viewId);
        assertNotNull(screen.getSimpleName() + " shows its layout", view);
        return view;
    }

    /** The module's other screens open in FingpayJobsTest and AepsTransactionJobTest, as their jobs run. */
    @Test
    public void activationOpens() {
        Robolectric.buildActivity(Activation.class).setup();
    }

    @Test
    public void kycScreensOpen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Intent register = new Intent()
                .putExtra("developer_key", "key").putExtra("developer_pass", "pass")
                .putExtra("retailer_mobile_number", "9876543210").putExtra("partner_agent_id", "A1")
                .putExtra("txn_req_id", "T1").putExtra("latitude", 12.9).putExtra("longitude", 77.6)
                .putExtra("imei", "imei-1").putExtra("type", 4);
        View pager = open(SolnoniaRegisterActivity.class, register, com.solnonia.minkspayaepslibrary.R.id.container);
        pager.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("personal details page", pager.findViewById(com.solnonia.minkspayaepslibrary.R.id.edt_first_name));
        assertNotNull("KYC page", pager.findViewById(com.solnonia.minkspayaepslibrary.R.id.edt_pancard_number));

        open(SolnoniaStatusActivity.class, new Intent(), com.solnonia.minkspayaepslibrary.R.id.btn_close);
        open(SolnoniaBuisinessStateActivity.class, new Intent(), com.solnonia.minkspayaepslibrary.R.id.list_states);
    }
}
