/*
 * Drives the electricity bill screen. It checks form values read from the view, builds JSON
 * requests for bill lookup or payment, AES-encrypts them, and sends them through ServiceCaller
 * together with encrypted user data. It then decrypts server replies and passes results or
 * messages back to the view. The view is its only state, and every value is read fresh at call
 * time. validateAndProceed only opens the confirm dialog; submitPayment builds the payment request
 * once the user confirms there.
 */
package com.lanbefen.recharge.electricity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.api.ServiceCaller;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import org.json.JSONException;
import org.json.JSONObject;

public class BillPresenterImpl implements BillPresenter {


    /**
     * The only state. It is set once in the constructor and used for every read of form input and
     * every UI update.
     */
    ElectricityView view;

    public BillPresenterImpl(ElectricityView view) {
        this.view = view;
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void validateAndProceed() {
        Validator validator = new Validator();
        // Checks run in order and stop at the first failure, so only one error shows at a time. An
        // operator id of zero or less counts as no operator chosen.
        if (Integer.parseInt(view.getOperatorId()) <= 0) {
            view.showMessage("Please select operator");
        } else if (!validator.isNonEmpty(view.getConsumerNumber().trim())) {
            view.showConsumerNumberError();
        } else if (!validator.isTenDigits(view.getMobileNumber().trim())) {
            view.showMobileNumberError();
        } else if (!new Validator().isNonEmpty(view.getMpin())) {
            view.showMpinError();
        } else if (!validator.isNonEmpty(view.getAmount().trim())) {
            view.showAmountError();
        } else if (Double.parseDouble(view.getAmount()) > view.getAvailableBalance()){
           view.showMessage(Messages.insufficientBalance);
        }
        else {
            // Only opens the dialog. The request itself is sent by submitPayment from the dialog's
            // confirm button.
            view.showConfirmDialog();
        }
    }

    /**
     * Behaves the same as handlePaymentResponse: decrypted text is shown as success, a null result
     * shows nothing, and an exception shows Messages.unableToReceive.
     */
    @Override
    public void handleBillResponse(String response) {
        AesCipher aesCipher = new AesCipher();

        try {
            String res = aesCipher.decrypt(response);
            if (res != null) {
                view.onPaymentSuccess(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(Messages.unableToReceive);
        }
    }

    @Override
    public void validateAndFetchBill() {
        // Bill lookup needs only the operator, consumer number and mobile number. The trimmed
        // consumer number must be at least 6 characters, so "12345" fails. The mobile number is
        // checked for length 10 only, not for digits.
        if (Integer.parseInt(view.getOperatorId()) <= 0) {
            view.showMessage("Please select operator");
        } else if (view.getConsumerNumber().trim().isEmpty() || view.getConsumerNumber().trim().length() < 6) {
            view.showConsumerNumberError();
        } else if (view.getMobileNumber().trim().isEmpty() || view.getMobileNumber().trim().length() != 10) {
            view.showMobileNumberError();
        } else {
            fetchBill();
        }
    }

    /**
     * Sends the bill lookup. A JSON object of consumer number, operator id and service id is
     * AES-encrypted and passed with the encrypted user data under the Electricity service name.
     * Exceptions are only printed, so the user sees no message for them.
     */
    private void fetchBill() {
        UserDataEncryptor userDataEncryptor = new UserDataEncryptor();
        String userDetails = userDataEncryptor.getEncryptedUserData();
        JSONObject numbers = new JSONObject();
        AesCipher aesCipher = new AesCipher();

        try {
            numbers.put("ConsumerNo", view.getConsumerNumber().trim());
            numbers.put("OperatorId", view.getSelectedOperatorId().trim());
            numbers.put("ServiceId", view.getServiceId());
            String jsonStr = numbers.toString().trim();

            String encryptedJsonStr = aesCipher.encrypt(jsonStr);
            Validator validator = new Validator();
            // An empty encrypted string means no request is sent, and the user is told the bill
            // can't be shown.
            if (validator.isNonEmpty(encryptedJsonStr)) {
                ServiceCaller caller = new ServiceCaller();
                // The caller is given this presenter through its electricityService field before
                // callApi runs.
                caller.electricityService = this;
                caller.callApi(encryptedJsonStr, userDetails, "Electricity");
                // Progress stays up until the view hides it, as showBillDetails does.
                showProgress();
            } else {
                view.showMessage("Unable to view bill");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handlePaymentResponse(String response) {
        AesCipher aesCipher = new AesCipher();

        try {
            String res = aesCipher.decrypt(response);
            // A null decryption result calls nothing on the view, so the progress indicator is
            // left as it is.
            if (res != null) {
                view.onPaymentSuccess(res);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage(Messages.unableToReceive);
        }
    }

    @Override
    public void submitPayment() {
        UserDataEncryptor userDataEncryptor = new UserDataEncryptor();
        String userDetails = userDataEncryptor.getEncryptedUserData();

        AesCipher aesCipher = new AesCipher();
        JSONObject numbers = new JSONObject();

        try {

            // Payment payload. Optional1 to Optional3 carry the bill date, consumer name and due
            // date from the view, and Optional4 to Optional6 are always empty. Location and
            // SimCardDetails are JSON strings, and values are sent as the getters return them.
            numbers.put("OperatorId", view.getOperatorId());
            numbers.put("Amount", view.getAmount());
            numbers.put("ConsumerNo", view.getConsumerNumber());
            // The key is spelled ServiceID here, while fetchBill sends ServiceId.
            numbers.put("ServiceID", view.getServiceId());
            numbers.put("RechargePin", view.getMpin());
            numbers.put("Optional1", view.getOptional1());
            numbers.put("Optional2", view.getOptional2());
            numbers.put("Optional3", view.getOptional3());
            numbers.put("Optional4", "");
            numbers.put("Optional5", "");
            numbers.put("Optional6", "");
            numbers.put("CustomerMobileNo", view.getMobileNumber());
            numbers.put("Location", view.getLocation());
            numbers.put("SimCardDetails", view.getSimCardDetails());

            String jsonStr = numbers.toString();


            String encryptedJsonStr = aesCipher.encrypt(jsonStr);
            // Unlike fetchBill, an empty encrypted string sends nothing and shows no message.
            if (!encryptedJsonStr.equals("")) {
                ServiceCaller caller = new ServiceCaller();
                caller.electricityService = this;
                caller.callApi(encryptedJsonStr, userDetails, "ElectricityBillPay");
                showProgress();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleBillDetailsResponse(String response) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();

        try {
            String res = aesCipher.decrypt(response);
            // Gson returns null for null or empty text and throws on malformed JSON. Both of those
            // paths below ask the user to fill in the bill by hand.
            BillDetails billDetails = gson.fromJson(res, new TypeToken<BillDetails>() {
            }.getType());
            if (billDetails == null) {
                showMessage("Please fill details manually");
            } else {
                view.showBillDetails(billDetails);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Please fill details manually");
        }
    }

    /**
     * Not part of BillPresenter. It is called right after each request is handed to ServiceCaller.
     */
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void handleErrorResponse(String response) {
        AesCipher aesCipher = new AesCipher();

        try {
            // The decrypted text is shown unchanged as an error message. A decryption failure
            // falls back to Messages.unableToReceive.
            String res = aesCipher.decrypt(response);
            showMessage(res);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(Messages.unableToReceive);
        }
    }
}
