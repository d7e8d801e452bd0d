/*
 * Builds an AES-encrypted complaint request from a transaction and a description, sends it through
 * SenderRequestHandler with the encrypted user data, and relays the result to the
 * ComplaintCallback given at construction. As that handler's TransferCallback, onSuccess decrypts
 * and shows the reply, while onError shows the message unchanged. Notifications take a second
 * path: requestNotifications starts a GetNotification call through ServiceCaller, and
 * parseNotifications decrypts a response and turns it into NotificationItem objects. Exceptions
 * are printed and swallowed, so a failed step sends nothing to the callback.
 */
package com.lanbefen.complaint2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.complaint.SenderRequestHandler;
import com.lanbefen.complaint.TransferCallback;
import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.report.pushNotificationReport.model.NotificationItem;
import com.lanbefen.model.TransactionItem;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public class ComplaintManager implements ComplaintService, TransferCallback
{
    ComplaintCallback callback;
    
    public ComplaintManager(ComplaintCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void submitComplaint(TransactionItem transactionData, String description)
    {
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonRequest = new JSONObject();
        String request;
        try
        {
            jsonRequest.put("Subject", transactionData.getSubject());
            jsonRequest.put("CustomerNumber", transactionData.getCustomerNumber());
            jsonRequest.put("RechargeID", transactionData.getRechargeId());
            jsonRequest.put("OperatorID", transactionData.getOperatorId());
            // intValue drops any fractional part, so an amount of 199.75 is sent as 199; a null
            // amount throws here, is caught below and no complaint is sent.
            jsonRequest.put("Amount", transactionData.getAmount().intValue());
            jsonRequest.put("ComplaintType", "Auto");
            jsonRequest.put("Description", description);
            request = aesCipher.encrypt(jsonRequest.toString());
            // When encryption yields null nothing is sent and the callback hears nothing.
            if(request != null)
            {
                SenderRequestHandler transfer = new SenderRequestHandler();
                // Routing the handler's results to this manager is what lets onSuccess and onError
                // reach the callback.
                transfer.callback = ComplaintManager.this;
                transfer.submitRequest(request, new UserDataEncryptor().getEncryptedUserData());
            }
        }
        catch(Exception e){e.printStackTrace();}
    }

    @Override
    public void onError(String message)
    {
        callback.showMessage(message);
    }

    @Override
    public void onSuccess(String response)
    {
        AesCipher aesCipher = new AesCipher();
        try
        {
            // If decryption throws, the exception is printed and no message is shown.
            response = aesCipher.decrypt(response);
            callback.showMessage(response);
        }
        catch(Exception e){e.printStackTrace();}
    }

    @Override
    public void encryptRequest(String data)
        throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        AesCipher aesCipher;
        aesCipher = new AesCipher();
        data = aesCipher.decrypt(data).toString();
    }

    @Override
    public void requestNotifications()
    {
        String userData = new UserDataEncryptor().getEncryptedUserData();
        ServiceCaller caller = new ServiceCaller();
        caller.notificationService = this;
        caller.callApi("",userData, "GetNotification");
    }

    @Override
    public void parseNotifications(String response)
    {
        AesCipher aesCipher = new AesCipher();
        Gson gsonParser = new Gson();
        try
        {
            response = aesCipher.decrypt(response);
            response.toString();
            // The TypeToken keeps the element type so Gson builds NotificationItem objects rather
            // than maps; Gson returns null for empty input, which the check below guards against.
            ArrayList parsed_response = gsonParser.fromJson(
                response, new TypeToken<ArrayList<NotificationItem>>(){}.getType()
            );
            if(parsed_response != null)
            {
                callback.onNotificationsLoaded(parsed_response);
                parsed_response.toString();
            }
        }
        catch(Exception e){e.printStackTrace();}
    }
}
