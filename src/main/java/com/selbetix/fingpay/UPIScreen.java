/*
 * Runs a UPI payment screen in two modes: a collect request sent to a payer's VPA, or a QR
 * request. The caller's intent extras prefill the form. Both actions validate the form, build a
 * request model from the form, the merchant master data and the UPI constants cached in shared
 * preferences, and post it from an AsyncTask. Tasks and dialogs share state through the static
 * Globals.lastErrMsg, Globals.upiResponse, Globals.upiResponseQr and the isLogout field. Each task
 * clears lastErrMsg before it starts, fills it on failure, and then either shows it in a dialog or
 * moves on to the next step. PTypeTask refreshes the cached UPI constants when Utils reports they
 * were not fetched today.
 */
package com.selbetix.fingpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import com.selbetix.fingpay.custom.CustomDialog;
import com.selbetix.fingpay.data.DeviceConstantDataModel;
import com.selbetix.fingpay.data.FingPayUtils;
import com.selbetix.fingpay.data.MerchantMasterData;
import com.selbetix.fingpay.data.PTypeResponse;
import com.selbetix.fingpay.data.UPICollectPayResponseData;
import com.selbetix.fingpay.data.UPIConstantData;
import com.selbetix.fingpay.data.UpiCollectPayDataModel;
import com.selbetix.fingpay.data.UpiCollectQrPayDataModel;
import com.selbetix.fingpay.data.UpiCollectQrResponse;
import com.selbetix.fingpay.data.UpiCollectResponse;
import com.selbetix.fingpay.datacache.DataSource;
import com.selbetix.fingpay.utils.Globals;
import com.selbetix.fingpay.utils.HttpRequest;
import com.selbetix.fingpay.utils.Utils;

import java.util.Date;

import org.apache.http.HttpResponse;

import static com.selbetix.fingpay.utils.Globals.lastErrMsg;
import static com.selbetix.fingpay.utils.Globals.upiResponse;
import static com.selbetix.fingpay.utils.Globals.upiResponseQr;
import static com.selbetix.fingpay.utils.Utils.checkIfCalledTodayDatePType;
import static com.selbetix.fingpay.utils.Utils.isValidString;
import static com.selbetix.fingpay.utils.Utils.showSimpleAlert;
import static com.selbetix.fingpay.utils.Utils.showUpiAlert;

/**
 * Activity started for a result: the collect path returns status, message and RRN to its caller,
 * while the QR path hands off to UpiQrScreen.
 */
public class UPIScreen extends Activity {

    private TextView screenTv;
    private EditText mobileEt, amountEt, remarksEt, vpaEt, billEt;
    private Button collectBtn, genQrBtn;

    private Context context;

    private CustomDialog errDlg;
    private Gson gson = new Gson();
    private DataSource dataSource;

