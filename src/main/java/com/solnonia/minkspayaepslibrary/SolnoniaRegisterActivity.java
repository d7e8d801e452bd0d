/*
 * Runs an agent onboarding and transaction flow: it gathers a device id and a GPS position, asks
 * the agent server for the agent's approval status, and then shows a two-page registration pager,
 * hands off to a transaction screen, or moves to a status screen. onCreate reads the caller's
 * extras, and once permissions, device id and location are in place, validateAndProceed calls
 * fetchAgentStatus. An approved agent leads to createTxnReqId, which starts HomeScreen for result
 * with request code 1. onActivityResult then calls checkTransactionStatus or
 * reportFailedTransaction, and each of those sets a RESULT_OK intent carrying the transaction
 * details plus callback_status and callback_message before finishing. Each server call goes
 * through the shared Volley queue with the developer key and pass as headers.
 */
package com.solnonia.minkspayaepslibrary;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selbetix.fingpay.HomeScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the two registration fragments' submit and back events through the listener interfaces
 * it implements; those events move the pager between its two pages and, after the KYC page,
 * trigger a fresh agent status check.
 */
public class SolnoniaRegisterActivity extends AppCompatActivity implements PersonalDetailsFragment.PersonalDetailsListener, KycFragment.KycListener {
    /**
     * The progress bar, the error text and the pager are toggled together by every network method,
     * so that at any time the screen shows the spinner, a server or parse error, or the
     * registration pages.
     */
    ProgressBar progressBar;
    TextView errorMessage;
    /**
     * All five values come from intent extras in onCreate and are checked for emptiness (the
     * mobile number for validity) by validateAndProceed before any request is sent; txnReqId goes
     * into every request body and partnerAgentId into the agent lookup path.
     */
    String developerKey, developerPass, retailerMobileNumber, partnerAgentId, txnReqId;
    /**
     * A value of 0.0 in either coordinate is treated as "no fix" by checkGpsLocation and
     * onSubmitSuccess, so a caller-supplied position is only trusted when both numbers are
     * non-zero.
     */
    protected double latitude;
    protected double longitude;
    /**
     * Stays empty until createTxnReqId gets a successful response; reportFailedTransaction sends
     * whatever this holds as aeps_txn_id.
     */
    String aepsTxnId = "";
    /**
     * Holds the result of the last checkGpsLocation call; validateAndProceed does nothing while it
     * is false.
     */
    boolean gpsEnabled = false;
    /**
     * Empty means the device id is not known yet; it is filled from the "imei" extra or from
     * getDeviceImei, and onCreate turns a missing extra into "" so the isEmpty checks can run.
     */
    public String imei = "";
    /**
     * Hidden until the agent status response shows that registration or an update is needed; its
     * adapter is attached in validateAndProceed.
     */
    private NonSwipeableViewPager viewPager;
    private RegisterPagerAdapter pagerAdapter;
    /**
     * amount and udd default to "" when the caller leaves out their extras; both go into the
     * create request, and amount is also handed to HomeScreen.
     */
    String amount = "";
    String udd = "";
    /**
     * Filled from the "type" extra; only 2 and 4 are mapped to a txnType text, and the raw number
     * is passed to HomeScreen as TYPE.
     */
    int transType;
    boolean amountEditable=false;
    String txnType = "";
    /** Base of the agent server's URLs; a test points it at a local server. */
    public static String baseUrl = "https://prod-mt-api.solnonia.com/";

