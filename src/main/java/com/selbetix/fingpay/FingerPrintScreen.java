/*
 * Runs one biometric step of a transaction and reports its outcome to the calling activity.
 * onCreate reads the transaction type and flags from the intent, shows the chosen scanner, and
 * starts either an iris capture or a fingerprint capture. Fingerprint capture is two round trips
 * through an RD service app: an INFO request that yields the device details and the capture
 * options, then a CAPTURE request that yields PID data. A parsed capture is attached to the
 * matching model held in Globals and posted by TransactionTask. Its response is stored back in
 * Globals, where close() reads it, packs it into result extras and clears it; isTransInitialised
 * keeps a second post from starting while one runs.
 */
package com.selbetix.fingpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import com.selbetix.fingpay.custom.CustomDialog;
import com.selbetix.fingpay.data.AadhaarPayDataModel;
import com.selbetix.fingpay.data.AuthConstantData;
import com.selbetix.fingpay.data.BalanceEnquiryResponse;
import com.selbetix.fingpay.data.BalanceInquiryDataModel;
import com.selbetix.fingpay.data.BalanceInquiryResponseModel;
import com.selbetix.fingpay.data.CaptureResponse;
import com.selbetix.fingpay.data.CashDepositDataModel;
import com.selbetix.fingpay.data.CashWithdrawalDataModel;
import com.selbetix.fingpay.data.DeviceInfo;
import com.selbetix.fingpay.data.FingPayUtils;
import com.selbetix.fingpay.data.RDServiceInfo;
import com.selbetix.fingpay.data.TransactionPrintModel;
import com.selbetix.fingpay.data.TransactionResponse;
import com.selbetix.fingpay.datacache.DataSource;
import com.selbetix.fingpay.utils.FormXML;
import com.selbetix.fingpay.utils.Globals;
import com.selbetix.fingpay.utils.HttpRequest;
import com.selbetix.fingpay.utils.SplitXML;
import com.selbetix.fingpay.utils.Utils;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * The int type picks the flow: 1 posts an AadhaarPayDataModel, 2 a CashWithdrawalDataModel, 3 a
 * CashDepositDataModel and 4 a BalanceInquiryDataModel. Type 4 reads a BalanceEnquiryResponse and
 * every other type reads a TransactionResponse.
 */
public class FingerPrintScreen extends Activity {

    private TextView fingerPrintTv, scannerTv, statusTv;
    private Button retryBtn;

    private Context context;
    private DataSource dataSource;

    private CustomDialog errDlg;

    /**
     * isTransInitialised is set in onPreExecute and cleared in onPostExecute, so a capture result
     * arriving mid-post is stored but not posted twice. isLogout is set in the background when the
     * status code is 10006, and showErrorDialog reads it and resets it.
     */
    private boolean isTransInitialised = false, isLogout = false;
    private Gson gson = new Gson();

    /**
     * superMerchId comes from the SUPER_MERCHANTID extra and is passed with every post in
     * TransactionTask.
     */
    private String imei, superMerchId, txnId;
    /**
     * Read from the TYPE extra with a default of 1, so a caller that omits it gets the type 1
     * flow.
     */
    private int type;
    RDServiceInfo rdServiceInfo = null;
    /**
     * Parsed from the DEVICE_INFO extra of the INFO result; its non-empty fields are later copied
     * onto the fingerprint capture response.
     */
    private DeviceInfo deviceInfo;
    /**
     * These four request codes (0, 1, 2, 3) are the only thing onActivityResult uses to tell
     * results apart, so they must stay distinct.
     */
    private int INFO_REQUEST = 0;
    private int CAPTURE_REQUEST = 1;
    private static final int ACTIVATION_CODE = 2;
    private static final int CAPTURE_IRIS_CODE = 3;
    /**
     * Extra keys used in both directions with the RD service apps: DEVICE_INFO and RD_SERVICE_INFO
     * come back from INFO, PID_OPTIONS goes out with CAPTURE, and PID_DATA comes back.
     */
    private String DeviceINFO_KEY = "DEVICE_INFO";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String PID_DATA = "PID_DATA";
    private String PID_OPTIONS = "PID_OPTIONS";
    /**
     * Filled by CaptureFinger, either from preferences or from defaults, and copied into FormXML
     * when the INFO result arrives. CaptureFinger therefore has to run before that result is
     * handled.
     */
    String fCount = "", fType = "", format = "", fingerpos = "", timeout = "", env = "", wadh = "";

