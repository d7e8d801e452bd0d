/*
 * Starts the payment module by logging in, then relays the payment screen's outcome. onCreate
 * reads the caller's extras, stores the IMEI and, if the merchant id and password are valid,
 * starts LoginTask. LoginTask posts the login in the background and writes the token, session id,
 * merchant data and limits to shared preferences. Every failure is reported through
 * Globals.lastErrMsg, which onPostExecute reads on the UI thread to choose between fail and
 * openPayment. onActivityResult passes PaymentScreen's result back to the caller unchanged.
 */
package com.selbetix.fingpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.gson.Gson;

import com.selbetix.fingpay.custom.CustomDialog;
import com.selbetix.fingpay.data.FingPayUtils;
import com.selbetix.fingpay.data.MerchantLoginData;
import com.selbetix.fingpay.data.MerchantMasterData;
import com.selbetix.fingpay.data.MerchantPermissionData;
import com.selbetix.fingpay.data.MerchantRegistrationData;
import com.selbetix.fingpay.data.MerchantRegistrationResponse;
import com.selbetix.fingpay.datacache.DataSource;
import com.selbetix.fingpay.utils.Globals;
import com.selbetix.fingpay.utils.HttpRequest;
import com.selbetix.fingpay.utils.Utils;

import java.net.HttpURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * Entry of the module. It stores the caller's IMEI, logs in to the fingpay server with
 * MERCHANT_USERID and MERCHANT_PASSWORD (storing TOKEN, SESSION_ID, the merchant data and the
 * amount limits that PaymentScreen reads), then opens PaymentScreen with the caller's extras and
 * hands its result back. A failed login is shown, and returned as a failed transaction with the
 * error as MESSAGE.
 */
public class HomeScreen extends Activity {

    /**
     * onActivityResult acts only on this code. Results of other requests are ignored and do not
     * finish the screen.
     */
    private static final int PAYMENT_REQUEST = 1;

    private Context context;
    private DataSource dataSource;
    /**
     * This Gson serialises the login body and also stores the merchant master data as JSON text.
     */
    private Gson gson = new Gson();

    private String superMerchId;
    private String merchId;
    private String password;
    private String imei;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        dataSource = new DataSource(context);

        Intent intent = getIntent();
        superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
        merchId = intent.getStringExtra("MERCHANT_USERID");
        password = intent.getStringExtra("MERCHANT_PASSWORD");
        imei = intent.getStringExtra("IMEI");
        // When TYPE is missing it defaults to 1. fail sends it back as TRANS_TYPE.
        type = intent.getIntExtra("TYPE", 1);

        // The request helpers read the IMEI from preferences before asking the device.
        if (Utils.isValidString(imei)) {
            // An invalid IMEI is not written, so any IMEI stored earlier stays in preferences.
            dataSource.shardPreferences.set("IMEI", imei);
        }

