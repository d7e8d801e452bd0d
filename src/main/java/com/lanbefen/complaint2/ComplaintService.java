/*
 * Separates starting work, submitting a complaint or requesting notifications, from handling
 * strings that come back, parsing a notification response or processing a request string, which
 * may raise the checked encoding and cipher exceptions listed on its signature.
 */
package com.lanbefen.complaint2;

import com.lanbefen.model.TransactionItem;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface ComplaintService
{
    public void requestNotifications();
    
    public void submitComplaint(TransactionItem transactionData, String description);
    
    public void encryptRequest(String data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
    
    public void parseNotifications(String response);
}