    String CUSTOM_ACTION_INFO_FINGERPRINT = "in.gov.uidai.rdservice.fp.INFO";
    String CUSTOM_ACTION_CAPTURE_FINGERPRINT = "in.gov.uidai.rdservice.fp.CAPTURE";
    String CUSTOM_ACTION_CAPTURE_IRIS = "in.gov.uidai.rdservice.iris.CAPTURE";
    private boolean isIris = false;


    /**
     * Does nothing when IRIS_SCANNER is unset. Code 101 resolves an explicit target, any other
     * code uses an implicit intent when a particular package is installed, and otherwise the
     * activity opens IrisScannerScreen and finishes.
     */
    private void captureIris(){

        String scanner = dataSource.shardPreferences.getValue("IRIS_SCANNER");
        if(Utils.isValidString(scanner)){
            if(scanner.equalsIgnoreCase("101")){
                int irisCount = 1;
                // Asks for one iris image, format 0, in environment P with a 10000 ms timeout.
                String irisOption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\" ><Opts iCount=\"" + irisCount + "\" format=\"0\" iType=\"0\" pidVer=\"2.0\" env=\"P\" timeout=\"10000\" /></PidOptions>";
                Intent intent = new Intent(CUSTOM_ACTION_CAPTURE_IRIS);
                PackageManager manager = context.getPackageManager ();
                // The first activity found for the iris capture action becomes the explicit target
                // of the intent.
                List<ResolveInfo> infos = manager.queryIntentActivities (intent, 0);
                ComponentName cName = new ComponentName(infos.get(0).activityInfo.packageName, infos.get(0).activityInfo.name);
                intent.setClassName(cName.getPackageName(), cName.getClassName ());
                intent.putExtra(PID_OPTIONS, irisOption);
                startActivityForResult(intent, CAPTURE_IRIS_CODE);

            }else if(Utils.appInstalledOrNot(context, "com.biomatiques.rdservice.iris")){
                try {
                    final Intent intentIrisScan = new Intent(CUSTOM_ACTION_CAPTURE_IRIS);
                    intentIrisScan.putExtra(PID_OPTIONS, "<PidOptions ver=\"1.0\"><Opts env=\"P\" timeout=\"10000\"  iCount=\"1\" iType=\"0\" format=\"0\" pidVer=\"2.0\"></Opts><CustOpts></CustOpts></PidOptions>");
                    startActivityForResult(intentIrisScan, CAPTURE_IRIS_CODE);
                }catch (ActivityNotFoundException e){
                    Intent i = new Intent(context, IrisScannerScreen.class);
                    startActivity(i);
                    finish();
                }

            }else {
                Intent i = new Intent(context, IrisScannerScreen.class);
                startActivity(i);
                finish();
            }
        }

    }

