/*
 * Validates and submits a money transfer, then turns the server's encrypted reply into view
 * updates. loadDetails checks the amount typed in the view against AppState.dmrBalance and the 2
 * to 25000 range, then checks the transfer type and the beneficiary and sender values held in the
 * static SessionData, and shows the confirm dialog only when every check passes. submitTransfer
 * packs those same values into JSON, encrypts it with AesCipher and hands it to TransferApi with
 * this presenter as listener. The reply arrives later through onTransferResponse,
 * onTransferFailureResponse or onError, each of which ends in one view call.
 */
package com.lanbefen.allEDMT.aMoneyTransfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;
import com.lanbefen.allEDMT.aMoneyTransfer.remote.TransferApi;
import com.lanbefen.allEDMT.aMoneyTransfer.remote.TransferListener;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.SessionData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTransferPresenter implements TransferPresenter, TransferListener {

    /**
     * logger.validate is called with a tag and a value at each stage: plain request, encrypted
     * request and decrypted replies.
     */
    private Validator logger = new Validator();
    private TransferView view;

    public MoneyTransferPresenter(TransferView view) {
        this.view = view;
    }


    @Override
    public void submitTransfer() {

        UserDataEncryptor encryptor = new UserDataEncryptor();
        // The encrypted user data travels beside the request as the second argument to
        // TransferApi.submitTransfer.
        String encryptedData = encryptor.getEncryptedUserData();

        AesCipher aesCipher = new AesCipher();

        JSONObject jsonRequest = new JSONObject();

        try {

            // Amount is sent as the raw text from the view, not as the double that loadDetails
            // parsed and checked.
            jsonRequest.put("Amount", view.getAmount());
            jsonRequest.put("BeneficiaryId", SessionData.beneficiaryId);
            jsonRequest.put("SenderMobileNumber", SessionData.senderMobileNumber);
            jsonRequest.put("AccountNumber", SessionData.accountNumber);
            jsonRequest.put("BeneficiaryName", SessionData.beneficiaryName);
            jsonRequest.put("Bank", SessionData.beneficiaryBank);
            jsonRequest.put("SenderId", SessionData.senderId);
            jsonRequest.put("SenderName", SessionData.senderName);
            jsonRequest.put("IFSC", SessionData.ifsc);
            jsonRequest.put("TransferType", view.getTransferType());


            String s = jsonRequest.toString();

            logger.validate("transfer request", s);

            // An empty result from encrypt is treated as an encryption failure, and no request is
            // sent.
            String r = aesCipher.encrypt(s);

            logger.validate("encrypted String", r);

            if (r.equals("")) {
                this.view.showFetchError();
            } else {
                TransferApi api = new TransferApi();
                // TransferApi's callbacks call listener without a null check, so it is set before
                // the request is queued.
                api.listener = this;
                api.submitTransfer(r, encryptedData);
            }


        } catch (JSONException e) {
            // Exceptions here are only printed; no view method is called.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransferResponse(String encryptedResponse) {
        AesCipher aesCipher = new AesCipher();

        try {
            // The data arrives still encrypted; an exception from decrypt or from the Gson parse
            // below lands in the catch and shows the fetch error.
            String decrepted = aesCipher.decrypt(encryptedResponse);

            logger.validate("getTransferResponse", decrepted);

            // An empty array means no result record, so it shows the fetch error instead of
            // reaching get(0).
            if (decrepted == null || decrepted.isEmpty() || decrepted.equals("[]")) {
                view.showFetchError();
            } else {
                // The decrypted text is parsed as a JSON array of TransferResponse, and only the
                // first element is used.
                ArrayList<TransferResponse> userDataList = new Gson().fromJson(decrepted, new TypeToken<ArrayList<TransferResponse>>() {
                }.getType());
                // Status is compared to SUCCESS ignoring case, so "Success" goes to
                // showTransferResult and any other status shows the record's message; a null
                // status throws and ends in the fetch error.
                if (!userDataList.get(0).getStatus().toLowerCase().equalsIgnoreCase("SUCCESS".toLowerCase())) {
                    view.showResultMessage(userDataList.get(0).getMessage());
                } else {
                    view.showTransferResult(userDataList.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showFetchError();
        }
    }

    @Override
    public void onTransferFailureResponse(String encryptedResponse) {

        AesCipher aesCipher = new AesCipher();

        try {
            String decrepted = aesCipher.decrypt(encryptedResponse);

            logger.validate("getTransferResponseFail", decrepted);

            if (decrepted == null || decrepted.isEmpty() || decrepted.equals("[]")) {
                view.showFetchError();
            } else {
                // Failure replies are not parsed: the whole decrypted text is shown as the
                // message.
                view.showResultMessage(decrepted);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showFetchError();
        }
    }

    @Override
    public void loadDetails() {

        // Blank or whitespace-only amount text shows the amount error before any parsing is tried.
        if (view.getAmount().trim().isEmpty() || view.getAmount().trim().equals("")) {
            view.showAmountError();
        } else {

            // The amount text must parse as a double. Text that is not a number shows the amount error.
            Double amount;
            try {
                amount=Double.parseDouble(view.getAmount());
            } catch (NumberFormatException e) {
                view.showAmountError();
                return;
            }

            // The balance check runs before the range check, so with a dmrBalance of 20000 an
            // amount of 30000 shows the insufficient-balance message, not the range error.
            if(amount>AppState.dmrBalance){
                view.showResultMessage("Insufficient balance to transfer amount, please contact to admin.");
                return;
            }

            else if(amount>25000 || amount<2){
                // Reached only for amounts below 2 or above 25000; the bounds themselves pass,
                // e.g. 2 and 25000 are accepted while 1.99 is not.
                view.showError("Please enter amount between \u20B9 2 and \u20B9 25000");
                return;
            }

            else {
                // This is the userContent Validator, a different class from the logging Validator
                // held in logger.
                com.lanbefen.userContent.Validator validator = new com.lanbefen.userContent.Validator();

                // Checks run in a fixed order and stop at the first failure; each SessionData
                // failure shows a restart error naming that value.
                if (!validator.isNonEmpty(view.getTransferType().trim())) {
                    view.showTransferTypeError();
                    return;
                } else if (!validator.isNonEmpty(SessionData.beneficiaryId)) {
                    view.showRestartError("Beneficiary ID");
                    return;
                } else if (!validator.isValidMobileNumber(SessionData.senderMobileNumber)) {
                    view.showRestartError("sender mobile number");
                    return;
                } else if (!validator.isValidAccountNumber(SessionData.accountNumber)) {
                    view.showRestartError("Beneficiary account number");
                    return;
                } else if (!validator.isNonEmpty(SessionData.beneficiaryName)) {
                    view.showRestartError("Beneficiary name");
                    return;
                } else if (!validator.isNonEmpty(SessionData.beneficiaryBank)) {
                    view.showRestartError("Beneficiary bank name");
                    return;
                } else if (!validator.isNonEmpty(SessionData.senderId)) {
                    view.showRestartError("Sender ID");
                    return;
                } else if (!validator.isNonEmpty(SessionData.senderName)) {
                    view.showRestartError("Sender name");
                    return;
                } else if (!validator.isValidIfsc(SessionData.ifsc)) {
                    view.showRestartError("Beneficiary IFSCode");
                    return;
                } else {
                    // Nothing is sent from this method; showing the confirm dialog is the end of
                    // its work.
                    view.showConfirmDialog();
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        // Network failures, non-200 replies and statuses other than SUCCESS or FAILURE all arrive
        // here with ready-made text.
        view.showError(message);
    }
}
