/*
 * Drives a bank settlement screen. It asks BankSettlementApi for the user's bank accounts, checks
 * form input read from a BankSettlementView, and sends an AES-encrypted JSON settlement request.
 * As the api's BankSettlementCallback, it receives encrypted reply data, decrypts it and turns
 * each reply into a view update (bank list or success) or an error message. validateInputs ends by
 * asking the view for its confirm dialog, and submitSettlement is the separate step that actually
 * sends. loadBankDetails is independent of that flow.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.d.BankAccount;
import com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.e.BankSettlementApi;
import com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.e.BankSettlementCallback;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import org.json.JSONObject;

import java.util.ArrayList;

public class BankSettlementPresenter implements BankSettlementContract, BankSettlementCallback{
    Validator validator = new Validator();
    /**
     * Logging helper: request text, encrypted text and decrypted replies are passed to its
     * validate method together with a tag.
     */
    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    protected BankSettlementView view;
    /**
     * Last amount parsed by submitSettlement, used only for the balance check; the request itself
     * carries the view's raw amount text.
     */
    double amount;

    public BankSettlementPresenter(final BankSettlementView view){
        this.view = view;
    }
    /**
     * Starts the asynchronous bank list fetch. The result arrives later in onBankListReceived,
     * onSettlementFailure or onError, depending on the HTTP code and the server status.
     */
    public void loadBankDetails(){
        BankSettlementApi api = new BankSettlementApi();
        // The callback must be set before the call because every response path of the api invokes
        // it.
        api.callback = BankSettlementPresenter.this;
        // An empty string is passed as the encrypted payload, so only the encrypted user data goes
        // with this request.
        api.fetchBankList(new UserDataEncryptor().getEncryptedUserData(),"");
    }
    /**
     * Shows the message unchanged; the api passes either a fixed message or the server's
     * unrecognised status text here.
     */
    @Override
    public void onError(String message) {
        view.showError(message);
    }
    public void submitSettlement(){
        try{
            // Unparsable text such as "12a" leaves amount at 0.0, which passes the balance check
            // below unless rchBalance is negative; the raw text is still what gets sent.
            amount = Double.parseDouble(view.getAmount());
        }catch (Exception e){
            amount = 0.0d;
            e.printStackTrace();
        }
        // Example: amount 250.0 with AppState.rchBalance 200.0 shows Messages.insufficientBalance
        // and sends nothing; an amount equal to the balance is allowed through.
        if(amount > AppState.rchBalance){
            onError(Messages.insufficientBalance);
        }else{
            AesCipher cipher = new AesCipher();
            // The payload mixes fixed values (ParentID "1", RequestID "0", empty UTRNo) with the
            // current user id in all three id fields and the form values read from the view.
            JSONObject jsonObject = new JSONObject();
            try{
                jsonObject.put("BalanceType","DMT");
                jsonObject.put("SenderID",AppState.currentUserId);
                jsonObject.put("UserID",AppState.currentUserId);
                jsonObject.put("ReceiverID",AppState.currentUserId);
                jsonObject.put("ParentID","1");
                jsonObject.put("Amount",view.getAmount());
                jsonObject.put("PayMode",view.getPayMode());
                jsonObject.put("Type",view.getTransactionType());
                jsonObject.put("bankName",view.getBankName());
                jsonObject.put("RequestID","0");
                jsonObject.put("Remark",view.getRemark());
                jsonObject.put("RechargePin",view.getMpin());
                jsonObject.put("UTRNo","");
                String jObjectString = jsonObject.toString();
                logger.validate("Bank Settlement Request",jObjectString);
                String encryptedString = cipher.encrypt(jObjectString);
                logger.validate("Encrypted String",encryptedString);
                // An empty encrypted string is treated as a failure: the view gets
                // Messages.somethingWrong and no request is sent.
                if(encryptedString.equals("")){
                    view.showError(Messages.somethingWrong);
                }else{
                    BankSettlementApi api = new BankSettlementApi();
                    api.callback = BankSettlementPresenter.this;
                    api.requestSettlement(new UserDataEncryptor().getEncryptedUserData(),encryptedString);
                }
            }catch (Exception e){
                // JSON or encryption exceptions are only printed, so the view receives no message
                // in that case.
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the encrypted data of a FAILURE reply from either api call. A non-empty decrypted
     * text is shown as the error, empty text gives somethingWrong, and a decrypt exception gives
     * unableToReceive.
     */
    @Override
    public void onSettlementFailure(String message) {
        AesCipher cipher = new AesCipher();
        try{
            String decryptedResponse = cipher.decrypt(message);
            logger.validate("BankSettlementFail",decryptedResponse);
            if(validator.isNonEmpty(decryptedResponse)){
                view.showError(decryptedResponse);
            }else{
                view.showError(Messages.somethingWrong);
            }
        }catch (Exception e){
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }
    }

    /**
     * Checks the bank, then the pay mode, then the amount, and reports only the first problem; the
     * confirm dialog opens only when all three pass. Placeholder spinner texts count as no
     * selection. The amount is only checked for being non-empty here; parsing it as a number
     * happens in submitSettlement.
     */
    public void validateInputs() {
        if (view.getBankName().equalsIgnoreCase("Select Bank")) {
            view.showSelectBankError();
        } else if (!validator.isNonEmpty(view.getPayMode()) || view.getPayMode().equalsIgnoreCase("Select Transaction Type")) {
            view.showSelectTypeError();
        } else if (!validator.isNonEmpty(view.getAmount())) {
            view.showAmountError();
        } else {
            view.showConfirmDialog();
        }
    }

    /**
     * Decrypts the SUCCESS data of requestSettlement. Non-empty text goes to view.showSuccess,
     * empty text to somethingWrong, and any exception to unableToReceive.
     */
    @Override
    public void onSettlementSuccess(String message) {
        AesCipher cipher = new AesCipher();
        try{
            String decrypted = cipher.decrypt(message);
            logger.validate("BankSettlementSuccess",decrypted);
            if(validator.isNonEmpty(decrypted)){
                view.showSuccess(decrypted);
            }else{
                view.showError(Messages.somethingWrong);
            }
        }catch (Exception e){
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }
    }

    @Override
    public void onBankListReceived(String message) {
        AesCipher cipher = new AesCipher();
        try{
            String decrypted = cipher.decrypt(message);
            com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
            logger.validate("GetBankDetails",decrypted);
            if(validator.isNonEmpty(decrypted)){
                Gson gson = new Gson();
                // An anonymous TypeToken subclass keeps the generic element type that erasure
                // would drop, so Gson builds BankAccount objects rather than maps.
                java.lang.reflect.Type listType = new TypeToken<ArrayList<BankAccount>>(){}.getType();
                // Each JSON object is mapped by the @SerializedName keys of BankAccount; Gson
                // ignores keys that have no matching field.
                ArrayList<BankAccount> list = gson.fromJson(decrypted,listType);
                view.showBankList(list);
            }else{
                view.showError(Messages.somethingWrong);
            }
        }catch (Exception e){
            // A decrypt or parse exception here falls back to Messages.unableToReceive.
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }
    }
}
