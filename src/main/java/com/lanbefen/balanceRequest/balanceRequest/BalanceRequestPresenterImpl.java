/*
 * Validates the balance request form and sends it, encrypted, through BalanceRequestApi, passing
 * results back to the activity. releaseResources runs validateInput and asks the view for the
 * confirm dialog; the dialog's OK button calls refreshReports, which builds the JSON request from
 * the view getters, encrypts it and registers this presenter as the API listener. updateRequest
 * and rejectRequest each decrypt a body and show it through deliverResponse, while loadReports
 * only hides the progress and acceptRequest only shows an error.
 */
package com.lanbefen.balanceRequest.balanceRequest;

import com.lanbefen.api.remote.BalanceRequestApi;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;

import org.json.JSONObject;

public class BalanceRequestPresenterImpl implements BalanceRequestPresenter {

    Validator logger = new Validator();
    BalanceRequestView view;

    public BalanceRequestPresenterImpl(BalanceRequestView view) {
        this.view = view;
    }

    @Override
    public void loadReports() {
        view.hideProgress();

    }

    @Override
    public void acceptRequest(String error) {
        view.showError(error);
    }


      @Override
    public void refreshReports() {

        UserDataEncryptor encryptor = new UserDataEncryptor();
        String encryptedData = encryptor.getEncryptedUserData();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonRequest = new JSONObject();
        try {
            // Keys follow the getters' real sources: Amount is the amount text, PayMode the
            // paymode text, ParentID the parent id, Remark the remark text and UTRNo the UTR
            // field.
            jsonRequest.put("Amount", view.getBalanceType());
            jsonRequest.put("PayMode", view.getAmount());
            jsonRequest.put("BankName", view.getRequestTo());
            jsonRequest.put("ParentID", view.getRemark());
            jsonRequest.put("Remark", view.getPayMode());
            jsonRequest.put("BalanceType", view.getRequestFrom());
            jsonRequest.put("UTRNo", view.getMpin());
            jsonRequest.put("Type", "T");

            String s = jsonRequest.toString();

            logger.validate("Balance Request", s);

            String r = aesCipher.encrypt(s);

            logger.validate("encrypted String", r);
            // An empty encryption result stops the send and shows the same text as an exception
            // does.
            if (r.equals("")) {
                this.view.showError("Unable to fetch/receive data");
            } else {
                BalanceRequestApi api = new BalanceRequestApi();
                // The listener is set before submitRequest so that results reach this presenter.
                api.listener = this;
                api.submitRequest(r, encryptedData);
            }

        } catch (Exception e) {
            // Any failure while building, encrypting or sending shows this error; showError also
            // closes the activity's submit progress dialog.
            e.printStackTrace();
            this.view.showError("Unable to fetch/receive data");
        }

    }

      @Override
      public void rejectRequest(String encryptedBody) {

          logger.validate("Decrypted Fbody", encryptedBody);

          AesCipher aesCipher = new AesCipher();

          try {
              String decrypted = aesCipher.decrypt(encryptedBody);
              logger.validate("DecryptedFF body", decrypted);
              // The decrypted text goes to the same message dialog as in updateRequest, and the
              // form is cleared afterwards.
              deliverResponse(decrypted);
          } catch (Exception e) {
              e.printStackTrace();
              view.showError("Unable to fetch/receive data");
          }

      }
      @Override
    public void releaseResources() {
        if (validateInput()) {
            view.dismissDialogs();
        }
    }

    @Override
    public void updateRequest(String encryptedResponse) {
        logger.validate("encryptedResponse", encryptedResponse);

        AesCipher aesCipher = new AesCipher();

        try {
            String decrypted = aesCipher.decrypt(encryptedResponse);
            logger.validate("Decrypted body", decrypted);
            deliverResponse(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("Unable to fetch/receive data");
        }

    }

    /**
     * Shared by both decrypt paths; the view shows the text and then clears its fields.
     */
    public void deliverResponse(String result) {
        view.showMessageDialog(result);
    }

    /**
     * Checks run top to bottom and stop at the first failure; each one returns false after telling
     * the view which field is wrong.
     */
    public boolean validateInput() {

        // getBalanceType returns the amount text, so this is the blank-amount check.
        if (view.getBalanceType().trim().isEmpty() || view.getBalanceType().trim().length() <= 0) {
            view.resetForm();
            return false;
        }
        else if (view.getRequestFrom().toLowerCase().equals("Select Balance Type".toLowerCase())) {
            // Both sides are lowercased, so "select balance type" in any case counts as not
            // chosen.
            view.showError("Please select balance type");
            return false;
        }
        else if (view.getAmount().toLowerCase().equals("Select Paymode".toLowerCase())) {
            view.showError("Please select paymode");
            return false;
        }
        else if (view.getAmount().toLowerCase().equals("Cash".toLowerCase()) ||
                view.getAmount().toLowerCase().equals("Credit".toLowerCase())) {
            // Cash and Credit need only a remark, and getPayMode returns the remark text.
            if (view.getPayMode().trim().isEmpty() || view.getPayMode().trim().length() <= 0) {
                view.clearReports();
                return false;
            }
            return true;

        } else if (view.getAmount().toLowerCase().equals("Bank Transfer".toLowerCase()) ||
                view.getAmount().toLowerCase().equals("Cash Deposit in Bank".toLowerCase())) {

            // Bank paymodes need a bank, a UTR and a remark, checked in that order; e.g. Bank
            // Transfer with bank position 0 shows "Please select a bank".
            if(view.getRequestId()==0){
                view.clearErrors();
                return false;
            }

            else if (view.getMpin().trim().isEmpty() || view.getMpin().trim().length() <= 0) {
                view.reloadReports();
                return false;
            }
            else {
                if (view.getPayMode().trim().isEmpty() || view.getPayMode().trim().length() <= 0) {
                    view.clearReports();
                    return false;
                }
                return true;
            }
        }
        else {
            // Any paymode text not listed above passes without further field checks.
            return true;
        }
    }
}
