/*
 * Wraps one private SharedPreferences file in a per-application singleton. The two save methods
 * write all their keys through one editor and commit synchronously, returning whether the write
 * succeeded; setMode applies in the background instead. Every value is stored as a string, state
 * ids included. getUserDetails returns the whole file under the stored key names, so renaming a
 * key in a save method also changes what readers of that map must look up.
 */
package com.solnonia.minkspayaepslibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The agent data of the registration flow, kept in SharedPreferences: the form mode ("register" or
 * "update"), the personal and shop details, and the KYC details that the server returned. The
 * business contact (the server's alternate_mobile_no) is kept as "landline_no".
 */
public class SessionManager {

    /**
     * Changing this name points to a new, empty file, and the data saved under the old name is no
     * longer read.
     */
    private static final String PREFS_NAME = "minkspay_session";
    private static final String KEY_MODE = "mode";

    private static SessionManager instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private SessionManager(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application.
     */
    public static synchronized SessionManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Callers share one instance; it is rebuilt only when a different application context
        // arrives.
        if (instance == null || instance.appContext != appContext) {
            instance = new SessionManager(appContext);
        }
        return instance;
    }

    public void setMode(String mode) {
        // apply writes to disk asynchronously, but a getMode call right after it in the same
        // process already sees the new value.
        preferences.edit().putString(KEY_MODE, mode).apply();
    }

    /**
     * "" until a mode is set.
     */
    public String getMode() {
        return preferences.getString(KEY_MODE, "");
    }

    public boolean savePersonalDetails(String mode, String name, String email, String dob, String address, String area,
                                       String city, String district, int stateId, String pinCode, String companyName,
                                       String alternateMobile, String shopAddress, String shopArea, String shopCity,
                                       int shopStateId, String shopDistrict, String shopPinCode, String shopStateName,
                                       String stateName, String mobile, String partnerAgentId, String aepsStatus) {
        // One editor means all these keys are written together; commit blocks the calling thread
        // and returns false if the write fails. The int state ids go through String.valueOf, so 5
        // is stored as "5".
        return preferences.edit()
                .putString(KEY_MODE, mode)
                .putString("name", name)
                .putString("email_id", email)
                .putString("dob", dob)
                .putString("address", address)
                .putString("area", area)
                .putString("city", city)
                .putString("district", district)
                .putString("state_id", String.valueOf(stateId))
                .putString("pin_code", pinCode)
                .putString("company_name", companyName)
                .putString("landline_no", alternateMobile)
                .putString("shop_address", shopAddress)
                .putString("shop_area", shopArea)
                .putString("shop_city", shopCity)
                .putString("shop_state_id", String.valueOf(shopStateId))
                .putString("shop_district", shopDistrict)
                .putString("shop_pin_code", shopPinCode)
                .putString("shop_state", shopStateName)
                .putString("state", stateName)
                .putString("mobile_no", mobile)
                .putString("partner_agent_id", partnerAgentId)
                .putString("key_aeps_status", aepsStatus)
                .commit();
    }

    public boolean saveKycDetails(String agentId, String agentCode, String panNo, String panImage, String aadharNo,
                                  String aadharImage, String dlNo, String dlImage, String aepsApprovalRemark,
                                  String aadharImageBack) {
        // Written apart from the personal details, so saving KYC data leaves those keys untouched;
        // a null argument removes its key, as putString with a null value does in
        // SharedPreferences.
        return preferences.edit()
                .putString("agent_id", agentId)
                .putString("agent_code", agentCode)
                .putString("pan_no", panNo)
                .putString("pan_image", panImage)
                .putString("aadhar_card_no", aadharNo)
                .putString("aadhar_card_img", aadharImage)
                .putString("driving_license_no", dlNo)
                .putString("driving_license_image", dlImage)
                .putString("aeps_approval_remark", aepsApprovalRemark)
                .putString("aadhar_card_img_backside", aadharImageBack)
                .commit();
    }

    /**
     * Every stored value, personal and KYC, by its key.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // The entries are copied into a new map, so changing the returned map does not write back;
        // String.valueOf turns any non-string value into text.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            user.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return user;
    }

    /**
     * The residential state's name, which the voter-id check sends.
     */
    public String getState() {
        // Gives "" when no state has been saved.
        return preferences.getString("state", "");
    }

    public SharedPreferences getSession() {
        // Edits made through this object change the same file the methods above use.
        return preferences;
    }
}