    /**
     * Builds the result from whichever Globals response matches type and always finishes the
     * activity. For example, a type 4 response with message "Success", status true, balance 1500.0
     * and a bank RRN returns TRANS_TYPE 4, BALANCE_AMOUNT 1500.0, MESSAGE, TRANS_STATUS true and
     * RRN with RESULT_OK.
     */
    private void close(){
        Intent intent = new Intent();

        boolean status = false;
        int transType = type;
        String msg = "", rrn = "";
        double transAmt = 0, balAmt = 0;

        // When the Globals response is null, the defaults stay in place: status false, empty
        // message, amounts 0. The caller then receives RESULT_CANCELED.
        if(transType == 4){
            BalanceEnquiryResponse balanceEnquiryResponse = Globals.balanceEnquiryResponse;
            if(balanceEnquiryResponse != null){
                Utils.logD(balanceEnquiryResponse.toString());
                status = balanceEnquiryResponse.isStatus();
                msg = balanceEnquiryResponse.getMessage();
                BalanceInquiryResponseModel data = balanceEnquiryResponse.getData();
                if(data != null){
                    balAmt = data.getBalanceAmount();
                    rrn = data.getBankRRN();
                }
            }

        }else {

            TransactionResponse transactionResponse = Globals.transactionResponseAeps;
            if(transactionResponse != null){
                Utils.logD(transactionResponse.toString());
                status = transactionResponse.isStatus();
                msg = transactionResponse.getMessage();
                TransactionPrintModel data = transactionResponse.getData();
                if(data != null){
                    transAmt = data.getTransactionAmount();
                    balAmt = data.getBalanceAmount();
                }
                rrn = data != null ? data.getBankRRN() : "";
            }

        }

        // An rrn that fails Utils.isValidString, including a null from the model, is sent as an
        // empty string.
        if(!Utils.isValidString(rrn)){
            rrn = "";
        }

        intent.putExtra("TRANS_TYPE", this.type);
        Utils.logD("Type : " + this.type);

        if(this.type == 4) {
            intent.putExtra("BALANCE_AMOUNT", balAmt);
            Utils.logD("Balance Amount : samplepay " + balAmt);
        }else {
            intent.putExtra("TRANS_AMOUNT", transAmt);
            Utils.logD("Transaction Amount : " + transAmt);
        }

        intent.putExtra("MESSAGE", msg);
        Utils.logD("Message : " + msg);

        intent.putExtra("TRANS_ID", "");
        Utils.logD("Transaction Id : " + "");

        intent.putExtra("TRANS_STATUS", status);
        Utils.logD("Transaction Status : " + status);

        intent.putExtra("RRN", rrn);
        Utils.logD("RRN : " + rrn);

        intent.putExtra("BALANCE_AMOUNT", balAmt);

        // The result code depends only on whether the message is valid, not on the status. A
        // response with status true but an empty message is still reported as RESULT_CANCELED.
        setResult(Utils.isValidString(msg) ? RESULT_OK : RESULT_CANCELED, intent);

        // Clearing both responses keeps a later run of this screen from returning a stale result.
        Globals.transactionResponseAeps = null;
        Globals.balanceEnquiryResponse = null;
        finish();
    }

    private void goNext() {
        close();
    }

