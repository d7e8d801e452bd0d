/*
 * Drives the AEPS transaction flow between an AepsView and TransactionRequest. The view's buttons
 * lead to validateAmount or proceedToTransaction, and both end in view.requestLocation. After the
 * location arrives, fetchTransactionId sends the amount as AES-encrypted JSON. The listener
 * callbacks decrypt each reply, check it, and answer with startTransaction, showServiceDisabled,
 * showInfoDialog or showError. A successful reply is stored in TransactionHolder's shared static
 * field, where the view reads it when launching the SDK, and an exception in any request or
 * handler becomes an error message on the view.
 */
package com.lanbefen.aepsTransaction;

import com.google.gson.Gson;

import com.lanbefen.aepsTransaction.e.TransactionData;
import com.lanbefen.aepsTransaction.e.TransactionErrorResponse;
import com.lanbefen.aepsTransaction.f.TransactionRequest;
import com.lanbefen.aepsTransaction.f.TransactionRequestListener;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import org.json.JSONObject;

public class AepsPresenterImpl implements AepsPresenter, TransactionRequestListener {


    /**
     * The screen that every result is sent back to; it is fixed at construction.
     */
    private AepsView view;
    private com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    private Validator validator = new Validator();

    public AepsPresenterImpl(AepsView aepsView) {
        view = aepsView;
    }

    @Override
    public void fetchTransactionId() {

        try{

            JSONObject data = new JSONObject();
            // The amount is sent as the view's string, for example "0" for a balance enquiry or
            // "500" for a withdrawal.
            data.put("Amount",view.getAmount());

            String requestData = data.toString();

            logger.log("get AEPS TransactionId Request", requestData);

            AesCipher aesCipher = new AesCipher();

            String encryptedData = aesCipher.encrypt(requestData);
            logger.log("get AEPS TransactionId Request", encryptedData);


            TransactionRequest transactionRequest = new TransactionRequest();
            // Set before sending, because the request reports back through this object's listener
            // methods.
            transactionRequest.listener = this;
            transactionRequest.requestTransactionId(encryptedData,new UserDataEncryptor().getEncryptedUserData().trim());

        } catch (Exception e){
            e.printStackTrace();
            showError("Unable to fetch/receive data from server");
        }
    }

    @Override
    public void validateAmount() {

        // An empty amount, such as the field on the first cash withdrawal press, fails here before
        // parsing.
        if(!validator.isNonEmpty(view.getAmount())){
            view.showAmountError();
            return;
        }

        double amount;
        try {
            // Text that is not a number, such as "12a", is reported as an amount error instead of
            // being thrown.
            amount = Double.parseDouble(view.getAmount());
        } catch (NumberFormatException e) {
            view.showAmountError();
            return;
        }

        // Zero is allowed, which is the btnBalanceEnquiry flow. Any other amount must be at least
        // 10: 5 fails and 10 passes.
        if(amount < 10 && amount != 0){
            view.showAmountError();
            return;
        }

        // Only an amount that passes every check moves on to the location request.
        view.requestLocation();

    }
    @Override
    public void enableAepsService() {

        try{

            JSONObject data = new JSONObject();
            data.put("IsActive",true);
            data.put("ServiceID",23);
            data.put("UserID",AppState.currentUserId);


            String requestData = data.toString();

            logger.log("enable aeps service req", requestData);

            AesCipher aesCipher = new AesCipher();
            String encryptedData = aesCipher.encrypt(requestData);
            logger.log("enable aeps service req", encryptedData);

            // An empty encryption result stops here with the generic error, and nothing is sent.
            if(!validator.isNonEmpty(encryptedData)){
                showError(Messages.unableToReceive);
                return;
            }

            TransactionRequest transactionRequest = new TransactionRequest();
            transactionRequest.listener = this;
            transactionRequest.requestEnableService(encryptedData,new UserDataEncryptor().getEncryptedUserData().trim());

        } catch (Exception e){
            e.printStackTrace();
            showError(Messages.unableToReceive);
        }
    }
    @Override
    public void proceedToTransaction() {
        view.requestLocation();

    }

