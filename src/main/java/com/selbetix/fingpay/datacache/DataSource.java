package com.selbetix.fingpay.datacache;

import android.content.Context;

/**
 * The module's local store: key/value preferences and the cached bank list. Every instance reads
 * and writes the same SharedPreferences file, so values set on one screen are seen on the next.
 */
public class DataSource {

    static final String PREFS_NAME = "fingpay_data";

    public final PreferenceStore shardPreferences;
    public final BankCache banks;

    public DataSource(Context context) {
        shardPreferences = new PreferenceStore(context);
        banks = new BankCache(shardPreferences);
    }
}
