package com.selbetix.fingpay.datacache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences of the module (TOKEN, SESSION_ID, MERCHANT_ID, the amount limits, ...).
 * A key that was never set reads as "", never null.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(DataSource.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getValue(String key) {
        return preferences.getString(key, "");
    }

    public void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
