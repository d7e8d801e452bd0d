/*
 * Checks the add-bank form and sends it. validateAndSubmit tests the fields one at a time and asks
 * the view to confirm only when all of them pass. Confirming leads to submit, which packs the
 * fields and the current user id into JSON, encrypts it with AesCipher and hands it to
 * BankDetailsRequester with this presenter as listener. The requester answers through onSuccess,
 * onFailure or onError, and the first two decrypt the server's message before showing it.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails;

import com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails.data.BankDetailsRequester;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import org.json.JSONObject;

public class AddBankDetailsPresenterImpl implements AddBankDetailsPresenter {
    private AddBankDetailsView view;
    private Validator validator = new Validator();

    public AddBankDetailsPresenterImpl(AddBankDetailsView view) {
        this.view = view;
    }

    /**
     * Stops at the first failing field, so only one error is shown per tap. The order is bank
     * name, account number, IFSC code, account name, branch name, then remark.
     */
    @Override
    public void validateAndSubmit() {
        if (!validator.isNonEmpty(view.getBankName())) {
            view.showBankNameError();
            return;
        }

        if (!validator.isAtLeast7Chars(view.getAccountNumber())) {
            view.showAccountNumberError();
            return;
        }

        if (!validator.isAtLeast9Chars(view.getIfscCode())) {
            view.showIfscError();
            return;
        }

        if (!validator.isNonEmpty(view.getAccountName())) {
            view.showAccountNameError();
            return;
        }

        if (!validator.isNonEmpty(view.getBranchName())) {
            view.showBranchNameError();
            return;
        }

        if (!validator.isNonEmpty(view.getRemark())) {
            view.showRemarkError();
            return;
        }

        // Reached only when every check has passed. Nothing is sent until the user confirms in the
        // dialog.
        view.showConfirmDialog();
    }

    @Override
    public void onError(String error) {
        view.showError(error);
    }

    /**
     * Builds the request JSON from the current field values plus AppState.currentUserId. It encrypts
     * it and passes it on with the encrypted user data as a second argument.
     */
    @Override
    public void submit() {
        AesCipher cipher = new AesCipher();
        // basic info
        JSONObject params = new JSONObject();
        try {
            params.put("BankName", view.getBankName());
            params.put("AccountNo", view.getAccountNumber());
            params.put("IFSCCode", view.getIfscCode());
            params.put("AccountName", view.getAccountName());
            params.put("BranchName", view.getBranchName());
            params.put("Remark", view.getRemark());
            params.put("UserID", AppState.currentUserId);

            String encryptedData = cipher.encrypt(params.toString());
            // A null result from encryption means nothing is sent and the view shows the generic
            // error.
            if (encryptedData == null) {
                onError(Messages.somethingWrong);
                return;
            }

            BankDetailsRequester model = new BankDetailsRequester();
            // The listener must be set before submit, because the requester's callbacks report
            // through it.
            model.listener = this;
            model.submit(encryptedData, new UserDataEncryptor().getEncryptedUserData().trim());
        } catch (Exception e) {
            e.printStackTrace();
            onError(Messages.somethingWrong);
        }
    }

    @Override
    public void onSuccess(String resp) {
        AesCipher cipher = new AesCipher();
        try {
            // The server's success message arrives encrypted. If it cannot be decrypted, the view
            // shows a receive error instead of the raw text.
            String responseStr = cipher.decrypt(resp);
            if (responseStr == null) {
                view.showError(Messages.unableToReceive);
                return;
            }
            view.showSuccess(responseStr);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }
    }

    @Override
    public void onFailure(String resp) {
        AesCipher cipher = new AesCipher();
        try {
            // Failure messages are encrypted the same way and, once decrypted, are shown as an
            // error.
            String responseStr = cipher.decrypt(resp);
            if (responseStr == null) {
                view.showError(Messages.unableToReceive);
                return;
            }
            view.showError(responseStr);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }
    }

}
