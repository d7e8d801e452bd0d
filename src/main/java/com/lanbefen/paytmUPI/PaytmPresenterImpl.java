/*
 * Links the Paytm payment screen to PaytmStatusPresenter. validateInput checks the form and asks
 * the view to submit. requestPaymentToken encrypts the balance type and amount and sends them with
 * encrypted user data, registering this object as the callback, so the encrypted reply reaches
 * onSuccess or onFailure. onSuccess decrypts the reply, parses it into a PaymentRequest and hands
 * it to the view to start the payment. requestTokenForOrder sends an order id through
 * checkTxnStatus with a separate callback that ignores success and forwards failure and error
 * here.
 */
package com.lanbefen.paytmUPI;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.paytmUPI.model.PaymentRequest;
import com.lanbefen.paytmUPI.status.PaymentCallback;
import com.lanbefen.paytmUPI.status.PaytmStatusPresenter;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import org.json.JSONObject;

public class PaytmPresenterImpl implements PaytmPresenter, PaymentCallback {
    //================================================================================
    // Class Variables
    //================================================================================

    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    /**
     * The screen this presenter reads input from and reports to; it is set once in the
     * constructor.
     */
    PaytmView view;

    public PaytmPresenterImpl(PaytmView view) {
        this.view = view;
    }

    //================================================================================
    // Payment Callback Methods
    //================================================================================

    @Override
    public void onSuccess(String result) {
        try {
            String output;
            AesCipher cipher = new AesCipher();
            // The reply is Base64 AES text in the form AesCipher.encrypt produces; damaged text or
            // other key bytes throw here and end in the generic error below.
            output = cipher.decrypt(result);

            logger.log("Paytm Response", output);

            Validator validator = new Validator();

            // Only output that passes isNonEmpty is parsed; otherwise the decrypted text goes to
            // showError as it is.
            if (validator.isNonEmpty(output)) {
                Gson gson = new Gson();

                //Converting into java object
                PaymentRequest paymentRequest = gson.fromJson(output, new TypeToken<PaymentRequest>(){}.getType());

                // The activity hides its progress dialog and starts the Paytm SDK with these
                // parameters.
                view.onPaymentParamsReceived(paymentRequest);

            } else {
                view.showError(output);
            }

        } catch (Exception e) {
            // Decryption and JSON parse failures land here and show the generic message, which
            // also closes the activity's progress dialog.
            e.printStackTrace();
            view.showError(Messages.somethingWrong);
        }
    }

    @Override
    public void onFailure(String result) {
        try {
            String output;
            AesCipher cipher = new AesCipher();
            // Failure replies come in the same Base64 AES form as success replies.
            output = cipher.decrypt(result);

            logger.log("Paytm Fail Response", output);

            Validator validator = new Validator();

            if (validator.isNonEmpty(output)) {
                view.showError(Messages.somethingWrong);
            } else {
                view.showError(output);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Errors arrive as plain text and are passed on without decryption.
        view.showError(errorMessage);
    }


    //================================================================================
    // Paytm Presenter Methods
    //================================================================================
    @Override
    public void validateInput() {
        Validator validator = new Validator();

        // The first failing check reports and returns, so at most one error shows: a "Select Type"
        // choice (any case) with an empty amount gives only the balance type error.
        if (!validator.isNonEmpty(view.getBalanceType()) || view.getBalanceType().equalsIgnoreCase("Select Type")) {
            view.showBalanceTypeError();
            return;
        }
        // The amount is checked only with isNonEmpty; whether it is numeric is not checked here.
        if (!validator.isNonEmpty(view.getAmount())) {
            view.showAmountError();
            return;
        }

        // Only reached when both checks pass; submitPayment then shows progress and calls
        // requestPaymentToken.
        view.submitPayment();
    }

    @Override
    public void requestPaymentToken() {
        AesCipher cipher = new AesCipher();
        JSONObject obj = new JSONObject();

        try {
            // The request body has two keys, BalanceType and Amount, both read from the view at
            // this moment.
            obj.put("BalanceType", view.getBalanceType());
            obj.put("Amount", view.getAmount());

            String jsonString = obj.toString();

            logger.log("Paytm Token request", jsonString);

            // A 40-byte JSON string pads to 48 bytes and encodes to 64 Base64 characters plus a
            // newline.
            String encrypted = cipher.encrypt(jsonString);

            logger.log("Encrypted String", encrypted);

            if (!encrypted.equals("")) {
                PaytmStatusPresenter tokenHandler = new PaytmStatusPresenter();
                // The callback is set before checkStatus so the reply is routed to this
                // presenter's onSuccess and onFailure.
                tokenHandler.callback = this;

                UserDataEncryptor tokenEncryptor = new UserDataEncryptor();
                // The second argument is the encrypted user data, which is the empty string if
                // that encryption failed.
                tokenHandler.checkStatus(encrypted, tokenEncryptor.getEncryptedUserData());
            } else {
                view.showError(Messages.somethingWrong);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }



    }
    @Override
    public void requestTokenForOrder(String orderId) {
        AesCipher cipher = new AesCipher();
        JSONObject obj = new JSONObject();

        try {
            // Only the order id goes in this body; user identity travels in the second argument of
            // checkTxnStatus.
            obj.put("OrderID", orderId);

            String jsonString = obj.toString();

            logger.log("Paytm Token request", jsonString);

            String encrypted = cipher.encrypt(jsonString);

            logger.log("Encrypted String", encrypted);

            if (!encrypted.equals("")) {
                PaytmStatusPresenter tokenHandler = new PaytmStatusPresenter();
                // A separate callback is used because passing this would send the status reply
                // into onSuccess, which parses every reply as a PaymentRequest and hands it to
                // onPaymentParamsReceived.
                tokenHandler.callback = new PaymentCallback() {
                    // The status reply ends the payment: the screen already shows its outcome,
                    // so a success starts nothing new.
                    @Override
                    public void onSuccess(String status) {
                    }

                    @Override
                    public void onFailure(String responseCode) {
                        // The outer-class qualifier calls the presenter's own handler; an
                        // unqualified call would resolve to this anonymous method and call itself.
                        PaytmPresenterImpl.this.onFailure(responseCode);
                    }

                    @Override
                    public void onError(String message) {
                        PaytmPresenterImpl.this.onError(message);
                    }
                };

                UserDataEncryptor tokenEncryptor = new UserDataEncryptor();
                tokenHandler.checkTxnStatus(encrypted, tokenEncryptor.getEncryptedUserData());
            } else {
                view.showError(Messages.somethingWrong);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