    /**
     * Checks whether this app's own package holds the named iris recognition permission. Any
     * exception from the check counts as not granted.
     */
    private boolean hasPermission() {
        boolean exists = false;
        try {
            exists = getApplicationContext().getPackageManager().checkPermission("com.sec.enterprise.biometric.permission.IRIS_RECOGNITION", getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
        Utils.logD(">>> hasPermission : " + exists);
        return exists;
    }

    /**
     * Returns false only when it actually showed a dialog. onPostExecute then leaves the activity
     * open instead of closing it. It returns true when there is no pending message, when the
     * activity is finishing, or when building the dialog throws.
     */
    private boolean showErrorDialog() {
        boolean status = true;
        try {
            if(!isFinishing()) {
                if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
                    // A logout-flagged error builds the dialog with its last argument true and
                    // resets isLogout, so the flag applies to one dialog only.
                    if(isLogout){
                        isLogout = false;
                        errDlg = new CustomDialog(this, Globals.lastErrMsg, false,true);
                    }else {
                        errDlg = new CustomDialog(this, Globals.lastErrMsg, false,false);
                    }
                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    // The message is consumed here so the same error is not shown again by a later
                    // call.
                    Globals.lastErrMsg = "";
                    Utils.dismissProgressDialog();
                    status = false;
                    errDlg.show();
                }
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
        return status;
    }

    @Override
    protected void onActivityResult(int  requestCode, int  resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == INFO_REQUEST) {
                String dncVal = data.getStringExtra("DNC");
                String dnrVal=data.getStringExtra("DNR");
                String devInfo = data.getStringExtra(DeviceINFO_KEY);
                String rdServiceXml = data.getStringExtra(RD_SERVICE_INFO);

                // Only the presence of the DNC or DNR extra is tested, not its value. DNC is
                // checked first, so a result carrying both is shown as not connected.
                if (dncVal != null){
                    statusTv.setText(getString(R.string.dev_not_connected));
                }else if(dnrVal!=null){
                    statusTv.setText(getString(R.string.dev_not_registered));
                } else {
                    if (rdServiceXml != null && !rdServiceXml.isEmpty()) {

                        Utils.logD(rdServiceXml);

                        SplitXML splitXML = new SplitXML();
                        rdServiceInfo = splitXML.SplitRDServiceInfo(rdServiceXml);
                        // A parse that yields no RDServiceInfo leaves the status text unchanged
                        // and starts no capture.
                        if (rdServiceInfo == null) {
                            return;
                        }
                        Utils.logD(rdServiceInfo.toString());
                        // Any RD service status other than Ready (compared without case) stops
                        // here with a message on the status view.
                        if (!rdServiceInfo.status.equalsIgnoreCase("Ready")) {
                            statusTv.setText(getString(R.string.dev_not_ready));
                            return;
                        }
                        if (!Utils.isValidString(devInfo)) {
                            statusTv.setText(getString(R.string.dev_info_null));
                            return;
                        }

                        SplitXML spx = new SplitXML();
                        deviceInfo = spx.SplitDeviceInfo(devInfo);

                        Utils.logD(deviceInfo.toString());

                        // The capture options are written to static fields of FormXML before
                        // formCaptureRequestXML is called on this instance. Those values are
                        // shared by any other FormXML use.
                        FormXML formXML = new FormXML();
                        FormXML.fCount =fCount;
                        FormXML.fType =fType;
                        FormXML.format =format;
                        FormXML.posh =fingerpos;
                        FormXML.timeout = timeout;
                        FormXML.wadh =wadh;
                        FormXML.env =env;

                        String pidOptions = formXML.formCaptureRequestXML();

                        // Some scanners need their own fixed capture options
                        String scanner = dataSource.shardPreferences.getValue("SCANNER");
                        // Codes 2, 4, 5, 6, 7 and 8 discard the XML built from the stored options;
                        // any other code keeps it. For example, code 4 always captures one finger
                        // with a 15000 ms timeout and posh UNKNOWN, whatever AUTH_CONSTANT_DATA
                        // says.
                        if(Utils.isValidString(scanner)){

                            Utils.logD(scanner);

                            if(scanner.equalsIgnoreCase("2")){
                                pidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" format=\"0\" timeout=\"10000\" pidVer=\"2.0\" posh=\"LEFT_THUMB\"  /></PidOptions>";

                            }else if(scanner.equalsIgnoreCase("4")){
                                pidOptions = "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" posh=\"UNKNOWN\"  /></PidOptions>";

                            }else if(scanner.equalsIgnoreCase("5") || scanner.equalsIgnoreCase("8")){

                                // Codes 5 and 8 also reset the static FormXML.posh to UNKNOWN,
                                // which stays set for later FormXML use in this process.
                                FormXML.posh = "UNKNOWN";
                                pidOptions = "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"\" pCount=\"0\" pType=\"\" format=\"0\" pidVer=\"2.0\" timeout=\"200\" wadh=\"\" posh=\"UNKNOWN\" /><Demo></Demo><CustOpts><Param name=\"\" value=\"\" /></CustOpts></PidOptions>";

                            }else if(scanner.equalsIgnoreCase("6")){
                                pidOptions = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions><Opts fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"\" pCount=\"0\" pType=\"\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" env=\"P\" wadh=\"\" posh=\"UNKNOWN\"/><Demo/><CustOpts><Param name=\"\" value=\"\"/></CustOpts></PidOptions>";

                            }else if(scanner.equalsIgnoreCase("7")) {
                                pidOptions = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"1\" iType=\"0\" pCount=\"1\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/><Demo></Demo><CustOpts><Param name=\"\" value=\"\"/> <Param name=\"Connection\" value=\"Y\"/></CustOpts></PidOptions>";
                            }
                        }

                        Utils.logD(pidOptions);
                        if(pidOptions != null && !pidOptions.isEmpty()) {
                            Intent i = new Intent();
                            i.setAction(CUSTOM_ACTION_CAPTURE_FINGERPRINT);
                            i.putExtra(PID_OPTIONS, pidOptions);

                            // An implicit capture intent, so whichever RD service app answers the
                            // fingerprint capture action handles it.
                            startActivityForResult(i, CAPTURE_REQUEST);

                        }

                    } else {
                        statusTv.setText(getString(R.string.rd_info_empty));

                    }

                }
            } else if (requestCode == CAPTURE_REQUEST) {
                String pidData = data.getStringExtra(PID_DATA);

                // An empty PID_DATA extra ends with a toast and no post.
                if (Utils.isValidString(pidData)) {
                    Utils.logD(pidData);
                    String pidxml =  statusTv.getText().toString();
                    Boolean b = pidxml != null && pidxml.length() > 0;
                    if (b) pidxml = pidxml + "\n\n" + pidData;
                    SplitXML spx = new SplitXML();
                    CaptureResponse resp = spx.SplitCaptureResponse(pidData);

                    if (resp != null) {
                        Utils.logD(resp.toString());

                        String sesskey = resp.getSessionKey();
                        String hmac = resp.getHmac();
                        String pid = resp.getPiddata();
                        // The session key, HMAC and PID data must all be valid. If any is missing,
                        // the scanner's errInfo is shown on the status view and no transaction
                        // starts.
                        if (Utils.isValidString(sesskey) && Utils.isValidString(hmac) && Utils.isValidString(pid)){
                            //Do Nothing
                        }else {
                            String err = resp.getErrInfo();
                            statusTv.setText(err);
                            return;
                        }

                        if (pidxml != null && pidxml.length() > 0)
                            pidxml = pidxml + "\n\n" + resp.toString();

                        // Device fields from the INFO step replace the ones parsed from the
                        // capture when they are valid. Invalid ones leave the parsed value in
                        // place.
                        if (deviceInfo != null) {
                            String DPID =deviceInfo.getDpId();
                            if(Utils.isValidString(DPID)){
                                resp.setDpID(DPID);
                            }

                            String RDSID =deviceInfo.getRdsId();
                            if(Utils.isValidString(RDSID)){
                                resp.setRdsID(RDSID);
                            }

                            String RDSVER=deviceInfo.getRdsVer();
                            if(Utils.isValidString(RDSVER)){
                                resp.setRdsVer(RDSVER);
                            }

                            String DC=deviceInfo.getDc();
                            if(Utils.isValidString(DC)){
                                resp.setDc(DC);
                            }

                            String mi=deviceInfo.getMi();
                            if(Utils.isValidString(mi)){
                                resp.setMi(mi);
                            }

                            String mc=deviceInfo.getMc();
                            if(Utils.isValidString(mc)){
                                resp.setMc(mc);
                            }
                        }

                        // The response is stored on the Globals model for this type before the
                        // post reads it. A type outside 1 to 4 stores nothing and posts nothing.
                        switch (type) {
                            case 1:
                                Globals.adhaarPayTransactionData.setCaptureResponse(resp);
                                if(!isTransInitialised) {
                                    new TransactionTask().execute(Globals.adhaarPayTransactionData);
                                }
                                break;

                            case 2:
                                Globals.cashWithdrawalDataModel.setCaptureResponse(resp);
                                if(!isTransInitialised) {
                                    new TransactionTask().execute(Globals.cashWithdrawalDataModel);
                                }
                                break;

                            case 3:
                                Globals.cashDepositDataModel.setCaptureResponse(resp);
                                if(!isTransInitialised) {
                                    new TransactionTask().execute(Globals.cashDepositDataModel);
                                }
                                break;

                            case 4:
                                Globals.balanceInquiryDataModel.setCaptureResponse(resp);
                                if(!isTransInitialised) {
                                    new TransactionTask().execute(Globals.balanceInquiryDataModel);
                                }
                                break;

                        }
                    } else {
                        Utils.showSimpleAlert(this, getString(R.string.reinit));
                    }
                } else {
                    Utils.showLongToast(context, getString(R.string.captured_xml_null));
                }

            }else if(requestCode == ACTIVATION_CODE){
                Utils.logD("onActivityResult requestCode : " + requestCode + " / resultCode : " + resultCode);
                if(!hasPermission()) {
                    finish();
                }else{
                    captureIris();
                }
            }else if(requestCode == CAPTURE_IRIS_CODE){

                // Any result other than RESULT_OK is ignored, which leaves the screen open for a
                // retry.
                if(resultCode == Activity.RESULT_OK) {
                    try {
                        String pidData = data.getStringExtra("PID_DATA");
                        Utils.logD(pidData);

                        // The iris PID XML is parsed here with DOM rather than SplitXML. Reading
                        // the first Resp, Data, Skey, Hmac and DeviceInfo elements throws when one
                        // is missing, and the catch below only logs.
                        ByteArrayInputStream is = new ByteArrayInputStream(pidData.getBytes());

                        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                        dbf.setIgnoringComments(true);
                        DocumentBuilder db = dbf.newDocumentBuilder();
                        Document doc = db.parse(is);

                        String errCode = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
                        Utils.logD("Error Code : " + errCode);
                        // Only errCode "0" counts as a capture. Any other code shows the iris
                        // re-init alert.
                        if(errCode.equalsIgnoreCase("0")){
                            String errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
                            String iCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("iCount").getTextContent();
                            String skeyValue = doc.getElementsByTagName("Data").item(0).getTextContent();
                            String sessionKey = doc.getElementsByTagName("Skey").item(0).getTextContent();
                            String ci = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                            String hMac = doc.getElementsByTagName("Hmac").item(0).getTextContent();
                            // This local type holds the Data element's type attribute and hides
                            // the field of the same name inside this block.
                            String type = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();
                            String dpID = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                            String rdId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                            String rdVer = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                            String dc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();

                            NodeList deviceInfo = doc.getElementsByTagName("DeviceInfo");
                            // When mi or mc is missing, the error is logged and the method returns
                            // without a post or an alert.
                            try {
                                String mi = deviceInfo.item(0).getAttributes().getNamedItem("mi").getTextContent();
                                String mc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();

                                CaptureResponse resp = new CaptureResponse();
                                resp.setDc(dc);
                                resp.setPidDatatype(type);
                                resp.setCi(ci);
                                resp.setPiddata(skeyValue);
                                resp.setHmac(hMac);
                                resp.setDpID(dpID);
                                resp.setErrCode(errCode);
                                resp.setiCount(iCount);
                                resp.setRdsID(rdId);
                                resp.setErrInfo(errInfo);
                                resp.setMc(mc);
                                resp.setMi(mi);
                                resp.setSessionKey(sessionKey);
                                resp.setRdsVer(rdVer);
                                // The iris capture is always stored on adhaarPayTransactionData,
                                // whatever type is.
                                Globals.adhaarPayTransactionData.setCaptureResponse(resp);
                            }catch (Exception e){
                                Utils.logE(e.toString());
                                return;
                            }

                            // Posts only when no post is running and the Data text, HMAC and
                            // session key are all valid; otherwise the iris re-init alert is
                            // shown.
                            if(!isTransInitialised && Utils.isValidString(skeyValue) && Utils.isValidString(hMac) && Utils.isValidString(sessionKey)){
                                new TransactionTask().execute(Globals.adhaarPayTransactionData);
                            }else {
                                Utils.showSimpleAlert(this, getString(R.string.reinit_iris));
                            }


                        }else{
                            Utils.showSimpleAlert(this, getString(R.string.reinit_iris));
                        }

                    } catch (Exception e) {
                        Utils.logE(e.toString());
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the capture options, then sends the INFO request whose result drives the rest of the
     * flow in onActivityResult. The retry button calls it again, which restarts from INFO.
     */
    public void CaptureFinger(){
        String value =  dataSource.shardPreferences.getValue("AUTH_CONSTANT_DATA");
        if(Utils.isValidString(value)){
            Utils.logD(value);

            // Stored JSON options are parsed with Gson. Every value but wadh is trimmed.
            AuthConstantData authConstantData = gson.fromJson(value, AuthConstantData.class);
            fCount = authConstantData.getfCount().trim();
            fType =authConstantData.getfType().trim();
            format = authConstantData.getFormat().trim();
            fingerpos = authConstantData.getFingerpos().trim();
            timeout = authConstantData.getTimeout().trim();
            env = authConstantData.getEnv().trim();
            wadh = authConstantData.getWadh();

        }else {
            // With no stored options, the defaults ask for one finger, type 0, format 0, position
            // 1, a 15000 ms timeout and environment P.
            fCount = "1";
            fType = "0";
            format = "0";
            fingerpos = "1";
            timeout = "15000";
            env = "P";
            wadh = "";

        }
        try {
            Intent intent = new Intent();
            intent.setAction(CUSTOM_ACTION_INFO_FINGERPRINT);
            startActivityForResult(intent, INFO_REQUEST);

        }catch (ActivityNotFoundException e){
            Intent i = new Intent(context, ScannerScreen.class);
            startActivity(i);
            finish();

        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fingerprint_screen);
        context = this;
        dataSource = new DataSource(context);

        Intent intent = getIntent();
        // With no intent, the fields keep their initial values: type 0, isIris false, and null
        // strings.
        if(intent != null){
            type = intent.getIntExtra("TYPE", 1);
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            imei = intent.getStringExtra("IMEI");
            isIris = intent.getBooleanExtra("IS_IRIS", false);
            txnId = intent.getStringExtra("TXN_ID");
        }

        scannerTv = (TextView) findViewById(R.id.tv_scanner);
        statusTv = (TextView) findViewById(R.id.tv_status);
        fingerPrintTv = (TextView) findViewById(R.id.tv_finger_print);
        retryBtn = (Button) findViewById(R.id.btn_retry);

        String scanner = "";

        // The label and the capture path both follow isIris: the iris path reads IRIS_SCANNER, the
        // fingerprint path reads SCANNER.
        if(isIris){
            fingerPrintTv.setText(getString(R.string.iris_text));
            scanner = dataSource.shardPreferences.getValue("IRIS_SCANNER");
            if(Utils.isValidString(scanner)){

                // An unknown code still shows the bare selected-scanner text, because scannerText
                // starts with that string.
                String scannerText = getString(R.string.selected_scanner);
                if(scanner.equalsIgnoreCase("101")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.samsung_iris_tab);

                }else if(scanner.equalsIgnoreCase("102")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.biomatiques);

                }

                if(Utils.isValidString(scannerText)){
                    scannerTv.setText(scannerText);

                }
            }

        }else {
            fingerPrintTv.setText(getString(R.string.fp_text));

            scanner = dataSource.shardPreferences.getValue("SCANNER");
            if(Utils.isValidString(scanner)){
                String scannerText = getString(R.string.selected_scanner);

                if(scanner.equalsIgnoreCase("1")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.three_m);

                }else if(scanner.equalsIgnoreCase("2")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.secugen);

                }else if(scanner.equalsIgnoreCase("3")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.precision);

                }else if(scanner.equalsIgnoreCase("4")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.mantra);

                }else if(scanner.equalsIgnoreCase("5")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.morpho);

                }else if(scanner.equalsIgnoreCase("6")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.startek);

                }else if(scanner.equalsIgnoreCase("7")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.evolute_scanner);

                }else if(scanner.equalsIgnoreCase("8")){
                    scannerText = getString(R.string.selected_scanner) + " " + getString(R.string.tatvik);

                }

