package com.selbetix.fingpay.datacache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbetix.fingpay.data.BankDetailsMasterDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank list of the last successful load, kept as JSON in the module's preferences so that it
 * survives until the next day's refresh.
 */
public class BankCache {

    private static final String BANKS_KEY = "BANKS_CACHE";

    private final PreferenceStore store;
    private final Gson gson = new Gson();

    BankCache(PreferenceStore store) {
        this.store = store;
    }

    /**
     * Returns the cached list, or null when nothing was cached.
     */
    public ArrayList<BankDetailsMasterDataModel> getAllBankss() {
        String json = store.getValue(BANKS_KEY);
        if (json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, new TypeToken<ArrayList<BankDetailsMasterDataModel>>() {
        }.getType());
    }

    public void cacheBanks(List<BankDetailsMasterDataModel> banks) {
        store.set(BANKS_KEY, gson.toJson(banks));
    }
}