    @Override
    public void showError(String errorMsg) {
        view.showError(errorMsg);
    }

    @Override
    public void handleEnableSuccess(String encryptedData) {

        try{
            logger.log("enableUserService success",encryptedData);

            AesCipher aesCipher = new AesCipher();
            String responseData = aesCipher.decrypt(encryptedData);

            logger.log("enableUserService success",responseData);

            if(!validator.isNonEmpty(responseData)){
                showError(Messages.unableToReceive);
                return;

            }

            view.showInfoDialog(responseData);

        } catch (Exception e){
            e.printStackTrace();
            showError(Messages.unableToReceive);

        }
    }

    @Override
    public void handleEnableResponse(String encryptedData) {
        try{
            logger.log("enableUserService success",encryptedData);

            AesCipher aesCipher = new AesCipher();
            String responseData = aesCipher.decrypt(encryptedData);

            logger.log("enableUserService success",responseData);

            if(!validator.isNonEmpty(responseData)){
                showError(Messages.unableToReceive);
                return;

            }

            showError(responseData);

        } catch (Exception e){
            e.printStackTrace();
            showError(Messages.unableToReceive);

        }
    }

    @Override
    public void onTransactionIdFailure(String encryptedData) {


        try{
            logger.log("AEPSTransactionId Fail Response",encryptedData);

            AesCipher aesCipher = new AesCipher();
            String responseData = aesCipher.decrypt(encryptedData);

            logger.log("AEPSTransactionId Fail Response",responseData);


            if(!validator.isNonEmpty(responseData)){
                showError(Messages.unableToReceive);
                return;

            }

            TransactionErrorResponse responseObj = new Gson().fromJson(responseData,TransactionErrorResponse.class);

            if(responseObj == null){
                showError(Messages.unableToReceive);
                return;

            }

            if(responseObj.isError()){
                if(validator.isNonEmpty(responseObj.getMessage())){
                    showError(responseObj.getMessage());
                    return;
                }

                showError(Messages.unableToReceive);
                return;
            }

            view.showServiceDisabled(responseObj);


        } catch (Exception e){
            e.printStackTrace();
            showError("Unable to fetch/receive data from server");
        }


    }

    @Override
    public void onTransactionIdSuccess(String encryptedData) {

        try{

            logger.log("AEPSTransactionId Success Response",encryptedData);

            AesCipher aesCipher = new AesCipher();
            String responseData = aesCipher.decrypt(encryptedData);

            logger.log("AEPSTransactionId Success Response",responseData);

            if(!validator.isNonEmpty(responseData)){
                showError("Unable to fetch/receive data from server");
                return;

            }


            TransactionData transactionData = new Gson().fromJson(responseData,TransactionData.class);

            // A new holder still writes the shared static field, which the view's own holder reads
            // in startAepsSdk.
            TransactionHolder transactionHolder = new TransactionHolder();
            transactionHolder.setTransaction(transactionData);

            TransactionData currentData = transactionHolder.getTransaction();

            if(currentData == null){
                showError("Unable to init AEPS transaction");
                return;

            }

            // A status code of 0 or below fails here; 1 passes.
            if(currentData.getStatusCode().intValue() <= 0){
                showError("Unable to init AEPS transaction");
                return;
            }

            if(!validator.isNonEmpty(currentData.getTxnReqId())){
                showError("Unable to init AEPS transaction");
                return;
            }

            if(!validator.isNonEmpty(currentData.getPartnerAgentId())){
                showError("Unable to init AEPS transaction");
                return;
            }

            view.startTransaction();


        } catch (Exception e){
            e.printStackTrace();
            showError("Unable to fetch/receive data from server");
        }
    }
}
