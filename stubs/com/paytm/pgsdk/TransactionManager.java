// Stand-in for the Paytm payment SDK (no registry serves it): a payment service that answers that
// nothing was paid. startTransaction delivers the answer the way the app expects it: the callback's
// a(Bundle) and then the activity's onActivityResult(requestCode, RESULT_OK, data), whose "response"
// extra is the transaction status as JSON (ORDERID, TXNAMOUNT, TXNDATE, STATUS, RESPMSG, BANKTXNID).
// Only a test's own call to answerNextWith makes it answer otherwise, for the next transaction.
package com.paytm.pgsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransactionManager {

    private static String nextStatus;
    private static String nextMessage;
    private static String nextBankTxnId;
    /** What the payment service answered for each order, as its status enquiry gives it. */
    private static final java.util.Map<String, String> answered = new java.util.HashMap<>();

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    /**
     * For tests only: the next transaction answers with this status (e.g. "TXN_SUCCESS"), message
     * and bank transaction id instead of "nothing was paid".
     */
    public static void answerNextWith(String status, String message, String bankTxnId) {
        nextStatus = status;
        nextMessage = message;
        nextBankTxnId = bankTxnId;
    }

    /** The status the payment service gave the order (null: never started), like a status enquiry. */
    public static synchronized String statusOf(String orderId) {
        return answered.get(orderId);
    }

    public void startTransaction(final Activity activity, final int requestCode) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("ORDERID", order.getOrderId());
            answer.put("TXNAMOUNT", order.getAmount());
            answer.put("TXNDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).format(new Date()));
            answer.put("STATUS", nextStatus != null ? nextStatus : "TXN_FAILURE");
            answer.put("RESPMSG", nextStatus != null ? nextMessage : "No payment was made");
            answer.put("BANKTXNID", nextStatus != null ? nextBankTxnId : "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        synchronized (TransactionManager.class) {
            answered.put(order.getOrderId(), answer.optString("STATUS"));
        }
        nextStatus = null;
        nextMessage = null;
        nextBankTxnId = null;

        final Bundle bundle = new Bundle();
        final Intent data = new Intent();
        data.putExtra("response", answer.toString());
        bundle.putString("response", answer.toString());

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(bundle);
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
