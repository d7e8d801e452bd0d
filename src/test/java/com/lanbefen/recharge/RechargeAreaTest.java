package com.lanbefen.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.model.rOfferViewPlan.RofferActivity;
import com.lanbefen.paytmUPI.model.TransactionStatus;
import com.lanbefen.purchaseReport.PurchaseReportActivity;
import com.lanbefen.userContent.AppState;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import android.os.Bundle;

/**
 * The area's screens that build their views without data binding open with their layouts; the
 * operator lists and the Paytm stand-in keep their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeAreaTest {

    @Test
    public void screensOpen() {
        AppState.userRole = "Retailer";
        AppState.rchBalance = 10.0;
        AppState.dmrBalance = 5.0;
        for (Class<? extends Activity> screen : new Class[]{PurchaseReportActivity.class,
                CashCollectionReportActivity.class}) {
            assertNotNull(screen.getSimpleName(), Robolectric.buildActivity(screen).setup().get().findViewById(in.brironia.R.id.toolbar));
        }
        Intent offers = new Intent().putExtra("rofferPojos", "[{\"Amount\":\"199\",\"Details\":\"1.5 GB/day\"}]");
        Activity roffer = Robolectric.buildActivity(RofferActivity.class, offers).setup().get();
        android.widget.ListView list = roffer.findViewById(in.brironia.R.id.listView);
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(roffer).getResultCode());
        assertEquals("199", Shadows.shadowOf(roffer).getResultIntent().getStringExtra("amount"));
        assertEquals("1.5 GB/day", Shadows.shadowOf(roffer).getResultIntent().getStringExtra("desc"));
    }

    @Test
    public void operatorListsStartWithThePlaceholderAndShowNames() {
        Operator first = new OperatorList().getDthOperators().get(0);
        assertEquals("Select Operator", first.toString());
        assertEquals("-1", first.getId());
        assertEquals("AIRTEL DTH", new OperatorList().getDthOperators().get(1).toString());
    }

    /** Activity that records the answer the Paytm stand-in delivers. */
    public static class PaymentHost extends Activity {
        int requestCode;
        Intent data;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }
    }

    private TransactionStatus pay(PaymentHost host) {
        new TransactionManager(new PaytmOrder("ORD1", "MID", "TOKEN", "100", "url"), new PaytmPaymentTransactionCallback() {
            public void a() { }
            public void a(Bundle response) { }
            public void a(String message) { }
            public void a(String message, Bundle response) { }
            public void b() { }
            public void b(String message) { }
        }).startTransaction(host, 2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, host.requestCode);
        return new Gson().fromJson(host.data.getStringExtra("response"), TransactionStatus.class);
    }

    @Test
    public void paytmStandInAnswersThatNothingWasPaidUnlessATestSaysOtherwise() {
        PaymentHost host = Robolectric.buildActivity(PaymentHost.class).setup().get();
        TransactionStatus unpaid = pay(host);
        assertEquals("TXN_FAILURE", unpaid.getStatus());
        assertEquals("ORD1", unpaid.getOrderId());
        assertEquals("100", unpaid.getTxnAmount());

        TransactionManager.answerNextWith("TXN_SUCCESS", "Paid", "BANK7");
        assertEquals("TXN_SUCCESS", pay(host).getStatus());
        assertEquals("TXN_FAILURE", pay(host).getStatus());
    }
}