    /**
     * Copied from intent extras in onCreate; txnId and imei get no default, so they stay null when
     * the caller leaves them out.
     */
    private String superMerchId, merchId, mobileNumber, amount, remarks, txnId, imei;
    /**
     * isLogout is set by the two transaction tasks and read by the error-dialog methods, which
     * pick the logout form of the dialog and reset it. amountEditable decides whether a prefilled
     * amount can still be changed.
     */
    private boolean isLogout, amountEditable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upi_screen);
        context = UPIScreen.this;
        dataSource = new DataSource(context);

        Intent intent = getIntent();
        if (intent != null) {
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            merchId = intent.getStringExtra("MERCHANT_USERID");
            mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
            // Mobile number, amount and remarks fall back to an empty string when isValidString
            // rejects them, so the checks further down never see null.
            if(!isValidString(mobileNumber)) {
                mobileNumber = "";
            }
            amount = intent.getStringExtra("AMOUNT");
            if(!isValidString(amount)) {
                amount = "";
            }
            remarks = intent.getStringExtra("REMARKS");
            if(!isValidString(remarks)) {
                remarks = "";
            }
            txnId = intent.getStringExtra("TXN_ID");
            imei = intent.getStringExtra("IMEI");
            // Defaults to false, so a caller that supplies an amount but says nothing about
            // editing gets a locked amount field.
            amountEditable = intent.getBooleanExtra("AMOUNT_EDITABLE", false);

        }

        // Text View
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.upi));

        // Edit Text
        mobileEt = (EditText) findViewById(R.id.et_mob_num);
        amountEt = (EditText) findViewById(R.id.et_amount);
        remarksEt = (EditText) findViewById(R.id.et_remarks);
        vpaEt = (EditText) findViewById(R.id.et_vpa);
        billEt = (EditText) findViewById(R.id.et_bill_num);

        // Buttons
        collectBtn = (Button) findViewById(R.id.btn_collect);
        genQrBtn = (Button) findViewById(R.id.btn_gen_qr);

        // Later steps read the merchant's id and name from the global, so it is restored from the
        // JSON stored under MERCHANT_DATA when the global is empty.
        if(Globals.merchantMasterData == null) {
            String merDataStr = dataSource.shardPreferences.getValue("MERCHANT_DATA");
            if(isValidString(merDataStr)) {
                MerchantMasterData merchantMasterData = gson.fromJson(merDataStr, MerchantMasterData.class);
                if(merchantMasterData != null) {
                    Globals.merchantMasterData = merchantMasterData;
                }
            }
        }

        // Runs PTypeTask when Utils says the payment-type call has not been made today. Otherwise
        // it only warns when no UPI constants are cached, because collect and generateQr build
        // their requests from them.
        if(!checkIfCalledTodayDatePType(context)) {
            new PTypeTask().execute();
        }else{
            String upiConstantDataStr = dataSource.shardPreferences.getValue("UPI_CONSTANT_DATA");
            if(!isValidString(upiConstantDataStr)) {
                showUpiAlert(UPIScreen.this, getString(R.string.upi_alert));
            }
        }

        // Button OnClick Listeners
        collectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });

        genQrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateQr();
            }
        });

        // A prefilled mobile number is shown only when it has exactly 10 characters. Any other
        // value is dropped and the field stays empty.
        if(isValidString(mobileNumber) && mobileNumber.length() == 10) {
            mobileEt.setText(mobileNumber);
        }
        // "0" and "." count as no amount, and the field stays editable. Example: AMOUNT "250" with
        // AMOUNT_EDITABLE false shows 250 greyed out and disabled, while AMOUNT "0" leaves an
        // empty, enabled field.
        if(isValidString(amount) && !amount.equalsIgnoreCase("0") && !amount.equalsIgnoreCase(".")) {
            amountEt.setText(amount);
            if(!amountEditable) {
                disableView(amountEt);
            }else{
                enableView(amountEt);
            }
        }else{
            enableView(amountEt);
        }
        if(isValidString(remarks)) {
            remarksEt.setText(remarks);
        }
    }

    /**
     * Greys the view to half opacity as well as disabling it, so the locked state is visible.
     */
    private void disableView(View view) {
        view.setEnabled(false);
        view.setAlpha(0.5f);
    }

    private void enableView(View view) {
        view.setEnabled(true);
        view.setAlpha(1f);
    }

    /**
     * Checks run in order and stop at the first failure, which shows an alert and returns. Mobile
     * is optional: empty passes, anything else must be 10 characters, so "98765" fails. Then come
     * amount, the UPI amount range from Utils, VPA and bill number.
     */
    private void collect() {
        String msg = "";

        String mobileNumber = mobileEt.getText().toString().trim();
        String amount = amountEt.getText().toString().trim();
        String remarks = remarksEt.getText().toString().trim();
        String billNumber = billEt.getText().toString().trim();
        String vpa = vpaEt.getText().toString().trim();

        if (isValidString(mobileNumber) && (isValidString(mobileNumber) && mobileNumber.length() != 10)) {
            msg = getString(R.string.valid_mobile);
            Utils.showSimpleAlert(UPIScreen.this, msg);
            return;
        } else if (!isValidString(amount) || amount.equalsIgnoreCase("0") || amount.equalsIgnoreCase(".")) {
            msg = getString(R.string.valid_amount);
            showSimpleAlert(UPIScreen.this, msg);
            return;
        } else if (!Utils.isUPIAmountValid(context, amount)) {
            msg = getString(R.string.out_of_range);
            showSimpleAlert(UPIScreen.this, msg);
            return;
        } else if (!isValidString(vpa)) {
            msg = getString(R.string.vpa_err);
            Utils.showSimpleAlert(UPIScreen.this, msg);
            return;
        } else if (!isValidString(billNumber)) {
            msg = getString(R.string.bill_no_err);
            Utils.showSimpleAlert(UPIScreen.this, msg);
            return;
        }

        collectBtn.setEnabled(true);

        Utils.dissmissKeyboard(vpaEt);

        Date date = new Date();
        UpiCollectPayDataModel upiCollectPayDataModel = new UpiCollectPayDataModel();
        // The amount string is converted to a double only here, after it has passed the amount and
        // range checks.
        upiCollectPayDataModel.setAmount(Double.valueOf(amount));
        if(isValidString(remarks)) {
            upiCollectPayDataModel.setRequestedRemarks(remarks);
        }
        upiCollectPayDataModel.setPayerVa(vpa);
        upiCollectPayDataModel.setBillNumber(billNumber);

        // The collect-by date is the current time in the "dd/MM/yyyy h:mm aaa" pattern. It is set
        // only when Utils returns a valid string.
        String collectByDate = Utils.getDate(date, "dd/MM/yyyy h:mm aaa");
        if (isValidString(collectByDate)) {
            upiCollectPayDataModel.setCollectByDate(collectByDate);
        }
        // The merchant name starts from the master data and is replaced below when the cached
        // constants carry a UPI merchant name.
        upiCollectPayDataModel.setMerchantName(Globals.merchantMasterData.getMerchantName());

        upiCollectPayDataModel.setLanguageCode("en");
        // txnId goes through as given by the caller and may be null.
        upiCollectPayDataModel.setMerchantTranId(txnId);
        if(isValidString(mobileNumber)) {
            upiCollectPayDataModel.setMobileNumber(mobileNumber);
        }

        // The constants are read from preferences on every call, so values stored by a PTypeTask
        // run in this session are used. Each field is applied only when present; the ids are
        // stored as strings and converted to int here.
        String upiConstantDataStr = dataSource.shardPreferences.getValue("UPI_CONSTANT_DATA");
        if(isValidString(upiConstantDataStr)) {
            UPIConstantData upiConstantData = gson.fromJson(upiConstantDataStr, UPIConstantData.class);
            if(upiConstantData != null) {
                String upiMerchantId = upiConstantData.getUpiMerchantId();
                if(isValidString(upiMerchantId)) {
                    upiCollectPayDataModel.setMerchantId(Integer.parseInt(upiMerchantId));
                }
                String upiMerchantName = upiConstantData.getUpiMerchantName();
                if(isValidString(upiMerchantName)) {
                    upiCollectPayDataModel.setMerchantName(upiMerchantName);
                }
                String upiNote = upiConstantData.getUpiNote();
                if(isValidString(upiNote)) {
                    upiCollectPayDataModel.setNote(upiNote);
                }
                String upiSubMerchantId = upiConstantData.getUpiSubMerchantId();
                if(isValidString(upiSubMerchantId)) {
                    upiCollectPayDataModel.setSubMerchantId(Integer.parseInt(upiSubMerchantId));
                }
                String upiSubMerchantName = upiConstantData.getUpiSubMerchantName();
                if(isValidString(upiSubMerchantName)) {
                    upiCollectPayDataModel.setSubMerchantName(upiSubMerchantName);
                }
                String upiTerminalId = upiConstantData.getUpiTerminalId();
                if(isValidString(upiTerminalId)) {
                    upiCollectPayDataModel.setTerminalId(Integer.parseInt(upiTerminalId));
                }
            }
        }
        // The request is posted off the main thread. TransactionTask's onPostExecute then shows an
        // error or calls close.
        new TransactionTask().execute(upiCollectPayDataModel);
    }

    /**
     * Builds the caller's result from the shared Globals.upiResponse. The amount is read back from
     * the field and is 0 when the field is empty. The RRN stays empty unless the response reports
     * success and carries data.
     */
    private void close() {
        String message = "";
        boolean transactionStatus = false;
        String amount = amountEt.getText().toString().trim();
        double amt = 0;
        if(isValidString(amount)) {
            amt = Double.valueOf(amount);
        }
        String bankRrn = "";
        Intent intent = new Intent();
        if (upiResponse != null) {
            transactionStatus = upiResponse.isStatus();
            message = upiResponse.getMessage();
            if(upiResponse != null) {
                if (transactionStatus) {
                    UPICollectPayResponseData upiCollectPayResponseData = upiResponse.getData();
                    if (upiCollectPayResponseData != null) {
                        bankRrn = upiCollectPayResponseData.getBankRrn();
                    }
                }
            }
        }
        // Result extras the caller reads: type code, amount as a double, server message, status
        // flag and bank RRN.
        intent.putExtra("TRANS_TYPE", 8); // UPI Collect Pay
        intent.putExtra("TRANS_AMOUNT", amt);
        intent.putExtra("MESSAGE", message);
        intent.putExtra("TRANS_STATUS", transactionStatus);
        intent.putExtra("RRN", bankRrn);

        // The result code depends only on whether a message is present, not on the status. A
        // failed collect that carries a server message still returns RESULT_OK with TRANS_STATUS
        // false, and an empty message gives RESULT_CANCELED.
        if (isValidString(message)) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }

        // Ends the screen so the result is delivered to the caller.
        finish();
    }

    /**
     * Uses the same checks and order as collect, except that no VPA is needed. The request carries
     * the merchant master id, and from the cached constants it takes only the UPI merchant and
     * terminal ids.
     */
    private void generateQr() {
        String msg = "";

        String mobileNumber = mobileEt.getText().toString().trim();
        String amount = amountEt.getText().toString().trim();
        String remarks = remarksEt.getText().toString().trim();
        String billNumber = billEt.getText().toString().trim();

        if (isValidString(mobileNumber) && (isValidString(mobileNumber) && mobileNumber.length() != 10)) {
            msg = getString(R.string.valid_mobile);
            Utils.showSimpleAlert(UPIScreen.this, msg);
            return;
        } else if (!isValidString(amount) || amount.equalsIgnoreCase("0") || amount.equalsIgnoreCase(".")) {
            msg = getString(R.string.valid_amount);
            Utils.showSimpleAlert(UPIScreen.this, msg);
            return;
        } else if (!Utils.isUPIAmountValid(context, amount)) {
            msg = getString(R.string.out_of_range);
            showSimpleAlert(UPIScreen.this, msg);
            return;
        } else if (!isValidString(billNumber)) {
            msg = getString(R.string.bill_no_err);
            Utils.showSimpleAlert(UPIScreen.this, msg);
            return;
        }

        // The keyboard is dismissed from the bill field, the last field this path checks.
        Utils.dissmissKeyboard(billEt);

        Date date = new Date();
        UpiCollectQrPayDataModel upiCollectQrPayDataModel = new UpiCollectQrPayDataModel();
        upiCollectQrPayDataModel.setAmount(Double.valueOf(amount));
        if(isValidString(remarks)) {
            upiCollectQrPayDataModel.setRequestedRemarks(remarks);
        }
        upiCollectQrPayDataModel.setBillNumber(billNumber);
        upiCollectQrPayDataModel.setFingpayMerchantId(Globals.merchantMasterData.getId());
        upiCollectQrPayDataModel.setLanguageCode("en");
        upiCollectQrPayDataModel.setMerchantTranId(txnId);

        String requestedTimestamp = Utils.getDate(date, "dd/MM/yyyy h:mm aaa");
        if (isValidString(requestedTimestamp)) {
            upiCollectQrPayDataModel.setRequestedTimestamp(requestedTimestamp);
        }

        if(isValidString(mobileNumber)) {
            upiCollectQrPayDataModel.setMobileNumber(mobileNumber);
        }

        String upiConstantDataStr = dataSource.shardPreferences.getValue("UPI_CONSTANT_DATA");
        if(isValidString(upiConstantDataStr)) {
            UPIConstantData upiConstantData = gson.fromJson(upiConstantDataStr, UPIConstantData.class);
            if(upiConstantData != null) {
                String upiMerchantId = upiConstantData.getUpiMerchantId();
                if(isValidString(upiMerchantId)) {
                    upiCollectQrPayDataModel.setMerchantId(Integer.parseInt(upiMerchantId));
                }
                String upiTerminalId = upiConstantData.getUpiTerminalId();
                if(isValidString(upiTerminalId)) {
                    upiCollectQrPayDataModel.setTerminalId(Integer.parseInt(upiTerminalId));
                }
            }
        }
        new TransactionTaskQr().execute(upiCollectQrPayDataModel);
    }

    /**
     * Runs only after a successful QR response has been stored in Globals.upiResponseQr. That
     * response is not put in the intent. The field was validated before the request, so the amount
     * can be parsed here.
     */
    private void goNextQr() {
        String amountStr = amountEt.getText().toString().trim();
        Double amount = Double.valueOf(amountStr);

        Intent intent = new Intent(context, UpiQrScreen.class);
        // The QR screen's result goes straight to this screen's caller.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // The amount is passed on as a plain number under AMOUNT; the QR screen formats it for show.
        intent.putExtra("AMOUNT", String.valueOf(amount));
        startActivity(intent);
        // Finishing straight after the start leaves UpiQrScreen in this screen's place in the back
        // stack.
        finish();
    }

    /**
     * Returns true when there is no message to show, so the caller goes on to its success step.
     * When lastErrMsg is set it shows a non-cancelable dialog and returns false. Example: "Invalid
     * merchant" opens the dialog, clears the message and returns false. It differs from
     * showErrorDialog only in the flags it passes for the non-logout dialog.
     */
    private boolean showPTyeErrorDialog() {
        boolean errorFound = true;
        // While the activity is finishing no dialog is shown and true is returned.
        if (!isFinishing()) {
            try {
                if (lastErrMsg != null && lastErrMsg.length() > 0) {
                    if (isLogout) {
                        // Reset before the dialog is built, so a later error does not reuse the
                        // logout form.
                        isLogout = false;
                        errDlg = new CustomDialog(UPIScreen.this, lastErrMsg, false, true);
                    } else {
                        errDlg = new CustomDialog(UPIScreen.this, lastErrMsg, true, false);
                    }
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    // Clearing the shared message means the next task or check starts with no
                    // error.
                    lastErrMsg = "";
                    Utils.dismissProgressDialog();
                    errorFound = false;
                    errDlg.show();
                } else {
                    errorFound = true;
                }
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
        return  errorFound;
    }

    /**
     * Used by both transaction tasks; the same rules as showPTyeErrorDialog apply, and the
     * non-logout dialog is built with both flags false.
     */
    private boolean showErrorDialog() {
        boolean errorFound = true;
        if (!isFinishing()) {
            try {
                if (lastErrMsg != null && lastErrMsg.length() > 0) {
                    if (isLogout) {
                        isLogout = false;
                        errDlg = new CustomDialog(UPIScreen.this, lastErrMsg, false, true);
                    } else {
                        errDlg = new CustomDialog(UPIScreen.this, lastErrMsg, false, false);
                    }
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    lastErrMsg = "";
                    Utils.dismissProgressDialog();
                    errorFound = false;
                    errDlg.show();
                } else {
                    errorFound = true;
                }
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
        return  errorFound;
    }

    /**
     * Fetches the payment-type configuration for the merchant and caches its UPI constants as JSON
     * under UPI_CONSTANT_DATA, the key collect and generateQr read.
     */
    public class PTypeTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            // Clears any earlier message so a stale error from another task is not shown when this
            // one ends.
            lastErrMsg = "";
            // Any open progress dialog is closed before a new one is opened.
            Utils.dismissProgressDialog();
            Utils.getProgressDialog(context);
        }

        @Override
        protected Void doInBackground(Object... paramsValue) {
            HttpResponse response;
            try {
                // Needs the merchant master data restored in onCreate. Anything thrown here is
                // caught below and becomes lastErrMsg.
                int merchantMasterId = Globals.merchantMasterData.getId();
                String pTypeUrl = FingPayUtils.getPaymentTypeUrl(merchantMasterId);
                // An empty URL skips the request without setting a message, so onPostExecute takes
                // the no-error path.
                if(isValidString(pTypeUrl)) {
                    response = HttpRequest.getInputStreamFromUrl(pTypeUrl, context, superMerchId);
                    if (response != null) {
                        int statusCode = response.getStatusLine().getStatusCode();
                        // Only a 200 reply is parsed. Other status codes leave lastErrMsg empty.
                        if (statusCode == 200) {
                            PTypeResponse pTypeResponse = (PTypeResponse) Utils.parseResponse(response, PTypeResponse.class);
                            if(pTypeResponse != null) {
                                if (pTypeResponse.isStatus()) {
                                    Utils.logD(pTypeResponse.toString());
                                    DeviceConstantDataModel deviceConstantDataModel = pTypeResponse.getData();
                                    if(deviceConstantDataModel != null) {
                                        UPIConstantData upiConstantData = deviceConstantDataModel.getUpiConstantData();
                                        if(upiConstantData != null) {
                                            // Only the UPI part of the device constants is kept,
                                            // re-serialised with the same Gson used to read it
                                            // back.
                                            String upiConstantDataStr = gson.toJson(upiConstantData);
                                            if(isValidString(upiConstantDataStr)) {
                                                dataSource.shardPreferences.set("UPI_CONSTANT_DATA", upiConstantDataStr);
                                            }
                                        }
                                    }
                                } else {
                                    // A reply with status false supplies the server's message as
                                    // the error.
                                    lastErrMsg = pTypeResponse.getMessage();
                                }

                            } else {
                                lastErrMsg = getString(R.string.response_null);
                            }

                        }
                    } else {
                        lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                // A message already set is kept, and only otherwise does the exception text become
                // the error.
                if (!isValidString(lastErrMsg)) {
                    lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // True means no error dialog was shown, so the progress dialog is closed and the fetch
            // time is recorded.
            boolean isShowDlg = showPTyeErrorDialog();
            if (isShowDlg) {
                try {
                    Utils.dismissProgressDialog();
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }

                // The timestamp is updated only on this path, so after an error dialog it keeps
                // its old value.
                Utils.updateTimeStampPType(context);

                // Even after a fetch with no error, the user is warned if no constants ended up
                // cached.
                String upiConstantDataStr = dataSource.shardPreferences.getValue("UPI_CONSTANT_DATA");
                if(!isValidString(upiConstantDataStr)) {
                    showUpiAlert(UPIScreen.this, getString(R.string.upi_alert));
                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Posts a QR request. On success it stores the response globally and opens the QR screen; on
     * failure it shows the message.
     */
    class TransactionTaskQr extends AsyncTask<UpiCollectQrPayDataModel, Object, Object> {

        @Override
        protected void onPreExecute() {
            // Resets logout state and the shared message so only this request's outcome drives the
            // dialog.
            isLogout = false;
            Utils.dismissProgressDialog();
            lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected Object doInBackground(UpiCollectQrPayDataModel... requestData) {
            UpiCollectQrResponse upiCollectQrResponse;
            try {
                String queryServiceUrl = FingPayUtils.getQrPayServiceUrl();
                // Only the first model passed to execute is used.
                UpiCollectQrPayDataModel upiCollectQrPayDataModel = requestData[0];
                if (isValidString(queryServiceUrl)) {
                    if (upiCollectQrPayDataModel != null) {
                        String upiCollectQrPayDataModelStr = gson.toJson(upiCollectQrPayDataModel);
                        if ((isValidString(upiCollectQrPayDataModelStr))) {
                            upiCollectQrResponse = (UpiCollectQrResponse) HttpRequest.postUpiData(queryServiceUrl, upiCollectQrPayDataModelStr, context, UpiCollectQrResponse.class, superMerchId);
                            if (upiCollectQrResponse != null) {
                                Utils.logD(upiCollectQrResponse.toString());
                                // Status code 10006 sets isLogout along with the server's message,
                                // so the error dialog is built in its logout form.
                                if(upiCollectQrResponse.getStatusCode() == 10006) {
                                    isLogout = true;
                                    lastErrMsg = upiCollectQrResponse.getMessage();
                                }
                                else{
                                    isLogout = false;
                                    if (upiCollectQrResponse.isStatus()) {
                                        // Only a successful response is stored in
                                        // Globals.upiResponseQr for the next screen. A status
                                        // false response becomes an error message instead.
                                        upiResponseQr = upiCollectQrResponse;
                                    } else {
                                        lastErrMsg = upiCollectQrResponse.getMessage();
                                    }
                                }
                            } else {
                                lastErrMsg = getString(R.string.response_null);
                            }
                        }

                    }

                }
            } catch (Exception e) {
                if (!isValidString(lastErrMsg)) {
                    lastErrMsg = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // goNextQr runs only when there was no message to show.
            boolean isShowDlg = showErrorDialog();
            if (isShowDlg) {
                try {
                    Utils.dismissProgressDialog();
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }
                goNextQr();
            }
            super.onPostExecute(result);
        }

    }

    /**
     * Posts a collect request and stores the response globally. Then close reports it to the
     * caller, or an error dialog is shown.
     */
    class TransactionTask extends AsyncTask<UpiCollectPayDataModel, Object, Object> {

        @Override
        protected void onPreExecute() {
            isLogout = false;
            Utils.dismissProgressDialog();
            lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected Object doInBackground(UpiCollectPayDataModel... requestData) {
            UpiCollectResponse upiCollectResponse;
            try {
                String queryServiceUrl = FingPayUtils.getCollectPayUrl();
                // Only the first model passed to execute is used.
                UpiCollectPayDataModel upiCollectPayDataModel = requestData[0];
                if (isValidString(queryServiceUrl)) {
                    if (upiCollectPayDataModel != null) {
                        String upiCollectPayDataModelStr = gson.toJson(upiCollectPayDataModel);
                        if ((isValidString(upiCollectPayDataModelStr))) {
                            upiCollectResponse = (UpiCollectResponse) HttpRequest.postUpiData(queryServiceUrl, upiCollectPayDataModelStr, context, UpiCollectResponse.class, superMerchId);
                            if (upiCollectResponse != null) {
                                Utils.logD(upiCollectResponse.toString());
                                // The same 10006 code as the QR task marks the logout case and
                                // skips storing the response.
                                if(upiCollectResponse.getStatusCode() == 10006) {
                                    isLogout = true;
                                    lastErrMsg = upiCollectResponse.getMessage();
                                }
                                else{
                                    isLogout = false;
                                    // Any other response is stored whatever its status, and
                                    // lastErrMsg stays empty. So close still runs and passes a
                                    // failed status and its message back to the caller.
                                    upiResponse = upiCollectResponse;
                                }
                            } else {
                                // A null response from HttpRequest becomes the response_null
                                // message, so the dialog shows instead of close.
                                lastErrMsg = getString(R.string.response_null);
                            }
                        }

                    }

                }
            } catch (Exception e) {
                // The first message set wins over the exception text.
                if (!isValidString(lastErrMsg)) {
                    lastErrMsg = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Close runs only when no dialog was shown. When a dialog is shown the screen stays
            // open so the user can retry.
            boolean isShowDlg = showErrorDialog();
            if (isShowDlg) {
                try {
                    Utils.dismissProgressDialog();
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }
                // Ends the screen with the result built from Globals.upiResponse.
                close();
            }
            super.onPostExecute(result);
        }

    }

}
