/*
 * Builds each recharge-area screen under Robolectric and checks that it comes up with its expected
 * view. A retailer's role and balances are first set in the shared static AppState.
 * NewRechargeActivity and RechargeActivity get an intent whose "btnPress" extra picks the recharge
 * kind, so each listed kind is built separately. The R-Offer screen is given a JSON list of offers
 * in its intent. Tapping the first row must finish it with RESULT_OK and carry that row's amount
 * and details back as "amount" and "desc".
 */
package com.lanbefen.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.lanbefen.JobTestSupport;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.model.rOfferViewPlan.RofferActivity;
import com.lanbefen.paytmUPI.PaytmTransactionActivity;
import com.lanbefen.purchaseReport.PurchaseReportActivity;
import com.lanbefen.userContent.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Each screen of the recharge area opens with its layout and toolbar (the recharge screens with
 * each "btnPress" type they take), and an R-Offer row hands its amount back to the recharge form.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeAreaTest {

    @Test
    public void screensOpen() {
        JobTestSupport.server();
        AppState.userRole = "Retailer";
        AppState.rchBalance = 10.0;
        AppState.dmrBalance = 5.0;
        // setup() runs the activity through create, start and resume, so its layout is inflated.
        // The class name is the assertion message, so a failure names the screen.
        for (Class<? extends Activity> screen : new Class[]{PurchaseReportActivity.class,
                CashCollectionReportActivity.class, CashCollectionActivity.class, PaytmTransactionActivity.class}) {
            assertNotNull(screen.getSimpleName(), Robolectric.buildActivity(screen).setup().get().findViewById(in.brironia.R.id.toolbar));
        }
        for (String type : new String[]{"Mobile", "DTH", "Postpaid"}) {
            Intent intent = new Intent().putExtra("btnPress", type);
            assertNotNull(type, Robolectric.buildActivity(NewRechargeActivity.class, intent).setup().get().findViewById(in.brironia.R.id.toolbar));
        }
        for (String type : new String[]{"Postpaid", "DTH"}) {
            Intent intent = new Intent().putExtra("btnPress", type);
            // RechargeActivity is checked by its content container rather than by a toolbar.
            assertNotNull(type, Robolectric.buildActivity(RechargeActivity.class, intent).setup().get().findViewById(in.brironia.R.id.content_recharge));
        }
        Intent offers = new Intent().putExtra("rofferPojos", "[{\"Amount\":\"199\",\"Details\":\"1.5 GB/day\"}]");
        Activity roffer = Robolectric.buildActivity(RofferActivity.class, offers).setup().get();
        android.widget.ListView list = roffer.findViewById(in.brironia.R.id.listView);
        // performItemClick with a null view at position 0 calls the list's item listener directly,
        // so the list needs no layout first.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(roffer).getResultCode());
        assertEquals("199", Shadows.shadowOf(roffer).getResultIntent().getStringExtra("amount"));
        assertEquals("1.5 GB/day", Shadows.shadowOf(roffer).getResultIntent().getStringExtra("desc"));
    }
}
