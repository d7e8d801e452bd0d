/*
 * Holds the logic behind the balance transfer, balance reverse, user lookup and cash collection
 * screens, while the view in the form field does all display. Check methods validate form fields
 * in a fixed order, stop at the first failing field with its matching view error, and on success
 * call back into the view to confirm, proceed or submit. Submit methods put form values into a
 * JSON object, AES-encrypt it, and pass it with the encrypted user data to ServiceCaller under an
 * operation name, or to ApiRequest for cash collection. Replies come back through the handler
 * methods, which mostly decrypt them and route the text to alerts, dialogs or the receiver
 * suggestions.
 */
package com.lanbefen.balanceTransfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.cashCollection.cashCollection.ApiResponse;
import com.lanbefen.collection.request.ApiCallback;
import com.lanbefen.collection.request.ApiRequest;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.Member;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import java.util.ArrayList;

import org.json.JSONObject;

public class BalanceTransferPresenterImpl implements BalanceTransferPresenter, ApiCallback {
    /**
     * View that supplies every field value and receives every error, loader and result call.
     */
    BalanceTransferView form;
    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    /**
     * Last balance parsed from the view's recharge balance by checkMinimumBalance or
     * checkRechargeLimit; null until one of them runs.
     */
    Double openingBalance=  null;

    public BalanceTransferPresenterImpl(BalanceTransferView form) {
        this.form = form;
    }

    /**
     * Checks the cash collection fields in order: receiver member id, then cash amount, then cash
     * remark, each blank after trimming. Only the first failing field gets its error shown, and
     * true means all three are present; the amount is not parsed here.
     */
    private boolean validateInputs(){
        if(form.getMemberId() ==null || form.getMemberId().trim().isEmpty()){
            form.showReceiverError();
            return false;
        }
        if(form.getCashCollectedAmount().trim().isEmpty() || form.getCashCollectedAmount().trim().length() <= 0){
            form.showCashAmountError();
            return false;
        }
        if(form.getCashRemark().trim().isEmpty() || form.getCashRemark().trim().length() <= 0){
            form.showCashRemarkError();
            return false;
        }
        return true;
    }

