/*
 * Packs the current user's identity fields from AppState into a JSON object and returns it
 * encrypted by AesCipher as Base64 text; any failure yields the empty string instead of an
 * exception.
 */
package com.lanbefen.crypto;

import com.lanbefen.userContent.AppState;

import org.json.JSONObject;

public class UserDataEncryptor {
    public String getEncryptedUserData() {
        String encrypted = "";

        try {
            AesCipher cipher = new AesCipher();
            JSONObject obj = new JSONObject();

            obj.put("UserID", AppState.currentUserId);
            obj.put("Token", AppState.userToken);
            // The device id is sent under IpAddress, and the current page under TransactionToken.
            obj.put("IpAddress", AppState.deviceId);
            obj.put("TransactionToken", AppState.currentPage);
            String jsonString = obj.toString();

            encrypted = cipher.encrypt(jsonString);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypted;
    }
}