        // Both values must pass isValidString. Otherwise no request is sent and the caller gets a
        // failed result at once.
        if (Utils.isValidString(merchId) && Utils.isValidString(password)) {
            MerchantRegistrationData regData = new MerchantRegistrationData();
            regData.setMerchantId(merchId);
            // The request carries the hash from Utils.getMDHash instead of the plain password.
            regData.setMerchantPin(Utils.getMDHash(password));
            new LoginTask().execute(regData);
        } else {
            fail(getString(R.string.invalid_merchant));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYMENT_REQUEST) {
            // PaymentScreen's result code and data go to the caller unchanged, and finishing here
            // delivers them.
            setResult(resultCode, data);
            finish();
        }
    }

    private void openPayment() {
        Intent intent = new Intent(context, PaymentScreen.class);
        // Every extra of the caller, the credentials included, is copied to PaymentScreen.
        intent.putExtras(getIntent());
        startActivityForResult(intent, PAYMENT_REQUEST);
    }

    /**
     * The caller gets a failed transaction of its TYPE with the error as MESSAGE; OK on the
     * dialog closes this screen.
     */
    private void fail(String message) {
        Intent result = new Intent();
        result.putExtra("TRANS_TYPE", type);
        result.putExtra("MESSAGE", message);
        result.putExtra("TRANS_STATUS", false);
        result.putExtra("RRN", "");
        // The result code is RESULT_OK even on failure, so callers must read TRANS_STATUS to see
        // that the transaction failed.
        setResult(RESULT_OK, result);

        // A screen that is already finishing gets no dialog. The result set above still reaches
        // the caller.
        if (isFinishing()) {
            return;
        }
        CustomDialog errDlg = new CustomDialog(this, message, true, false);
        errDlg.setTitle(getString(R.string.alert_dialog_title));
        errDlg.setCancelable(false);
        errDlg.show();
    }

    /**
     * Each limit is stored as text by String.valueOf, so readers must parse it back to a number.
     */
    private void storeLimits(MerchantPermissionData permissions) {
        dataSource.shardPreferences.set("AEPS_MAX_PREF", String.valueOf(permissions.getAepsMaximumAmount()));
        dataSource.shardPreferences.set("AEPS_MIN_PREF", String.valueOf(permissions.getAepsMinimumAmount()));
        dataSource.shardPreferences.set("CASHWITHDRAWAL_MAX_PREF", String.valueOf(permissions.getCashWithdrawalMaximumAmount()));
        dataSource.shardPreferences.set("CASHWITHDRAWAL_MIN_PREF", String.valueOf(permissions.getCashWithdrawalMinimumAmount()));
        dataSource.shardPreferences.set("CASHDEPOSIT_MAX_PREF", String.valueOf(permissions.getCashDepositMaximumAmount()));
        dataSource.shardPreferences.set("CASHDEPOSIT_MIN_PREF", String.valueOf(permissions.getCashDepositMinimumAmount()));
        dataSource.shardPreferences.set("UPI_MAX_PREF", String.valueOf(permissions.getUpiMaximumAmount()));
        dataSource.shardPreferences.set("UPI_MIN_PREF", String.valueOf(permissions.getUpiMinimumAmount()));
    }

    /**
     * Logs in with the merchant id and hashed pin. On HTTP 200 it stores the token and session
     * headers, then the merchant data and limits from the body. Any failure leaves its message in
     * Globals.lastErrMsg.
     */
    class LoginTask extends AsyncTask<MerchantRegistrationData, Object, Object> {

        @Override
        protected void onPreExecute() {
            // Clearing the error first stops a message left by an earlier run from being taken as
            // this login's failure.
            Globals.lastErrMsg = "";
            try {
                // Any old progress dialog is dismissed before a new one is made. An exception here
                // is only logged, so the login still runs.
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        protected Object doInBackground(MerchantRegistrationData... params) {
            try {
                MerchantRegistrationData registrationData = params[0];
                String json = gson.toJson(registrationData);
                // The IMEI and super merchant id from the caller's extras go with the login
                // request.
                HttpResponse response = HttpRequest.postData(FingPayUtils.getLoginUrl(), json, context, imei, superMerchId);

                if (response == null) {
                    Globals.lastErrMsg = getString(R.string.response_null);
                } else if (response.getStatusLine().getStatusCode() != HttpURLConnection.HTTP_OK) {
                    Globals.lastErrMsg = getString(R.string.server_not_reachable);
                } else {
                    boolean cookieFound = false;
                    // A token header is stored only if its value passes isValidString. cookieFound
                    // keeps later Set-Cookie headers from overwriting the first one's session id.
                    for (Header h : response.getAllHeaders()) {
                        if (h.getName().equalsIgnoreCase("token")) {
                            if (Utils.isValidString(h.getValue())) {
                                dataSource.shardPreferences.set("TOKEN", h.getValue());
                            }
                        } else if (h.getName().equalsIgnoreCase("Set-Cookie") && !cookieFound) {
                            // "JSESSIONID=abc; Path=/" is stored as "abc"
                            String cookie = h.getValue().split(";")[0].replace("JSESSIONID=", "");
                            dataSource.shardPreferences.set("SESSION_ID", cookie);
                            cookieFound = true;
                        }
                    }

                    // The body is parsed only after the headers are read. Status, message and data
                    // all come from this parsed object.
                    MerchantRegistrationResponse registrationResponse = (MerchantRegistrationResponse) Utils
                            .parseResponse(response, MerchantRegistrationResponse.class);
                    if (registrationResponse == null) {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    } else if (!registrationResponse.isStatus() || registrationResponse.getData() == null) {
                        Globals.lastErrMsg = registrationResponse.getMessage();
                    } else {
                        MerchantLoginData loginData = registrationResponse.getData();
                        MerchantMasterData masterData = loginData.getMerchantMasterData();
                        // Without master data, MERCHANT_DATA and MERCHANT_ID keep whatever values
                        // were stored before.
                        if (masterData != null) {
                            Globals.merchantMasterData = masterData;
                            dataSource.shardPreferences.set("MERCHANT_DATA", gson.toJson(masterData));
                            dataSource.shardPreferences.set("MERCHANT_ID", String.valueOf(masterData.getId()));
                        }
                        // USERNAME is the merchant id as the caller sent it, not a value taken
                        // from the reply.
                        dataSource.shardPreferences.set("USERNAME", registrationData.getMerchantId());
                        if (loginData.getMerchantPermissionData() != null) {
                            storeLimits(loginData.getMerchantPermissionData());
                        }
                    }
                }
            } catch (Exception e) {
                // A message set before the exception is kept. Only when none was set does the
                // exception text become the error.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The return value is unused. The outcome travels only in Globals.lastErrMsg.
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            Utils.dismissProgressDialog();
            String error = Globals.lastErrMsg;
            // The error is cleared after reading, so the next run starts empty. An empty error
            // means success and opens PaymentScreen.
            Globals.lastErrMsg = "";
            if (Utils.isValidString(error)) {
                fail(error);
            } else {
                openPayment();
            }
        }
    }
}
