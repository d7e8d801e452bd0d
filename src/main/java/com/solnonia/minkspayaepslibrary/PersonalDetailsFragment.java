/*
 * Collects an agent's personal, home-address and business details, checks them when the next
 * button is tapped, and posts them as a multipart request to the onboardAgent or updateAgent path
 * under baseUrl. The four newInstance values supply the developer key and pass, which are sent as
 * headers, plus the mobile number and partner agent id, which are sent as form fields. onClick
 * copies every input into instance fields, and the request's getParams reads those fields, so they
 * must be filled before submitAgent runs. In update mode, read from SessionManager, onCreateView
 * prefills the form from stored user details, and the two state fields are filled through a picker
 * activity whose result returns in onActivityResult. A reply whose error flag is false goes to the
 * host's PersonalDetailsListener, which onAttach requires the host to implement.
 */
package com.solnonia.minkspayaepslibrary;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Set from the arguments in onCreate. The key and pass go into every request's headers and
     * into the picker activity's extras, while mobileNo is shown in mobileInput and sent as
     * mobile_no.
     */
    String developerKey;
    String developerPass;
    String mobileNo;
    String partnerAgentId;
    /**
     * Bundle keys for the four newInstance values, in order: developer key, developer pass, mobile
     * number, partner agent id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    /** Base of the onboarding server's URLs; a test points it at a local server. */
    public static String baseUrl = "https://prod-api.agent-network.example/";


    /**
     * Date the birth-date dialog opens on. It is seeded from FormUtils in onCreateView and
     * replaced by each accepted pick, with the month kept zero-based as DatePicker reports it.
     */
    private int birthDay = 0;
    private int birthMonth = 0;
    private int birthYear = 0;

    private LinearLayout formLayout;
    private ProgressBar progressBar;
    private AppCompatButton nextButton;
    private EditText firstNameInput, lastNameInput, emailInput,
            areaInput, cityInput, districtInput, addressInput, shopAreaInput, shopCityInput, shopAddressInput, shopDistrictInput, pinCodeInput, shopPinCodeInput;
    /**
     * approvalMessageView shows a rejection remark in update mode, and errorMessageView shows
     * server errors from submitAgent.
     */
    private TextView businessStateView, approvalMessageView, errorMessageView, stateView;
    private TextView dobInput, mobileInput;
    private TextView businessContactInput;
    private EditText businessNameInput;
    /**
     * Ids returned by the state picker, or read from the session in update mode. They stay 0 until
     * one of those sets them, and they are sent as state_id and shop_state_id.
     */
    private int stateId = 0, shopStateId = 0;
    /**
     * Snapshot of the form taken in onClick. getParams reads these, so a resubmission sends the
     * values from the last tap.
     */
    private String firstName, lastName, emailId, dateOfBirth, businessName, alternateMobileNo, pinCode, mobileNumber, area, stateName, shopAddress,
            district, shopArea, shopCity, address, businessState, shopDistrict, shopPinCode, city;


    /**
     * Host callback, set in onAttach and cleared in onDetach, and submitAgent checks it for null
     * before use.
     */
    private PersonalDetailsListener listener;


    public PersonalDetailsFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the four values in the argument bundle, so they stay with the fragment when it is
     * recreated, and onCreate reads them back.
     */
    public static PersonalDetailsFragment newInstance(String param1, String param2, String param3, String param4) {
        PersonalDetailsFragment fragment = new PersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the spinner and hides the form, then queues a multipart POST to submitUrl, and both
     * the success and error listeners restore the form. submitUrl is the path chosen in onClick,
     * or the updateAgent path when the server reports the mobile number as taken.
     */
    private void submitAgent(String submitUrl) {
        progressBar.setVisibility(View.VISIBLE);
        formLayout.setVisibility(View.GONE);
        MultipartRequest volleyMultipartRequest = new MultipartRequest(Request.Method.POST, submitUrl, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                progressBar.setVisibility(View.GONE);
                formLayout.setVisibility(View.VISIBLE);
                // A null response restores the form but shows no message.
                if (response != null) {
                    try {

                        // new String(byte[]) decodes the body with the platform default charset.
                        JSONObject root = new JSONObject(new String(response.data));

                        // getBoolean throws JSONException when error is missing or not a boolean,
                        // and the catch below then shows the parser's message.
                        boolean error = root.getBoolean("error");

                        if(error){
                            String message = root.getString("message");
                            errorMessageView.setVisibility(View.VISIBLE);
                            // Only this message, compared ignoring case, carries a per-field data
                            // object, and any other error text is shown as it is in
                            // errorMessageView.
                            if(message.equalsIgnoreCase("All fields are required")){
                                JSONObject data = root.getJSONObject("data");

                                String messageText = "";

                                // Each key in data maps to an array of messages. Every message is
                                // appended to messageText on its own line and set as the error on
                                // the matching input, so an input ends up showing the last message
                                // in its array, and keys this form does not check are ignored.
                                if(data.has("mobile_no")){

                                    JSONArray errorArray = data.getJSONArray("mobile_no");

                                    // An already registered mobile number is resubmitted as an update
                                    if("The mobile no has already been taken.".equalsIgnoreCase(errorArray.getString(0))){
                                        // Only the first message in the array is compared. The
                                        // resubmission reuses the same field snapshot and shows
                                        // the spinner again, and returning here skips the
                                        // remaining keys, so errorMessageView is not filled.
                                        submitAgent(baseUrl + "api/v1/aeps/sdk/updateAgent");
                                        errorMessageView.setVisibility(View.GONE);
                                        return;
                                    }else {
                                        // Any other mobile_no message is handled like every other
                                        // field's.
                                        for(int i=0; i<errorArray.length(); i++){
                                            messageText+=errorArray.getString(i)+"\n";
                                            mobileInput.setError(errorArray.getString(i)+"\n");
                                        }
                                    }


                                }

                                // The server reports the combined name under name, so the error is
                                // attached to the last-name input.
                                if(data.has("name")){
                                    JSONArray errorArray = data.getJSONArray("name");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        lastNameInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("company_name")){
                                    JSONArray errorArray = data.getJSONArray("company_name");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        businessNameInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("email_id")){
                                    JSONArray errorArray = data.getJSONArray("email_id");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        emailInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("dob")){
                                    JSONArray errorArray = data.getJSONArray("dob");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        dobInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("pin_code")){
                                    JSONArray errorArray = data.getJSONArray("pin_code");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        pinCodeInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("district")){
                                    JSONArray errorArray = data.getJSONArray("district");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        districtInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                // State errors go on the text views that the picker fills, since
                                // those have no typed input.
                                if(data.has("state_id")){
                                    JSONArray errorArray = data.getJSONArray("state_id");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        stateView.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("city")){
                                    JSONArray errorArray = data.getJSONArray("city");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        cityInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("area")){
                                    JSONArray errorArray = data.getJSONArray("area");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        areaInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("address")){
                                    JSONArray errorArray = data.getJSONArray("address");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        addressInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("shop_pin_code")){
                                    JSONArray errorArray = data.getJSONArray("shop_pin_code");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        shopPinCodeInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("shop_district")){
                                    JSONArray errorArray = data.getJSONArray("shop_district");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        shopDistrictInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("shop_state_id")){
                                    JSONArray errorArray = data.getJSONArray("shop_state_id");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        businessStateView.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("shop_city")){
                                    JSONArray errorArray = data.getJSONArray("shop_city");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        shopCityInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("shop_area")){
                                    JSONArray errorArray = data.getJSONArray("shop_area");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        shopAreaInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }
                                if(data.has("shop_address")){
                                    JSONArray errorArray = data.getJSONArray("shop_address");
                                    for(int i=0; i<errorArray.length(); i++){
                                        messageText+=errorArray.getString(i)+"\n";
                                        shopAddressInput.setError(errorArray.getString(i)+"\n");
                                    }
                                }

                                // Example: mobile_no holding A and email_id holding B then C give
                                // the text A, B and C, each followed by a newline, and emailInput
                                // shows C.
                                errorMessageView.setText(messageText);

                            }else {
                                errorMessageView.setText(message);
                            }



                            formLayout.setVisibility(View.VISIBLE);
                        }else {
                            // Success hands control to the host, and the form stays visible for
                            // the host to replace or keep.
                            if(listener != null){
                                listener.onSubmitSuccess(PersonalDetailsFragment.this);
                            }
                        }



                    } catch (JSONException e) {
                        // getActivity is null once the fragment is detached, so the toast is
                        // skipped then, but the form is still restored.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        formLayout.setVisibility(View.VISIBLE);
                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Transport failures and the timeout arrive here. Only the VolleyError's message
                // is shown, and the per-field handling above does not run.
                progressBar.setVisibility(View.GONE);
                formLayout.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), volleyError.getMessage(), Toast.LENGTH_SHORT).show();
                }
                formLayout.setVisibility(View.VISIBLE);


            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // Values come from the onClick snapshot plus the arguments. mobile_no is the
                // argument value, not the text onClick read from mobileInput, and name joins the
                // trimmed first and last names with one space, so " Ann " and "Lee" send "Ann
                // Lee".
                Map<String, String> params = new HashMap<>();
                params.put("handler_id", "5");
                params.put("name", firstName.trim() + " " + lastName.trim());
                params.put("mobile_no", mobileNo.trim());
                params.put("company_name", businessName.trim());
                params.put("email_id", emailId.trim());
                // dob is sent after FormUtils converts the displayed text.
                params.put("dob", FormUtils.convertDisplayDateToIso(dateOfBirth));
                params.put("partner_agent_id", partnerAgentId);
                params.put("pin_code", pinCode);
                params.put("district", district.trim());
                // Ids are sent as decimal strings, and 0 means that neither a picker result nor a
                // session value set them.
                params.put("state_id", stateId + "");
                params.put("city", city.trim());
                params.put("area", area.trim());
                params.put("address", address.trim());
                params.put("alternate_mobile_no", alternateMobileNo.trim());
                params.put("shop_pin_code", shopPinCode.trim());
                params.put("shop_district", shopDistrict.trim());
                params.put("shop_state_id", shopStateId + "");
                params.put("shop_area", shopArea);
                params.put("shop_address", shopAddress.trim());
                params.put("shop_city", shopCity.trim());


                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // The developer credentials travel as headers on every submission, including the
                // update resubmission.
                Map<String, String> headers = new HashMap<>();
                headers.put("developer_key", developerKey);
                headers.put("developer_pass", developerPass);
                return headers;
            }
        };

        // Timeout is 40000 ms with 0 retries, so Volley does not send the same submission to a
        // slow server a second time.
        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(40000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers responses on the main thread, which the view updates in both listeners
        // rely on.
        VolleyRequestManager.getInstance(getActivity()).addToRequestQueue(volleyMultipartRequest);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the current state name and id unchanged. Codes 122 and 211 match
        // the two picker launches in onCreateView, for the home and business state, the id falls
        // back to 0 when the result lacks it, and setTag also keeps it on the view.
        if (resultCode == getActivity().RESULT_OK) {
            String selectedItemName;
            switch (requestCode) {
                case 122:
                    selectedItemName = data.getStringExtra("name");
                    stateId = data.getIntExtra("id", 0);
                    stateView.setText(selectedItemName);
                    stateView.setTag(stateId);
                    break;
                case 211:
                    selectedItemName = data.getStringExtra("name");
                    shopStateId = data.getIntExtra("id", 0);
                    businessStateView.setText(selectedItemName);
                    businessStateView.setTag(shopStateId);
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PersonalDetailsListener) {
            listener = (PersonalDetailsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        // Reads every input into the instance fields, then runs all checks without stopping at the
        // first failure, so every invalid input shows its error at once. flag records whether any
        // check failed.
        if (view.getId() == R.id.next) {
            boolean flag = false;
            firstName = firstNameInput.getText().toString();
            lastName = lastNameInput.getText().toString();
            emailId = emailInput.getText().toString();
            dateOfBirth = dobInput.getText().toString();
            businessName = businessNameInput.getText().toString();
            alternateMobileNo = businessContactInput.getText().toString();
            pinCode = pinCodeInput.getText().toString();
            mobileNumber = mobileInput.getText().toString();
            area = areaInput.getText().toString();
            city = cityInput.getText().toString();
            shopAddress = shopAddressInput.getText().toString();
            stateName = stateView.getText().toString();
            district = districtInput.getText().toString();
            shopArea = shopAreaInput.getText().toString();
            shopCity = shopCityInput.getText().toString();
            address = addressInput.getText().toString();
            businessState = businessStateView.getText().toString();
            shopDistrict = shopDistrictInput.getText().toString();
            shopPinCode = shopPinCodeInput.getText().toString();
            if (FormUtils.isEmpty(firstName)) {
                firstNameInput.setError("The first name field is required.");
                flag = true;
            }
            if (FormUtils.isEmpty(lastName)) {
                lastNameInput.setError("The last name field is required.");
                flag = true;
            }
            if (FormUtils.isEmpty(dateOfBirth)) {
                dobInput.setError("The dob field is required.");
                flag = true;
            }
            if (FormUtils.isInvalidEmail(emailId)) {
                emailInput.setError("The email id field is required.");
                flag = true;
            }
            if (FormUtils.isInvalidMobile(mobileNumber)) {
                mobileInput.setError("The mobile no field is required.");
                flag = true;
            }
            if (FormUtils.isEmpty(area)) {
                areaInput.setError("The area field is required.");
                flag = true;
            }
            if (FormUtils.isEmpty(city)) {
                cityInput.setError("The city field is required.");
                flag = true;
            }
            // Example: "Shop" has 4 characters and fails, while "Shop 1" passes.
            if (FormUtils.isEmpty(shopAddress) || shopAddress.length() < 5) {
                shopAddressInput.setError("The business address must be at least 5 characters.");
                flag = true;
            }

            if (FormUtils.isEmpty(businessName)) {
                businessNameInput.setError("Invalid Business Name");
                flag = true;
            }
            if (FormUtils.isInvalidPassword(pinCode)) {
                pinCodeInput.setError("Enter valid pincode");
                flag = true;
            }
            // Optional field: an empty value passes, and only a non-empty one goes through the
            // mobile check.
            if (!FormUtils.isEmpty(alternateMobileNo) && FormUtils.isInvalidMobile(alternateMobileNo)) {
                businessContactInput.setError("Invalid Business Contact");
                flag = true;
            }

            if (FormUtils.isEmpty(stateName)) {
                stateView.setError("Invalid State");
                flag = true;
            }
            if (FormUtils.isEmpty(shopDistrict)) {
                shopDistrictInput.setError("Invalid Business District");
                flag = true;
            }
            if (FormUtils.isEmpty(shopArea)) {
                shopAreaInput.setError("Invalid Business Area");
                flag = true;
            }
            if (FormUtils.isEmpty(shopCity)) {
                shopCityInput.setError("Invalid Business City");
                flag = true;
            }
            // Same five-character minimum as the business address.
            if (FormUtils.isEmpty(address) || address.length() < 5) {
                addressInput.setError("The address must be at least 5 characters");
                flag = true;
            }
            if (FormUtils.isInvalidPassword(shopPinCode)) {
                shopPinCodeInput.setError("Invalid Business Pincode");
                flag = true;
            }
            if (FormUtils.isEmpty(stateName)) {
                stateView.setError("Invalid State");
                flag = true;
            }

            if (FormUtils.isEmpty(district)) {
                districtInput.setError("Invalid District");
                flag = true;
            }
            if (FormUtils.isEmpty(businessState)) {
                businessStateView.setError("Invalid Business State");
                flag = true;
            }
            // The mode comes from SessionManager, and onCreateView sets it to register when it is
            // not update, so a fresh form posts to onboardAgent. This choice only sets the first
            // URL, because a reply saying the number is taken still switches to updateAgent.
            if (!flag) {
                String uploadUrl = "";
                if (SessionManager.getInstance(getActivity()).getMode().equalsIgnoreCase("update")) {
                    uploadUrl = baseUrl + "api/v1/aeps/sdk/updateAgent";
                }else {
                    uploadUrl = baseUrl + "api/v1/aeps/sdk/onboardAgent";
                }

                submitAgent(uploadUrl);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built with the empty constructor instead
        // of newInstance, and the four fields then stay null.
        if (getArguments() != null) {
            developerKey = getArguments().getString(ARG_PARAM1);
            developerPass = getArguments().getString(ARG_PARAM2);
            mobileNo = getArguments().getString(ARG_PARAM3);
            partnerAgentId = getArguments().getString(ARG_PARAM4);

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here, but the next button is found in onViewCreated, and both run
        // before onResume attaches its listener.
        View root = inflater.inflate(R.layout.fragment_personal_details, container, false);

        firstNameInput = (EditText) root.findViewById(R.id.edt_first_name);
        formLayout = (LinearLayout) root.findViewById(R.id.linearlayout);
        lastNameInput = (EditText) root.findViewById(R.id.edt_last_name);
        mobileInput = (TextView) root.findViewById(R.id.txt_mobile_number);
        businessContactInput = (TextView) root.findViewById(R.id.edt_business_contact_no);
        emailInput = (EditText) root.findViewById(R.id.edt_email_id);
        progressBar = (ProgressBar) root.findViewById(R.id.progressbar);
        dobInput = (TextView) root.findViewById(R.id.txt_date_of_birth);
        businessNameInput = (EditText) root.findViewById(R.id.edt_business_name);

        shopAddressInput = (EditText) root.findViewById(R.id.edt_business_address);

        cityInput = (EditText) root.findViewById(R.id.edt_city);
        districtInput = (EditText) root.findViewById(R.id.edt_district);
        areaInput = (EditText) root.findViewById(R.id.edt_area);
        pinCodeInput = (EditText) root.findViewById(R.id.edt_pincode);

        businessStateView = (TextView) root.findViewById(R.id.txt_business_state);
        approvalMessageView = (TextView) root.findViewById(R.id.txt_aeps_approval_msg);
        errorMessageView = (TextView) root.findViewById(R.id.txt_error_message);
        stateView = (TextView) root.findViewById(R.id.txt_state);
        addressInput = (EditText) root.findViewById(R.id.edt_address);



        shopCityInput = (EditText) root.findViewById(R.id.edt_business_city);
        shopDistrictInput = (EditText) root.findViewById(R.id.edt_business_district);
        shopAreaInput = (EditText) root.findViewById(R.id.edt_business_area);
        shopPinCodeInput = (EditText) root.findViewById(R.id.edt_business_pincode);

        // birthMonth is passed straight to DatePickerDialog, which counts months from 0.
        Calendar calendar = FormUtils.getCalendar();
        birthYear = FormUtils.getYear(calendar);
        birthMonth = FormUtils.getMonth(calendar);
        birthDay = FormUtils.getDayOfMonth(calendar);

        // Shows the argument number, which onClick reads back for the mobile check.
        mobileInput.setText(mobileNo);

        if (SessionManager.getInstance(getActivity()).getMode().equalsIgnoreCase("update")) {
            HashMap<String, String> user = SessionManager.getInstance(getActivity()).getUserDetails();
            String aepsApprovalRemark = user.get("aeps_approval_remark");
            String aesStatus = user.get("key_aeps_status");
            approvalMessageView.setVisibility(View.GONE);
            // The stored remark is shown only for a REJECTED status in any letter case, and
            // otherwise the message view stays hidden.
            if("REJECTED".equalsIgnoreCase(aesStatus)){
                approvalMessageView.setText(aepsApprovalRemark);
                approvalMessageView.setVisibility(View.VISIBLE);
            }
            // The name is split on single spaces. One part fills the first name. Two parts fill
            // first and last. Three or more parts put the first part in the first name and the
            // rest in the last name, so "A B C" gives "A" and "B C".
            String [] names = user.get("name").split(" ");
            if(names.length == 1){
                firstNameInput.setText(names[0]);
            }
            if(names.length == 2){
                firstNameInput.setText(names[0]);
                lastNameInput.setText(names[1]);
            }
            if(names.length >= 3){
                firstNameInput.setText(names[0]);
                // substring skips the first word and the one space after it, keeping any later
                // spaces. For "A  B" with two spaces, split gives three parts and the last name
                // becomes " B".
                lastNameInput.setText(user.get("name").substring(names[0].length() + 1));
            }

            dobInput.setText(user.get("dob"));
            districtInput.setText(user.get("district"));
            stateView.setText(user.get("state"));
            pinCodeInput.setText(user.get("pin_code"));

            cityInput.setText(user.get("city"));
            areaInput.setText(user.get("area"));
            emailInput.setText(user.get("email_id"));
            addressInput.setText(user.get("address"));
            businessStateView.setText(user.get("shop_state"));
            shopDistrictInput.setText(user.get("shop_district"));
            shopPinCodeInput.setText(user.get("shop_pin_code"));

            String landlineNo = user.get("landline_no");
            // The landline replaces the business contact text only when it is present, so
            // otherwise the field keeps its layout default.
            if(!FormUtils.isEmpty(landlineNo)){
                businessContactInput.setText(user.get("landline_no"));
            }


            shopAddressInput.setText(user.get("shop_address"));

            businessNameInput.setText(user.get("company_name"));

            shopCityInput.setText(user.get("shop_city"));
            shopAreaInput.setText(user.get("shop_area"));
            // Both ids must be stored as integer strings. Integer.parseInt throws
            // NumberFormatException on a missing or non-numeric value, and the view is then not
            // created.
            shopStateId = Integer.parseInt(user.get("shop_state_id"));
            stateId = Integer.parseInt(user.get("state_id"));
            stateView.setText(user.get("state"));
            businessStateView.setText(user.get("shop_state"));


        }else {
            // Records register mode, so the next-button tap posts to onboardAgent.
            SessionManager.getInstance(getActivity()).setMode("register");
        }



        // Both state views open the same picker and pass the developer credentials. Only the
        // request code differs, and onActivityResult uses it to decide which view and id to fill.
        businessStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent = new Intent(getActivity(), SolnoniaBuisinessStateActivity.class);
                Intent.putExtra("developer_key", developerKey);
                Intent.putExtra("developer_pass", developerPass);
                startActivityForResult(Intent, 211);

            }
        });

        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Intent = new Intent(getActivity(), SolnoniaBuisinessStateActivity.class);
                Intent.putExtra("developer_key", developerKey);
                Intent.putExtra("developer_pass", developerPass);
                startActivityForResult(Intent, 122);

            }
        });

        dobInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months run 0 to 11, so newMonth is the calendar month used
                        // for the text, and the zero-based month is kept for reopening the dialog.
                        // Example: 5 March 2000 arrives as month 2 and is formatted from
                        // "5/3/2000".
                        int newMonth = (month + 1);
                        int age = FormUtils.calculateAge(year, newMonth, dayOfMonth);
                        // A computed age of 10 or less rejects the pick with a toast and keeps the
                        // previous date and text.
                        if (age <= 10) {
                            Toast.makeText(getActivity(), "Invalid Date of Birth", Toast.LENGTH_LONG).show();
                        } else {
                            birthMonth = month;
                            birthYear = year;
                            birthDay = dayOfMonth;
                            dobInput.setText(FormUtils.convertSlashDateToDisplay(dayOfMonth + "/" + newMonth + "/" + year));
                        }

                    }
                }, birthYear, birthMonth, birthDay);
                datePickerDialog.setTitle("Date of Birth");
                // Caps the picker at the current time, so future dates cannot be chosen.
                datePickerDialog
                        .getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();

            }
        });
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once the host reference is dropped, a reply arriving after detach skips onSubmitSuccess,
        // because submitAgent checks listener for null.
        listener = null;
        nextButton = null;


    }

    @Override
    public void onPause() {
        super.onPause();
        // The next button responds only while the fragment is resumed, and onViewCreated has set
        // nextButton before onResume first runs.
        nextButton.setOnClickListener(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        nextButton.setOnClickListener(this);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onResume and onPause depend on this lookup having run.
        nextButton = (AppCompatButton) view.findViewById(R.id.next);

    }



    /**
     * Implemented by the hosting context, as onAttach enforces, and called with this fragment when
     * the server reply has error false.
     */
    public interface PersonalDetailsListener {
        void onSubmitSuccess(Fragment fragment);
    }
}
