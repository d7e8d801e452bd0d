package com.lanbefen.balance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.BalanceInfo;

import java.util.ArrayList;

/**
 * Asks the server for the user's balances (CheckAvailableBalance, the user data in the second
 * slot) and hands the decrypted list to the listener. A FAILURE text or an error message is only logged: BalanceListener has
 * no method to show it.
 */
public class BalancePresenter implements BalanceView {

    BalanceListener listener;
    Validator logger = new Validator();

    public BalancePresenter(BalanceListener listener) {
        this.listener = listener;
    }

    @Override
    public void fetchBalance() {
        String userData = new UserDataEncryptor().getEncryptedUserData();
        ServiceCaller caller = new ServiceCaller();
        caller.checkBalanceService = this;
        caller.callApi("", userData, "CheckAvailableBalance");
    }

    @Override
    public void loadBalance() {
        fetchBalance();
    }

    @Override
    public void onStart() {
    }

    /**
     * The decrypted body is a JSON array of BalanceInfo; an empty or unreadable one reaches no
     * listener.
     */
    @Override
    public void onSuccess(String response) {
        try {
            String data = new AesCipher().decrypt(response);
            java.lang.reflect.Type type = new TypeToken<ArrayList<BalanceInfo>>() {}.getType();
            ArrayList<BalanceInfo> balances = new Gson().fromJson(data, type);
            if (balances == null || balances.isEmpty()) {
                return;
            }
            listener.showBalances(balances);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInfo(String response) {
        try {
            logger.validate("CheckAvailableBalance", new AesCipher().decrypt(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWarning(String message) {
        logger.validate("CheckAvailableBalance", message);
    }
}