                if(Utils.isValidString(scannerText)){
                    scannerTv.setText(scannerText);
                }
            }
        }

        if(isIris){

            String irisScanner = dataSource.shardPreferences.getValue("IRIS_SCANNER");
            if(Utils.isValidString(irisScanner)){

                // Iris code 101 without the permission goes to Activation first; onActivityResult
                // resumes with captureIris once the permission is granted.
                if(irisScanner.equalsIgnoreCase("101") && !hasPermission()){
                    Intent i = new Intent(this, Activation.class);
                    startActivityForResult(i, ACTIVATION_CODE);
                }else {
                    captureIris();
                }
            }
        }else {
            CaptureFinger();
        }

        // Retry starts the same capture path again. For fingerprints this goes back to the INFO
        // request, not straight to CAPTURE.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isIris){
                    captureIris();
                }else {
                    CaptureFinger();
                }
            }
        });
    }

    /**
     * Posts the model for the current type off the main thread and leaves its outcome in Globals.
     * It signals errors only through Globals.lastErrMsg, which onPostExecute checks through
     * showErrorDialog.
     */
    class TransactionTask extends AsyncTask<Object, Object, Object>{

        @Override
        protected void onPreExecute() {
            // Set on the main thread before the background work starts, so a capture result that
            // arrives meanwhile will not start a second task.
            isTransInitialised = true;
            // Cleared so that only errors from this post reach the dialog in onPostExecute.
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        protected Object doInBackground(Object... params) {

            try {
                int transType = type;
                String url = "";
                String requestMessage = "";
                switch (transType){
                    case 1:

                        // Type 1 posts to the iris URL or the fingerprint URL depending on how
                        // this screen was opened.
                        if(isIris){
                            url = FingPayUtils.getIrisTransUrl();
                        }else {
                            url= FingPayUtils.getAepsTransactionUrl();
                        }

                        AadhaarPayDataModel adp = (AadhaarPayDataModel) params[0];
                        // When the URL is invalid or the model is null, requestMessage stays empty
                        // and nothing is posted. With no error recorded, close() then reports an
                        // empty message with RESULT_CANCELED.
                        if(!Utils.isValidString(url) || adp == null){
                            break;
                        }
                        requestMessage = gson.toJson(adp);
                        break;

                    case 2:
                        CashWithdrawalDataModel cash = (CashWithdrawalDataModel) params[0];
                        url= FingPayUtils.getCwUrl();
                        if(!Utils.isValidString(url) || cash == null){
                            break;
                        }

                        requestMessage = gson.toJson(cash);
                        break;

                    case 3:
                        CashDepositDataModel cd = (CashDepositDataModel) params[0];
                        url= FingPayUtils.getCdUrl();
                        if(!Utils.isValidString(url) || cd == null){
                            break;
                        }

                        requestMessage = gson.toJson(cd);
                        break;

                    case 4:
                        BalanceInquiryDataModel bi = (BalanceInquiryDataModel) params[0];
                        url= FingPayUtils.getBeUrl();
                        if(!Utils.isValidString(url) || bi== null){
                            break;
                        }

                        requestMessage = gson.toJson(bi);
                        break;

                }

                if(Utils.isValidString(requestMessage)){

                    Utils.logD(requestMessage);
                    // The response class has to match type: type 4 is read as a
                    // BalanceEnquiryResponse and every other type as a TransactionResponse.
                    if(type == 4){
                        BalanceEnquiryResponse balanceEnquiryResponse = (BalanceEnquiryResponse) HttpRequest.postTransactionData(url, requestMessage, context, BalanceEnquiryResponse.class, superMerchId);

                        if(balanceEnquiryResponse != null){
                            Utils.logD(balanceEnquiryResponse.toString());
                            // Status code 10006 is not stored as a result. Its message becomes the
                            // error and isLogout is set, so the dialog is built with its logout
                            // flag and the activity stays open.
                            if(balanceEnquiryResponse.getStatusCode() != 10006L){
                                Globals.balanceEnquiryResponse = balanceEnquiryResponse;
                            }else {
                                isLogout = true;
                                Globals.lastErrMsg = balanceEnquiryResponse.getMessage();
                            }
                        }else {
                            // A null response leaves an error message, so onPostExecute shows the
                            // dialog instead of closing.
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }

                    }else {
                        TransactionResponse transactionResponse = (TransactionResponse) HttpRequest.postTransactionData(url, requestMessage, context, TransactionResponse.class, superMerchId);
                        if(transactionResponse != null){
                            Utils.logD(transactionResponse.toString());
                            if(transactionResponse.getStatusCode() != 10006L){
                                Globals.transactionResponseAeps = transactionResponse;
                            }else {
                                isLogout = true;
                                Globals.lastErrMsg = transactionResponse.getMessage();
                            }
                        }else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            }catch (Exception e){
                // An exception only writes its text when no message has been recorded yet, so a
                // message set earlier in this run is kept.
                if(!Utils.isValidString(Globals.lastErrMsg)){
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Cleared first so that a retry after an error dialog can post again.
            isTransInitialised = false;
            // Capture responses are dropped from the shared models so a biometric capture is not
            // sent a second time.
            if(Globals.adhaarPayTransactionData != null)
                Globals.adhaarPayTransactionData.setCaptureResponse(null);

            if(Globals.cashWithdrawalDataModel != null)
                Globals.cashWithdrawalDataModel.setCaptureResponse(null);

            if(Globals.balanceInquiryDataModel != null)
                Globals.balanceInquiryDataModel.setCaptureResponse(null);

            // True means no error dialog was shown: the progress dialog is dismissed, the shared
            // models are released, and close() returns the stored response.
            if(showErrorDialog()){

                try {
                    Utils.dismissProgressDialog();
                }catch (Exception e){
                    Utils.logE(e.toString());
                }

                Globals.adhaarPayTransactionData = null;
                Globals.cashWithdrawalDataModel = null;
                Globals.balanceInquiryDataModel = null;
                goNext();
            }

            super.onPostExecute(o);
        }
    }
}
