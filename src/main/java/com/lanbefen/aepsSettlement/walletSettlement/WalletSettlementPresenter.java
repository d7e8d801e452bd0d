/*
 * Presenter for the wallet settlement screen. validateInputs checks the amount and mpin and asks
 * the view for confirmation. submitSettlement builds a JSON request from view values, AES-encrypts
 * it and sends it through SettlementService. As that service's SettlementCallback, it decrypts the
 * reply and shows it in a success dialog or as an error, and it passes plain error messages
 * straight to the view.
 */
package com.lanbefen.aepsSettlement.walletSettlement;

import com.lanbefen.aepsSettlement.walletSettlement.d.SettlementCallback;
import com.lanbefen.aepsSettlement.walletSettlement.d.SettlementService;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import org.json.JSONObject;

public class WalletSettlementPresenter implements WalletSettlementActions, SettlementCallback {
    public WalletSettlementView view;
    private Validator validator = new Validator();
    private com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    public WalletSettlementPresenter(final WalletSettlementView view){
        this.view = view;
    }
    /**
     * Receiver id, balance type, transaction type, amount, remark and mpin come from the view,
     * while SenderID and UserID use AppState.currentUserId and RequestID is fixed at "0". The
     * amount is sent as text, with no numeric or balance check here.
     */
    public void submitSettlement(){
        AesCipher cipher = new AesCipher();
        JSONObject jObject = new JSONObject();
        try{
            jObject.put("SenderID",AppState.currentUserId);
            jObject.put("UserID",AppState.currentUserId);
            jObject.put("ReceiverID",view.getReceiverId());
            jObject.put("Amount",view.getAmount());
            jObject.put("BalanceType",view.getBalanceType());
            jObject.put("Type",view.getTransactionType());
            jObject.put("RequestID","0");
            jObject.put("Remark",view.getRemark());
            jObject.put("RechargePin",view.getMpin());
            String jObjectString = jObject.toString();
            logger.validate("Instant Cash Settlement Request",jObjectString);
            String encryptedString = cipher.encrypt(jObjectString);
            logger.validate("Encrypted String",encryptedString);
            // When encryption yields an empty string, nothing is sent and the view receives no
            // callback.
            if(!encryptedString.equals("")){
                SettlementService service = new SettlementService();
                service.listener = WalletSettlementPresenter.this;
                service.requestSettlement(new UserDataEncryptor().getEncryptedUserData(),encryptedString);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Plain error texts from the service pass straight to the view.
     */
    @Override
    public void showError(String message) {
        view.showError(message);
    }

    /**
     * Decrypts a failure payload: non-empty text is shown as the error, empty text becomes
     * somethingWrong, and a decrypt exception gives unableToReceive.
     */
    @Override
    public void onFailure(String failureResponse) {
        AesCipher cipher = new AesCipher();
        try{
            String decryptedResponse = cipher.decrypt(failureResponse);
            logger.validate("WalletSettlementFail",decryptedResponse);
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
     * The amount is checked first, then the mpin with validator.isFourChars. Only the first
     * failing field is flagged, and the confirm dialog opens only when both pass.
     */
    public void validateInputs() {
        if (!validator.isFilled(view.getAmount())) {
            view.showAmountError();
        } else if (!validator.isFourChars(view.getMpin())) {
            view.showMpinError();
        } else {
            view.showConfirmDialog();
        }
    }
    /**
     * Same three outcomes as onFailure, except that a non-empty reply opens the success dialog.
     */
    @Override
    public void onSuccess(String b2cResponse) {
        AesCipher cipher = new AesCipher();
        try{
            String decrypted = cipher.decrypt(b2cResponse);
            logger.validate("Wallet Settlement Response",decrypted);
            if(validator.isNonEmpty(decrypted)){
                view.showSuccessDialog(decrypted);
            }else{
                view.showError(Messages.somethingWrong);
            }
        }catch (Exception e){
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }
    }
}