    /**
     * Returns true only when both location and phone-state permissions are already granted;
     * otherwise it asks just for the missing ones under request code 12 and returns false, leaving
     * onRequestPermissionsResult to continue the flow. Example: location granted, phone state not,
     * so the dialog asks only for phone state.
     */
    private boolean checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(SolnoniaRegisterActivity.this, ACCESS_FINE_LOCATION);
        int permissionReadPhoneState = ContextCompat.checkSelfPermission(SolnoniaRegisterActivity.this, Manifest.permission.READ_PHONE_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(ACCESS_FINE_LOCATION);
        }
        if (permissionReadPhoneState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(SolnoniaRegisterActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 12);
            return false;
        }
        return true;
    }

    /**
     * Asks the server to create a transaction for this request id and, on success, stores the
     * returned aeps_txn_id and launches HomeScreen with the merchant credentials from the
     * response, the caller's amount, the device id and the location.
     */
    private void createTxnReqId() {

        // While the request is in flight only the spinner shows; the pager is hidden so the agent
        // cannot submit registration pages at the same time.
        progressBar.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        String url = baseUrl + "api/v1/aeps/sdk/create_txn_req_id";

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("txn_req_id", txnReqId);
            jsonBody.put("partner_agent_id", partnerAgentId);
            jsonBody.put("udd", udd);
            jsonBody.put("amount", amount);
            jsonBody.put("txn_type", txnType);
            jsonBody.put("handler_id", "5");
        } catch (JSONException e) {

        }

        // Volley calls these listeners on the main thread after the request finishes, which is why
        // they can touch the views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {

                    try {
                        // a "status" field, when present, decides over the "error" flag
                        boolean error = false;
                        if (response.has("error"))
                            error = response.getBoolean("error");

                        if (response.has("status")) {
                            error = response.getString("status").equalsIgnoreCase("fail");
                        }

                        // A failure shows the server's message; if the response has no "message"
                        // key, getString throws and the catch below shows the exception text
                        // instead.
                        if (error) {
                            progressBar.setVisibility(View.GONE);
                            errorMessage.setVisibility(View.VISIBLE);
                            String message = response.getString("message");
                            errorMessage.setText(message);
                            return;
                        } else {
                            // Any missing key in data or data.auth throws JSONException, so a
                            // partial success response ends in the error text rather than in a
                            // launch with blank credentials.
                            JSONObject data = response.getJSONObject("data");
                            String aepsTxnId = data.getString("aeps_txn_id");
                            SolnoniaRegisterActivity.this.aepsTxnId = aepsTxnId;

                            JSONObject auth = data.getJSONObject("auth");
                            String merchantUsername = auth.getString("merchant_username");
                            String merchantPin = auth.getString("merchant_pin");
                            String superMerchantId = auth.getString("super_merchant_id");


                            Toast.makeText(SolnoniaRegisterActivity.this,merchantUsername+" "+amount+" "+amountEditable+" "+aepsTxnId+" "+superMerchantId+" "+retailerMobileNumber+" "+imei
                            +" "+latitude+" "+longitude+" "+transType+" 1",Toast.LENGTH_SHORT).show();
                            ErrorMessageHelper.initialize(getApplicationContext());

                            // Request code 1 is the one onActivityResult matches to read the
                            // transaction outcome back from HomeScreen.
                            Intent intent = new Intent(SolnoniaRegisterActivity.this, HomeScreen.class);
                            intent.putExtra("MERCHANT_USERID", merchantUsername.trim());//Merchant username
                            intent.putExtra("MERCHANT_PASSWORD", merchantPin.trim()); //Merchant Password
                            intent.putExtra("AMOUNT", amount.trim());  //Amount
                            intent.putExtra("REMARKS", "");  //Transaction Remarks
                            intent.putExtra("AADHAAR_NUMBER", "");  //Aadhaar Number
                            intent.putExtra("MOBILE_NUMBER", "");  //Customer Mobile Number
                            intent.putExtra("AMOUNT_EDITABLE", amountEditable);  // Flag to make amount field editable=true or non editable=false
                            intent.putExtra("TXN_ID", aepsTxnId.trim());  //Transaction ID(aeps_txn_id)
                            intent.putExtra("SUPER_MERCHANTID", superMerchantId.trim());  //super_merchant_id
                            intent.putExtra("SUB_MERCHANTID", retailerMobileNumber.trim());  //sub_merchant_id
                            intent.putExtra("IMEI", imei.trim()); //Device IMEI
                            intent.putExtra("LATITUDE", latitude);//latitude
                            intent.putExtra("LONGITUDE", longitude);  //longitude
                            intent.putExtra("TYPE", transType);  //2-cash withdrawal 4-balance enquiry
                            startActivityForResult(intent, 1);
                            return;
                        }
                    } catch (JSONException e) {
                        // Reached when the response lacks an expected key or has one of the wrong
                        // type; the exception message becomes the visible error.
                        progressBar.setVisibility(View.GONE);
                        errorMessage.setVisibility(View.VISIBLE);
                        String message = e.getMessage();
                        errorMessage.setText(message);
                        return;
                    }


                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The helper turns the VolleyError (timeout, no connection, HTTP error) into
                // display text; the pager stays hidden from the start of the call.
                String errorMsg = ErrorMessageHelper.getErrorMessage(error);
                progressBar.setVisibility(View.GONE);
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(errorMsg);
            }
        }) {

            // Overrides Volley's header map so the developer credentials travel as headers on this
            // request rather than in the JSON body.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("developer_key", developerKey);
                params.put("developer_pass", developerPass);
                return params;
            }
        };

        // 40,000 ms timeout with zero retries, so there is exactly one attempt and a timeout goes
        // straight to the error listener.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(SolnoniaRegisterActivity.this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Looks up the agent by partnerAgentId and routes on the result: an unknown agent or a pending
     * or rejected application shows the registration pager, an approved one goes on to
     * createTxnReqId, and one under processing moves to the status screen.
     */
    private void fetchAgentStatus() {
        progressBar.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        // The agent id is part of the URL path; the same id and the request id are also put in the
        // JSON body below.
        String url = baseUrl + "api/v1/aeps/sdk/agent/" + partnerAgentId;

        final JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("txn_req_id", txnReqId);
            jsonBody.put("partner_agent_id", partnerAgentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {

                    try {
                        // Same error rule as createTxnReqId: a "status" of "fail" (any case) marks
                        // failure and any other status clears an "error": true flag.
                        boolean error = false;
                        if (response.has("error"))
                            error = response.getBoolean("error");

                        if (response.has("status")) {
                            error = response.getString("status").equalsIgnoreCase("fail");
                        }

                        if (error) {
                            String message = response.getString("message");

                            // "Agent not Found" (compared ignoring case) is not shown as an error;
                            // it puts the session into "register" mode and reveals the empty pager
                            // so a new agent can sign up.
                            if (message.equalsIgnoreCase("Agent not Found")) {
                                SessionManager.getInstance(getApplicationContext()).setMode("register");
                                progressBar.setVisibility(View.GONE);
                                errorMessage.setVisibility(View.GONE);
                                viewPager.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Every other failure message is shown as text with both the pager and
                            // spinner hidden.
                            progressBar.setVisibility(View.GONE);
                            viewPager.setVisibility(View.GONE);
                            errorMessage.setVisibility(View.VISIBLE);
                            errorMessage.setText(message);
                            return;
                        } else {
                            String message = response.getString("message");
                            // A non-failing response is acted on only when its message is
                            // "Success" (any case); any other message returns with the views as
                            // they were.
                            if (message.equalsIgnoreCase("Success")) {
                                JSONObject data = response.getJSONObject("data");
                                // org.json's getString turns a JSON null into the text "null",
                                // which is why the pending test below also matches that literal
                                // word.
                                String fingPayStatus = data.getString("fingpay_aeps_approval_status");


                                // Pending, empty or "null" approval status: the server's personal
                                // and KYC record is copied into SessionManager so the pager can be
                                // shown for an update.
                                if (fingPayStatus.equalsIgnoreCase("PENDING") || MinksUtils.isEmpty(fingPayStatus) || "null".equalsIgnoreCase(fingPayStatus)) {
                                    String aId = data.getString("agent_id");
                                    String panNo = data.getString("pan_no");
                                    String panImage = data.getString("pan_image");
                                    String dlNo = data.getString("driving_license_no");
                                    String dlImage = data.getString("driving_license_image");
                                    String adharNo = data.getString("aadhar_card_no");
                                    String adharImage = data.getString("aadhar_card_img");
                                    String adharImage2 = data.getString("aadhar_card_img_backside");
                                    String aepsApprovalRemark = data.getString("aeps_approval_remark");

                                    String customerName = data.getString("name");
                                    // Replaces each pair of spaces with one space. Example: "A  B"
                                    // (two spaces) becomes "A B", while three spaces in a row
                                    // become two.
                                    customerName = customerName.replaceAll("  "," ");

                                    String email = data.getString("email_id");
                                    String dob = data.getString("dob");
                                    String residentialDistrict = data.getString("district");
                                    String residentialArea = data.getString("area");
                                    String residentialCity = data.getString("city");
                                    // The state name and id stay "" and 0 when state_details is
                                    // missing or null.
                                    String stateName = "";
                                    int stateId = 0;
                                    String pincode = data.getString("shop_pin_code");
                                    String shopDistrict = data.getString("shop_district");
                                    String shopCity = data.getString("shop_city");
                                    String shopArea = data.getString("shop_area");
                                    String shopAddress = data.getString("shop_address");
                                    String residentialAddress = data.getString("address");
                                    String residentialPincode = data.getString("pin_code");
                                    String alternateMobile = data.getString("alternate_mobile_no");
                                    String shopName = data.getString("company_name");

                                    customerName.split(" ");

                                    String shopStateName = "";
                                    int shopStateId = 0;
                                    // Both state objects are optional; has and isNull are checked
                                    // first because getJSONObject throws on a missing key or a
                                    // JSON null value.
                                    JSONObject stateDetails = null;
                                    if (data.has("shop_state_details") && !data.isNull("shop_state_details"))
                                        stateDetails = data.getJSONObject("shop_state_details");
                                    if (stateDetails != null) {
                                        shopStateName = stateDetails.getString("name");
                                        shopStateId = stateDetails.getInt("id");
                                    }
                                    // Reset before the residential lookup so a missing
                                    // state_details does not reuse the shop state object.
                                    stateDetails = null;
                                    if (data.has("state_details") && !data.isNull("state_details"))
                                        stateDetails = data.getJSONObject("state_details");
                                    if (stateDetails != null) {
                                        stateName = stateDetails.getString("name");
                                        stateId = stateDetails.getInt("id");
                                    }

                                    // The personal record is saved with the literal "update" as
                                    // its first argument, followed by the agent's residential and
                                    // shop fields, the retailer mobile number, the partner agent
                                    // id and the approval status.
                                    boolean personalSaved = SessionManager.getInstance(getApplicationContext()).savePersonalDetails("update", customerName, email, dob, residentialAddress, residentialArea, residentialCity, residentialDistrict, stateId, residentialPincode, shopName, alternateMobile, shopAddress, shopArea, shopCity, shopStateId, shopDistrict, pincode, shopStateName, stateName, retailerMobileNumber, partnerAgentId, fingPayStatus);
                                    boolean kycSaved = SessionManager.getInstance(getApplicationContext()).saveKycDetails(aId, "", panNo, panImage, adharNo, adharImage, dlNo, dlImage, aepsApprovalRemark, adharImage2);

                                    // The pager is revealed only when both saves report success;
                                    // otherwise a toast is shown and the spinner stays as it is.
                                    if (personalSaved && kycSaved) {
                                        progressBar.setVisibility(View.GONE);
                                        errorMessage.setVisibility(View.GONE);
                                        viewPager.setVisibility(View.VISIBLE);
                                    } else {
                                        Toast.makeText(SolnoniaRegisterActivity.this, "unable to save data", Toast.LENGTH_LONG).show();
                                    }
                                    return;
                                } else if (fingPayStatus.equalsIgnoreCase("APPROVED")) {
                                    // createTxnReqId sets the views itself and continues to the
                                    // transaction screen.
                                    createTxnReqId();
                                } else if (fingPayStatus.equalsIgnoreCase("REJECTED")) {
                                    String aId = "";
                                    String panNo = "";
                                    String panImage = "";
                                    String dlNo = "";
                                    String dlImage = "";
                                    String adharNo = "";
                                    String adharImage = "";
                                    String adharImage2 = "";
                                    String aepsApprovalRemark = "";

                                    String customerName = "";
                                    String email = "";
                                    String dob = "";
                                    String residentialDistrict = "";
                                    String residentialArea = "";
                                    String residentialCity = "";
                                    String stateName = "";
                                    String pincode = "";
                                    String shopDistrict = "";
                                    String shopCity = "";
                                    String shopArea = "";
                                    String shopAddress = "";
                                    String residentialAddress = "";
                                    String residentialPincode = "";
                                    String alternateMobile = "";
                                    String shopName = "";

                                    int stateId = 0;
                                    int shopStateId = 0;

                                    Toast.makeText(SolnoniaRegisterActivity.this, "Your Application is Rejected , Kindly Update the Valid Data.", Toast.LENGTH_LONG).show();
                                    // data2 is the same "data" object read earlier in this branch,
                                    // fetched again from the response.
                                    JSONObject data2 = response.getJSONObject("data");
                                    aId = data2.getString(("agent_id"));
                                    panNo = data2.getString(("pan_no"));
                                    panImage = data2.getString(("pan_image"));
                                    dlNo = data2.getString(("driving_license_no"));
                                    dlImage = data2.getString(("driving_license_image"));
                                    adharNo = data2.getString(("aadhar_card_no"));
                                    adharImage = data2.getString(("aadhar_card_img"));
                                    adharImage2 = data2.getString(("aadhar_card_img_backside"));
                                    aepsApprovalRemark = (data2.getString(("aeps_approval_remark")));

                                    customerName = data2.getString(("name"));
                                    email = data2.getString(("email_id"));
                                    dob = data2.getString(("dob"));
                                    residentialDistrict = data2.getString(("district"));
                                    residentialArea = data2.getString(("area"));
                                    residentialCity = data2.getString(("city"));
                                    pincode = data2.getString(("shop_pin_code"));
                                    shopDistrict = data2.getString(("shop_district"));
                                    shopCity = data2.getString(("shop_city"));
                                    shopArea = data2.getString(("shop_area"));
                                    shopAddress = data2.getString(("shop_address"));
                                    residentialAddress = data2.getString(("address"));
                                    residentialPincode = data2.getString(("pin_code"));
                                    alternateMobile = data2.getString(("alternate_mobile_no"));
                                    shopName = data2.getString(("company_name"));

                                    // Example: "A B C" splits into three words and is saved as "A
                                    // B", while "A" alone is kept as "A".
                                    String[] names = customerName.split(" ");
                                    // keep only the first two words of the name; a single word is used as is
                                    String fullName = names.length > 1 ? names[0] + " " + names[1] : customerName;

                                    String shopStateName = "";
                                    shopStateId = 0;
                                    JSONObject stateDetails = null;
                                    if (data2.has("shop_state_details") && !data2.isNull("shop_state_details"))
                                        stateDetails = data2.getJSONObject("shop_state_details");
                                    if (stateDetails != null) {
                                        shopStateName = stateDetails.getString("name");
                                        shopStateId = stateDetails.getInt("id");
                                    }
                                    stateDetails = null;
                                    if (data2.has("state_details") && !data2.isNull("state_details"))
                                        stateDetails = data2.getJSONObject("state_details");
                                    if (stateDetails != null) {
                                        stateName = stateDetails.getString("name");
                                        stateId = stateDetails.getInt("id");
                                    }

                                    // Unlike the pending branch, this save passes the two-word
                                    // fullName instead of the whole name.
                                    boolean personalSaved = SessionManager.getInstance(getApplicationContext()).savePersonalDetails("update", fullName, email, dob, residentialAddress, residentialArea, residentialCity, residentialDistrict, stateId, residentialPincode, shopName, alternateMobile, shopAddress, shopArea, shopCity, shopStateId, shopDistrict, pincode, shopStateName, stateName, retailerMobileNumber, partnerAgentId, fingPayStatus);
                                    boolean kycSaved = SessionManager.getInstance(getApplicationContext()).saveKycDetails(aId, "", panNo, panImage, adharNo, adharImage, dlNo, dlImage, aepsApprovalRemark, adharImage2);
                                    if (personalSaved && kycSaved) {
                                        viewPager.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                        errorMessage.setVisibility(View.GONE);
                                    } else {
                                        Toast.makeText(SolnoniaRegisterActivity.this, "unable to save data", Toast.LENGTH_LONG).show();
                                    }
                                } else if (fingPayStatus.equalsIgnoreCase("PROCESSING")) {
                                    Intent i = new Intent(SolnoniaRegisterActivity.this, SolnoniaStatusActivity.class);
                                    startActivity(i);
                                    finish();
                                } else {
                                    // Any other approval status only shows a toast; no view is
                                    // changed.
                                    Toast.makeText(SolnoniaRegisterActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                                }
                            }
                            return;
                        }


                    } catch (JSONException e) {
                        // A missing or mistyped key anywhere in the status response lands here and
                        // is shown as the error text.
                        progressBar.setVisibility(View.GONE);
                        viewPager.setVisibility(View.GONE);
                        errorMessage.setVisibility(View.VISIBLE);
                        String message = e.getMessage();
                        errorMessage.setText(message);
                        return;
                    }


                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached after the retries below are used up or on a non-retryable failure; the
                // helper's text is shown and the pager is hidden.
                String errorMsg = ErrorMessageHelper.getErrorMessage(error);
                progressBar.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(errorMsg);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("developer_key", developerKey);
                params.put("developer_pass", developerPass);
                return params;
            }
        };

        // Two retries on top of the first attempt; with Volley's default backoff multiplier of 1
        // the timeout doubles each time, so the attempts wait 40 s, 80 s and 160 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(SolnoniaRegisterActivity.this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Asks the server for the status of a successful withdrawal and returns the outcome to the
     * caller. HomeScreen's values are packed into a RESULT_OK intent in every outcome, including
     * errors, so the caller must read callback_status to tell them apart; transType here is the
     * label text and hides the int field of the same name.
     */
    private void checkTransactionStatus(final String message, final String bankRrn, final String transType, final double balAmount, final boolean status, final double transAmount) {
        progressBar.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        // The request id goes into the query string and is also put into the JSON body below.
        String url = baseUrl + "api/v1/aeps/transactionStatus?txn_req_id=" + txnReqId;

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("txn_req_id", txnReqId);
            jsonBody.put("partner_agent_id", partnerAgentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {

                    try {
                        boolean error = false;
                        if (response.has("error"))
                            error = response.getBoolean("error");

                        // Keeps the server's raw "status" text to hand back; with no "status" key
                        // it stays "", so a response of {"error": false} returns callback_status
                        // "" and callback_message "success".
                        String callbackStatus = "";

                        if (response.has("status")) {
                            callbackStatus = response.getString("status");
                            error = callbackStatus.equalsIgnoreCase("fail");
                        }

                        // A failing status is reported as callback_status "fail" with the server's
                        // own message.
                        if (error) {
                            String callbackMessage = response.getString("message");
                            progressBar.setVisibility(View.GONE);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("callback_status", "fail");
                            returnIntent.putExtra("callback_message", callbackMessage);
                            returnIntent.putExtra("message", message);
                            returnIntent.putExtra("status", status);
                            returnIntent.putExtra("transType", transType);
                            returnIntent.putExtra("bankRrn", bankRrn);
                            returnIntent.putExtra("balAmount", balAmount);
                            returnIntent.putExtra("transAmount", transAmount);
                            setResult(Activity.RESULT_OK, returnIntent);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("callback_status", callbackStatus);
                            returnIntent.putExtra("callback_message", "success");
                            returnIntent.putExtra("message", message);
                            returnIntent.putExtra("status", status);
                            returnIntent.putExtra("transType", transType);
                            returnIntent.putExtra("bankRrn", bankRrn);
                            returnIntent.putExtra("balAmount", balAmount);
                            returnIntent.putExtra("transAmount", transAmount);
                            setResult(Activity.RESULT_OK, returnIntent);
                        }

                        // setResult must come before finish so the caller receives this intent;
                        // the progress bar is hidden in each branch first.
                        finish();
                    } catch (JSONException e) {
                        // A malformed response is reported as a failure with the parse exception's
                        // message as callback_message.
                        progressBar.setVisibility(View.GONE);
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("callback_status", "fail");
                        returnIntent.putExtra("callback_message", e.getMessage());
                        returnIntent.putExtra("message", message);
                        returnIntent.putExtra("status", status);
                        returnIntent.putExtra("transType", transType);
                        returnIntent.putExtra("bankRrn", bankRrn);
                        returnIntent.putExtra("balAmount", balAmount);
                        returnIntent.putExtra("transAmount", transAmount);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure is also returned as RESULT_OK with callback_status
                // "fail"; the error text comes from the helper.
                progressBar.setVisibility(View.GONE);
                String errorMsg = ErrorMessageHelper.getErrorMessage(error);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("callback_status", "fail");
                returnIntent.putExtra("callback_message", errorMsg);
                returnIntent.putExtra("message", message);
                returnIntent.putExtra("status", status);
                returnIntent.putExtra("transType", transType);
                returnIntent.putExtra("bankRrn", bankRrn);
                returnIntent.putExtra("balAmount", balAmount);
                returnIntent.putExtra("transAmount", transAmount);
                setResult(Activity.RESULT_OK, returnIntent);

                finish();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("developer_key", developerKey);
                params.put("developer_pass", developerPass);
                return params;
            }
        };

        // Same retry schedule as the agent lookup: three attempts with timeouts of 40 s, 80 s and
        // 160 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(SolnoniaRegisterActivity.this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Posts a transaction failure for this request id and aeps_txn_id, then returns to the caller
     * with the same extras and callback rules as checkTransactionStatus. onActivityResult calls it
     * for failed withdrawals and for every balance enquiry that comes back with a message.
     */
    private void reportFailedTransaction(final String message, final String bankRrn, final String transType, final double balAmount, final boolean status, final double transAmount) {
        progressBar.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        String url = baseUrl + "api/v1/aeps/sdk/fail_txn";

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("txn_req_id", txnReqId);
            jsonBody.put("aeps_txn_id", aepsTxnId);
            // The label decides the body: a balance enquiry sends amount "0" as text and a fixed
            // remark, while a withdrawal sends the double amount and HomeScreen's message as the
            // remark. Example: a failed withdrawal of 500.0 sends amount 500.0 with that message.
            if ("Balance Enquiry".equalsIgnoreCase(transType)) {
                jsonBody.put("amount", "0");
                jsonBody.put("remark", "Balance Enquiry");
            } else {
                jsonBody.put("amount", transAmount);
                jsonBody.put("remark", message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The spinner is hidden before parsing, so it is off in every branch of this
                // listener, including a null response.
                progressBar.setVisibility(View.GONE);
                if (response != null) {

                    try {
                        boolean error = false;
                        if (response.has("error"))
                            error = response.getBoolean("error");

                        String callbackStatus = "";

                        if (response.has("status")) {
                            callbackStatus = response.getString("status");
                            error = callbackStatus.equalsIgnoreCase("fail");
                        }

                        // A "fail" status returns callback_status "fail" with the server's
                        // message; any other status is passed back as is with callback_message
                        // "success".
                        if (error) {
                            String callbackMessage = response.getString("message");
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("callback_status", "fail");
                            returnIntent.putExtra("callback_message", callbackMessage);
                            returnIntent.putExtra("message", message);
                            returnIntent.putExtra("status", status);
                            returnIntent.putExtra("transType", transType);
                            returnIntent.putExtra("bankRrn", bankRrn);
                            returnIntent.putExtra("balAmount", balAmount);
                            returnIntent.putExtra("transAmount", transAmount);
                            setResult(Activity.RESULT_OK, returnIntent);
                        } else {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("callback_status", callbackStatus);
                            returnIntent.putExtra("callback_message", "success");
                            returnIntent.putExtra("message", message);
                            returnIntent.putExtra("status", status);
                            returnIntent.putExtra("transType", transType);
                            returnIntent.putExtra("bankRrn", bankRrn);
                            returnIntent.putExtra("balAmount", balAmount);
                            returnIntent.putExtra("transAmount", transAmount);
                            setResult(Activity.RESULT_OK, returnIntent);
                        }

                        finish();
                    } catch (JSONException e) {
                        // A parse error still finishes the activity, with the exception message as
                        // callback_message.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("callback_status", "fail");
                        returnIntent.putExtra("callback_message", e.getMessage());
                        returnIntent.putExtra("message", message);
                        returnIntent.putExtra("status", status);
                        returnIntent.putExtra("transType", transType);
                        returnIntent.putExtra("bankRrn", bankRrn);
                        returnIntent.putExtra("balAmount", balAmount);
                        returnIntent.putExtra("transAmount", transAmount);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures take the same return path as a failed report, with the helper's
                // error text.
                progressBar.setVisibility(View.GONE);
                String errorMsg = ErrorMessageHelper.getErrorMessage(error);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("callback_status", "fail");
                returnIntent.putExtra("callback_message", errorMsg);
                returnIntent.putExtra("message", message);
                returnIntent.putExtra("status", status);
                returnIntent.putExtra("transType", transType);
                returnIntent.putExtra("bankRrn", bankRrn);
                returnIntent.putExtra("balAmount", balAmount);
                returnIntent.putExtra("transAmount", transAmount);
                setResult(Activity.RESULT_OK, returnIntent);

                finish();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("developer_key", developerKey);
                params.put("developer_pass", developerPass);
                return params;
            }
        };

        // Three attempts in all, waiting 40 s, 80 s and then 160 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleyRequestManager.getInstance(SolnoniaRegisterActivity.this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Returns the caller's imei when one was given. Otherwise, below API 29 it uses the telephony
     * device id, falling back to ANDROID_ID when that is empty; from API 29 on it returns a new
     * random UUID on each call. It returns null when the phone-state permission is still missing.
     */
    public String getDeviceImei() {
        String deviceId = "";
        if (imei.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            // The random UUID set just above is the result on API 29 and later, since this block
            // is skipped there.
            if (Build.VERSION.SDK_INT < 29) {

                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(SolnoniaRegisterActivity.this.TELEPHONY_SERVICE);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // the permission result handler reads the id again once granted
                    checkPermissions();
                    return null;
                } else {
                    deviceId = telephonyManager.getDeviceId();
                    // An empty device id from the telephony service is replaced by the secure
                    // ANDROID_ID setting.
                    boolean validId = ErrorMessageHelper.isNotEmpty(deviceId);
                    if (!validId) {
                        deviceId = Settings.Secure.getString(SolnoniaRegisterActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                }
            }
        } else {
            deviceId = imei;
        }

        return deviceId;
    }

    /**
     * Returns true at once when both coordinates are non-zero. Otherwise it asks GPSTracker: if a
     * location can be had, its values are stored and true is returned; if not, a dialog offers the
     * location settings screen and false is returned. Example: latitude 12.9 with longitude 0.0
     * still goes to the tracker.
     */
    public boolean checkGpsLocation() {
        if (latitude != 0.0 && longitude != 0.0) {
            return true;
        } else {
            GPSTracker gpsTracker = new GPSTracker(this);
            if (gpsTracker.getCanGetLocation()) {
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(SolnoniaRegisterActivity.this);
                builder.setTitle("GPS is settings");
                builder.setMessage("Turn on your GPS to find nearby helpers");
                builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();

                return false;
            }
        }
        return true;
    }

    /**
     * Goes on only when a device id and a location are both in place; then it checks the five
     * required inputs and starts the agent lookup, or shows a toast and finishes when any of them
     * fails.
     */
    public void validateAndProceed() {
        if (!imei.isEmpty()) {

            if (gpsEnabled) {
                // Each later check can only turn error to true, never back, so one bad field is
                // enough. Example: a valid key and mobile but an empty txnReqId ends with error
                // true.
                boolean error = MinksUtils.isEmpty(developerKey);
                error = MinksUtils.isInvalidMobile(retailerMobileNumber) ? true : error;
                error = MinksUtils.isEmpty(developerPass) ? true : error;
                error = MinksUtils.isEmpty(partnerAgentId) ? true : error;
                error = MinksUtils.isEmpty(txnReqId) ? true : error;

                if (!error) {
                    fetchAgentStatus();
                } else {
                    Toast.makeText(getApplicationContext(), "Kindly Pass Required Fields", Toast.LENGTH_SHORT).show();
                    finish();
                }

                // The lookup above is asynchronous and its response arrives later on the main
                // thread, so the pager already has this adapter when a response reveals it.
                pagerAdapter = new RegisterPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solnonia_register);

        retailerMobileNumber = getIntent().getStringExtra("retailer_mobile_number");
        developerKey = getIntent().getStringExtra("developer_key");
        developerPass = getIntent().getStringExtra("developer_pass");
        partnerAgentId = getIntent().getStringExtra("partner_agent_id");
        txnReqId = getIntent().getStringExtra("txn_req_id");

        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        // A missing imei extra becomes "" so the isEmpty checks below and in validateAndProceed
        // can run.
        imei = getIntent().getStringExtra("imei");
        if (imei == null)
            imei = "";

        if (getIntent().hasExtra("udd"))
            udd = getIntent().getStringExtra("udd");

        if (getIntent().hasExtra("amount"))
            amount = getIntent().getStringExtra("amount");
        amountEditable = getIntent().getBooleanExtra("amount_editable", false);

        // A "type" of 2 maps to WITHDRAWAL and 4 to BALANCE_ENQUIRY; any other value leaves
        // txnType as "". Without the extra, transType stays 0.
        if (getIntent().hasExtra("type")){
            transType = getIntent().getIntExtra("type",4);
            if(transType==2){
                txnType = "WITHDRAWAL";
            }else if(transType==4){
                txnType = "BALANCE_ENQUIRY";
            }
        }

        // The action bar title is whatever text the caller passed in "actionbar_title".
        setTitle(getIntent().getStringExtra("actionbar_title"));


        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        errorMessage = (TextView) findViewById(R.id.txt_error_message);
        viewPager = (NonSwipeableViewPager) findViewById(R.id.container);

        // Only the spinner shows until the agent status response decides what comes next.
        progressBar.setVisibility(View.VISIBLE);
        errorMessage.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        // From API 23 permissions are granted at run time, so the device id and location are read
        // only once checkPermissions reports both granted; below 23 they are granted at install
        // and are read directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkPermissions()) {
                imei = getDeviceImei();
                gpsEnabled = checkGpsLocation();
            }
        } else {
            imei = getDeviceImei();
            gpsEnabled = checkGpsLocation();
        }

        // validateAndProceed repeats these two checks itself; here they keep it from running while
        // either value is missing.
        if (!imei.isEmpty()) {
            if (gpsEnabled) {
                validateAndProceed();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 12 is the request code checkPermissions uses; other codes are ignored.
            case 12:
                if (grantResults.length > 0) {
                    // permissions and grantResults are parallel arrays; a denied entry leaves its
                    // field as it was.
                    for (int i = 0; i < permissions.length; i++) {

                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            switch (permissions[i]) {
                                case ACCESS_FINE_LOCATION:
                                    gpsEnabled = checkGpsLocation();
                                    break;
                                case Manifest.permission.READ_PHONE_STATE:
                                    imei = getDeviceImei();
                                    break;
                            }
                        }

                    }

                    // A permission that was already granted is not part of this request, so its
                    // value is read here.
                    List<String> asked = Arrays.asList(permissions);
                    if (!asked.contains(ACCESS_FINE_LOCATION))
                        gpsEnabled = checkGpsLocation();
                    if (!asked.contains(Manifest.permission.READ_PHONE_STATE))
                        imei = getDeviceImei();

                    if (!imei.isEmpty()) {
                        if (gpsEnabled) {
                            validateAndProceed();
                        }
                    }


                } else {
                    checkPermissions();
                }
        }
    }


    /**
     * These lifecycle overrides only call the base class; no state is saved or restored in them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSubmitSuccess(Fragment fragment) {
        if (fragment instanceof PersonalDetailsFragment) {
            viewPager.setCurrentItem(1, true);
        } else if (fragment instanceof KycFragment) {
            if (latitude != 0 && longitude != 0 && (imei != null && !imei.isEmpty())) {
                Toast.makeText(getApplicationContext(), "Register Successfully", Toast.LENGTH_SHORT).show();
                fetchAgentStatus();
            } else {
                Toast.makeText(getApplicationContext(), "Invalid Imei or Location", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onBackRequested(Fragment fragment) {
        viewPager.setCurrentItem(0, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            String message = data.getStringExtra("MESSAGE");
            String bankRrn = data.getStringExtra("RRN");
            // This local transType, which defaults to 1, hides the field of the same name; only
            // its values 2 and 4 lead to a server call.
            int transType = data.getIntExtra("TRANS_TYPE", 1);
            double balAmount = data.getDoubleExtra("BALANCE_AMOUNT", 0);
            boolean status = data.getBooleanExtra("TRANS_STATUS", false);
            double transAmount = data.getDoubleExtra("TRANS_AMOUNT", 0);

            switch (transType) {
                case 1:
                    break;
                case 2:
                    boolean hasWithdrawalMessage = ErrorMessageHelper.isNotEmpty(message);
                    if (hasWithdrawalMessage) {
                        // A successful withdrawal is confirmed with the server; a failed one is
                        // reported through the fail endpoint.
                        if (status) {
                            checkTransactionStatus(message, bankRrn, "Cash Withdrawal", balAmount, status, transAmount);
                        } else {
                            reportFailedTransaction(message, bankRrn, "Cash Withdrawal", balAmount, status, transAmount);
                        }
                    }
                    break;
                case 3:
                    break;
                case 4:
                    boolean hasEnquiryMessage = ErrorMessageHelper.isNotEmpty(message);
                    if (hasEnquiryMessage) {
                        // Any balance enquiry that comes back with a message goes through the fail
                        // endpoint, which sends amount "0" for it.
                        reportFailedTransaction(message, bankRrn, "Balance Enquiry", balAmount, status, transAmount);
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 1) {
            finish();
        }
    }

    /**
     * Supplies the two registration pages in order: personal and business details at index 0 and
     * KYC at index 1, matching the indices used by onSubmitSuccess and onBackRequested.
     */
    public class RegisterPagerAdapter extends FragmentPagerAdapter {


        public RegisterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages; indices outside 0 and 1 get a null title and a null fragment.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Personal and Business Details";
                case 1:
                    return "Finish";
            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return PersonalDetailsFragment.newInstance(developerKey, developerPass, retailerMobileNumber, partnerAgentId);
                case 1:
                    return KycFragment.newInstance(developerKey, developerPass, retailerMobileNumber);
            }
            return null;
        }

    }
}
