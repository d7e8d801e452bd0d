// Stand-in for the Paytm payment SDK (no registry serves it): the listener the app passes to
// TransactionManager, with the six methods PaytmTransactionActivity overrides, under the names it
// uses. The stand-in calls a(Bundle) with the payment's answer; it never calls the others (no
// network problem, cancel or page error can happen without a payment page).
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void a();

    void a(Bundle response);

    void a(String message);

    void a(String message, Bundle response);

    void b();

    void b(String message);
}