    @Override
    public void submitViewUserRequest() {
        String userdata = new UserDataEncryptor().getEncryptedUserData();
        AesCipher cipher = new AesCipher();

        JSONObject jsonObject = new JSONObject();
        try{
            // The view's optional note is sent under the MobileNumber key, so the lookup uses
            // whatever the user typed there.
            jsonObject.put("MobileNumber",form.getOptionalNote());

            final String encryptedString = cipher.encrypt(jsonObject.toString());

            logger.log("encrypted String", encryptedString);

            // An empty ciphertext skips the call, so nothing is sent and no loader appears.
            if (!encryptedString.equals("")) {
                final ServiceCaller balanceTransferPresenter = new ServiceCaller();
                // Registering this presenter lets ServiceCaller deliver the reply to the handler
                // methods below.
                balanceTransferPresenter.balanceTransferService = this;
                balanceTransferPresenter.callApi(encryptedString,userdata,"ViewUser");

                // The loader is shown only after the call has started. The response handlers hide
                // it again through onRequestFinished.
                refresh();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    public void refresh(){
        form.showLoader();
    }

    @Override
    public void showMessage(String message) {
        form.showErrorAlert(message);
    }

    /**
     * Validates the transfer form in order: balance type (empty or the "Select Balance Type"
     * placeholder), receiver, amount, confirmation amount, matching amounts, remark and pin,
     * stopping at the first failure. The cash collection fields are checked only when a nonzero
     * cash amount is entered.
     */
    public boolean validateTransferDetails(){
        Validator validator = new Validator();
        if(form.getBalanceType().isEmpty() || form.getBalanceType().equalsIgnoreCase("Select Balance Type")){
            form.showErrorAlert("Please select balance type");
            return false;
        }
        else if(!validator.isNonEmpty(form.getMemberId().trim())){
            form.showReceiverError();
            return false;
        }
        else if(!validator.isNonEmpty(form.getAmount().trim())){
            form.showAmountError();
            return false;
        }
        else if(!validator.isNonEmpty(form.getConfirmAmount().trim())){
            form.showConfirmAmountError();
            return false;
        }
        else if(!form.getAmount().trim().equals(form.getConfirmAmount().trim())){
            form.showConfirmMismatch();
            return false;
        }
        else if(!validator.isNonEmpty(form.getTransferRemark().trim())){
            form.showTransferRemarkError();
            return false;
        }
        else if(!validator.isNonEmpty(form.getPin().trim())){
            form.showPinError();
            return false;
        }
        else if (form.getCashCollectedAmount()==null || form.getCashCollectedAmount().trim().isEmpty() || Double.parseDouble(form.getCashCollectedAmount())==0){
            return true;
        }else{
            return validateInputs();
        }
    }

    @Override
    public void loadDownlines() {

        final String userdata = new UserDataEncryptor().getEncryptedUserData();

        String encryptedDetails = "";
        final ServiceCaller service = new ServiceCaller();
        service.balanceTransferService = this;
        // The payload is empty, so the caller is identified only by the encrypted user data. The
        // list arrives in handleDownLineSuccess.
        service.callApi(encryptedDetails,userdata,"DownLineForDropDown");

    }

    @Override
    public void handleBalanceResponse(String response) {
        AesCipher cipher = new AesCipher();

        try{
            // The decrypted text is searched case-insensitively for a {"Message":" fragment; text
            // without it is shown as is in the error alert.
            String jsonString = cipher.decrypt(response);

            if(!jsonString.toLowerCase().contains("{\"Message\":\"".toLowerCase())){
                form.showErrorAlert(jsonString);
            }

            else {
                Gson gson = new Gson();

                ApiResponse mResponse = gson.fromJson(jsonString,ApiResponse.class);

                // With a Message field present, a SUCCESS status in any case shows only the
                // message; any other status shows the whole decrypted JSON.
                if(mResponse.getStatus().equalsIgnoreCase("SUCCESS")){
                    form.showErrorAlert(mResponse.getMessage());
                }
                else {
                    form.showErrorAlert(jsonString);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDownlineLoaded(String response) {

    }

    @Override
    public void onDownlineError(String response) {

    }

    @Override
    public void handleDownLineSuccess(String response) {
        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();
        try{
            String  listOfMembersJSON = cipher.decrypt(response);
            // The TypeToken keeps the element type so Gson builds Member objects rather than maps;
            // Gson returns null for an empty document, and then no suggestions are shown.
            java.util.ArrayList<Member> listOfMembers = gson.fromJson(listOfMembersJSON,new TypeToken<ArrayList<Member>>() {}.getType());
            if(listOfMembers != null){
                form.showReceiverSuggestions(listOfMembers);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFinished() {
        form.hideLoader();
    }

    @Override
    public void handleDownLineFailure(String response) {
        // The loader is hidden before decrypting, so it goes away even when decryption throws.
        onRequestFinished();
        AesCipher cipher= new AesCipher();
        String message = "";
        try{
            message = cipher.decrypt(response);
            form.onMessageReceived(message);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void handleTransferSuccess(String error) {
        onRequestFinished();
        AesCipher cipher = new AesCipher();
        try{
            // The raw reply is compared before any decryption: the exact text "Unknown Error" in
            // any case becomes the downline prompt, and anything else is decrypted and shown in
            // the success dialog.
            if(error.equalsIgnoreCase("Unknown Error")){
                showToast("Please select member from downline.");
            }
            else {
                String message = cipher.decrypt(error);
                showToast(message);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the message in the view's success dialog; handleTransferSuccess routes its results
     * here.
     */
    public void showToast(String message) {
        form.showSuccessDialog(message);
    }

    /**
     * Decrypts the reply and shows the whole text in the error alert, with no parsing.
     */
    @Override
    public void handleSimpleResponse(String response) {
        AesCipher cipher = new AesCipher();

        try{
            String jsonString = cipher.decrypt(response);
            form.showErrorAlert(jsonString);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void handleTransferFailure(String error) {
        onRequestFinished();
        AesCipher cipher = new AesCipher();
        try{
            // Same as handleTransferSuccess, but a "Data not available" substring also maps to the
            // downline prompt, and the result goes to the error alert.
            if(error.equalsIgnoreCase("Unknown Error") || error.toLowerCase().contains("Data not available".toLowerCase())){
                showMessage("Please select member from downline.");
            }
            else {
                String message = cipher.decrypt(error);
                showMessage(message);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Validates sender, balance type, amount and pin in order, stopping at the first failure with
     * its view error; checkRechargeLimit proceeds only when this returns true.
     */
    public boolean validateFormFields() {

        if(form.getSenderId().trim().equals("") || form.getSenderId().trim().isEmpty() || form.getSenderId().trim().length()<=0){
            form.showReceiverError();
            return false;
        }
        else if(form.getBalanceType().trim().isEmpty() || form.getBalanceTypePosition()==0){
            form.showTypeError();
            return false;
        }
        else if(form.getAmount().trim().isEmpty() || form.getAmount().trim().length()<=0 || form.getAmount().trim().equals("0")){
            form.showAmountError();
            return false;
        }
        else if(form.getPin().trim().isEmpty() || form.getPin().trim().length()<4){
            form.showPinError();
            return false;
        }else {
            return true;
        }

    }

    @Override
    public void submitBalanceTransfer() {

        String userdata = new UserDataEncryptor().getEncryptedUserData();

        String balanceType = form.getBalanceType();

        AesCipher cipher = new AesCipher();

        // Display names map to the sent type names case-insensitively: "Recharge Stock" becomes
        // "Recharge" and "Utility Stock" becomes "Utility"; any other type is sent unchanged.
        if(balanceType.toLowerCase().equals("Recharge Stock".toLowerCase())){
            balanceType = "Recharge";
        }
        if(balanceType.toLowerCase().equals("Utility Stock".toLowerCase())){
            balanceType = "Utility";
        }

        JSONObject jsonObject = new JSONObject();
        try{

            jsonObject.put("SenderID", form.getSenderId());
            jsonObject.put("ReceiverID",form.getMemberId());
            jsonObject.put("Amount",form.getAmount());
            jsonObject.put("Type",form.getTransactionType());
            jsonObject.put("Location",form.getRequestJson());
            jsonObject.put("SimCardDetails",form.getDownlineJson());
            jsonObject.put("BalanceType",balanceType);
            jsonObject.put("SenderOpeningBalance",form.getRchBalance());
            jsonObject.put("RequestID","0");
            // The request is logged before RechargePin is added, so the logged JSON leaves the pin
            // out; moving the pin above this line would put it in the log.
            logger.log("Bal transfer request", jsonObject.toString());
            jsonObject.put("RechargePin", form.getPin());

            final String request = jsonObject.toString();
            final String encryptedString = cipher.encrypt(request);
            logger.log("encrypted String", encryptedString);
            if (!encryptedString.equals("")) {
                final ServiceCaller balanceTransferPresenter = new ServiceCaller();
                balanceTransferPresenter.balanceTransferService = this;
                balanceTransferPresenter.callApi(encryptedString,userdata,"BalanceTransfer");

                refresh();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sends the cash collection request through ApiRequest rather than ServiceCaller, with this
     * presenter as its callback; the sender comes from AppState.currentUserId, not from a form
     * field.
     */
    @Override
    public void sendTransferRequest() {

        final String encyrptedText = new UserDataEncryptor().getEncryptedUserData();
        final AesCipher cipher = new AesCipher();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SenderID", AppState.currentUserId);
            jsonObject.put("ReceiverID",form.getMemberId());
            jsonObject.put("Amount",form.getCashCollectedAmount());
            jsonObject.put("Remark",form.getCashRemark());

            final String request = jsonObject.toString();

            final String requestParams = cipher.encrypt(request);

            // An empty ciphertext is reported with an error toast and nothing is sent.
            if (requestParams.equals("")) {
                form.showErrorToast("Unable to fetch/receive data");
                return;
            }

            final ApiRequest apiRequest = new ApiRequest();
            apiRequest.callback = this;

            apiRequest.send(requestParams, encyrptedText);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void confirmTransfer() {
        // The view proceeds only after all three cash fields pass.
        if(validateInputs()){
            form.onProceed();
        }
    }

    @Override
    public void checkMinimumBalance() {
        if(validateTransferDetails()){
            // These parses run after validation, but the values are still raw text; a non-numeric
            // amount or balance throws NumberFormatException out of this method.
            Double amount = Double.parseDouble(form.getAmount());
            openingBalance = Double.parseDouble(form.getRchBalance());
            Double closingBalance = Double.parseDouble(form.getSenderClosingBalance());
            // The balance check applies only to the Recharge type (position 1). It fails when the
            // amount is greater than the opening (recharge) balance. Other types go straight to
            // submit.
            if (Integer.valueOf(form.getBalanceTypePosition()) == 1 && amount>openingBalance){
                // Example: Recharge type, amount 500, opening balance 300 gives the insufficient
                // message and no submit; an amount of 300 passes, since the test is strictly
                // greater.
                showMessage(form.getInsufficientMessage());
                return;
            }
            form.submit();
        }
    }

    @Override
    public void checkRechargeLimit() {
        if(validateFormFields()){
            Double amount = Double.parseDouble(form.getAmount());
            openingBalance = Double.parseDouble(form.getRchBalance());

            // The form's recharge balance is compared with AppState.rchBalance, not with the
            // amount. Example: form 1000 against AppState 800 shows the insufficient message; form
            // 800 against 1000 opens the confirmation dialog.
            if(openingBalance>AppState.rchBalance){
                showMessage(Messages.insufficientBalance);
                return;
            }
            form.showConfirmDialog();
        }

    }

    @Override
    public void submitBalanceReverse() {
        // The reverse is built only for a non-empty member id; otherwise the receiver error is
        // shown and nothing is sent.
        if(!form.getMemberId().equals("") && !form.getMemberId().isEmpty() ) {

            String userdata = new UserDataEncryptor().getEncryptedUserData();

            AesCipher cipher = new AesCipher();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("SenderID", form.getSenderId());
                jsonObject.put("ReceiverID", form.getMemberId());
                jsonObject.put("Amount", form.getAmount());
                jsonObject.put("Type", form.getTransactionType());
                // Unlike submitBalanceTransfer, the balance type is sent as the view returns it,
                // without mapping the "Stock" names.
                jsonObject.put("BalanceType", form.getBalanceType());
                // The remark is built from AppState; for user name X and role Y it reads "Balance
                // reverse by X(Y)".
                jsonObject.put("Remark","Balance reverse by "+AppState.userName+"("+AppState.userRole+")");
                jsonObject.put("SenderOpeningBalance", form.getRchBalance());
                // ParentID takes the view's secondary remark value.
                jsonObject.put("ParentID", form.getSecondaryRemark());
                jsonObject.put("RequestID", "0");
                logger.log("Bal Reverse request", jsonObject.toString());
                // As in submitBalanceTransfer, the pin is added after the log call, so the logged
                // request omits it.
                jsonObject.put("RechargePin", form.getPin());

               String  request = jsonObject.toString();
                final String encryptedString = cipher.encrypt(request);
                logger.log("encrypted String", encryptedString);
                if (!encryptedString.equals("")) {
                    final ServiceCaller balanceTransferPresenter = new ServiceCaller();
                    balanceTransferPresenter.balanceTransferService = this;
                    balanceTransferPresenter.callApi(encryptedString,userdata,"BalanceReverse");

                    refresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            form.showReceiverError();
        }
    }
}
