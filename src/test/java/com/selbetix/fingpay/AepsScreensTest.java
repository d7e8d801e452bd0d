package com.selbetix.fingpay;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.solnonia.minkspayaepslibrary.SolnoniaStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens of the AEPS module and the KYC library that no job test opens: each opens with its
 * layout. The server settings point at the replacement server, so no request leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsScreensTest {


    @Before
    public void pointServersNowhere() {
        com.lanbefen.JobTestSupport.server();
    }

    /** The module's other screens open in FingpayJobsTest and AepsTransactionJobTest, as their jobs run. */
    @Test
    public void activationOpens() {
        Robolectric.buildActivity(Activation.class).setup();
    }

    /** The KYC library's status screen; its register and state screens open in AepsTransactionJobTest. */
    @Test
    public void kycStatusOpens() {
        Activity status = Robolectric.buildActivity(SolnoniaStatusActivity.class, new Intent()).setup().get();
        assertNotNull("SolnoniaStatusActivity shows its layout", status.findViewById(com.solnonia.minkspayaepslibrary.R.id.btn_close));
    }
}
