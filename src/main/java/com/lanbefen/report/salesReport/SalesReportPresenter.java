/*
 * Presenter for the sales report screen, sitting between the view and the network layer. Each
 * request creates a fresh network helper and sets its callback field to this presenter before the
 * call, so replies return through showReport, showReportFailure, showSummary and
 * showSummaryFailure. Report requests are built from the view's inputs and encrypted with
 * AesCipher. Replies are decrypted, parsed with Gson where a list is expected, and pushed into the
 * view. Exceptions in fetchSalesReport and in the reply handlers end in a view error message
 * instead of propagating.
 */
package com.lanbefen.report.salesReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.Member;
import com.lanbefen.report.salesReport.model.SalesReportItem;
import com.lanbefen.userContent.Messages;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class SalesReportPresenter implements SalesReportContract, com.lanbefen.report.salesReport.presenter.SalesReportCallback {

    private SalesReportView view;
    private com.lanbefen.userContent.Validator validator;
    /**
     * Receives tagged copies of the plain and encrypted payloads; the separate validator field
     * does the input checks.
     */
    private Validator logger;

    public SalesReportPresenter(SalesReportView view) {
        this.view = view;
        logger = new Validator();
        validator = new com.lanbefen.userContent.Validator();
    }

    @Override
    public void fetchSalesReport() {
        try {
            // Builds {"Date": from, "ToDate": to, "DownlineID": id} with the dates in the
            // dd/MM/yyyy form the view holds. The plain JSON and its encrypted form are both
            // passed to the logger before sending.
            JSONObject loginData = new JSONObject();
            loginData.put("Date", view.getFromDate());
            loginData.put("ToDate", view.getToDate());
            loginData.put("DownlineID", view.getDownlineId());
            String decryptedData = loginData.toString();
            logger.validate("Sales report", decryptedData);
            String encryptedData = new AesCipher().encrypt(decryptedData);
            logger.validate("Sales report", encryptedData);
            com.lanbefen.report.salesReport.presenter.SalesReportPresenter api = new com.lanbefen.report.salesReport.presenter.SalesReportPresenter();
            // The callback must be set before the fetch call, because the replies arrive only
            // through it.
            api.callback = this;
            api.fetchSummary(encryptedData, new UserDataEncryptor().getEncryptedUserData());
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("Unable to fetch/receive data");
        }
    }

    @Override
    public void validateAndFetch() {
        // Checks run in order and only the first failure is reported. The view's requestReport
        // starts the fetch only when the from date, to date and member id are all non-empty.
        if (!validator.isNonEmpty(view.getFromDate()))
            view.showInvalidFromDate();
        else if (!validator.isNonEmpty(view.getToDate()))
            view.showInvalidToDate();
        else if (!validator.isNonEmpty(view.getDownlineId()))
            view.showMemberError();
        else {
            view.requestReport();
        }
    }

    @Override
    public void showError(String message) {
        // Error messages from the network callback appear as an alert dialog rather than a toast.
        view.showAlert(message);
    }

    @Override
    public void fetchDownline() {
        String encryptedData = new UserDataEncryptor().getEncryptedUserData();
        com.lanbefen.report.salesReport.presenter.SalesReportPresenter api = new com.lanbefen.report.salesReport.presenter.SalesReportPresenter();
        api.callback = this;
        // The member list request sends an empty first argument and only the encrypted user data.
        api.fetchReport("", encryptedData);
    }

    @Override
    public void showReportFailure(String message) {
        try {
            AesCipher cipher = new AesCipher();
            // The failure payload arrives encrypted, and its decrypted text is toasted. If
            // decryption throws, the generic not-received message is shown instead.
            String decryptedData = cipher.decrypt(message);
            view.showError(decryptedData);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.dataNotReceived);
        }
    }

    @Override
    public void showReport(String message) {
        try {
            AesCipher cipher = new AesCipher();
            String decryptedData = cipher.decrypt(message);
            logger.validate("Downline :", decryptedData);
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Member>>() {
            }.getType();
            // Gson returns null for empty or JSON-null input; in that case the decrypted text
            // itself is shown as the error.
            ArrayList<Member> downline = gson.fromJson(decryptedData, type);
            if (downline != null) {
                view.showMembers(downline);
            } else {
                view.showError(decryptedData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.dataNotReceived);
        }
    }

    @Override
    public void showSummary(String data) {
        try {
            logger.validate("Sales report", data);
            AesCipher cipher = new AesCipher();
            String decryptedData = cipher.decrypt(data);
            logger.validate("Sales report", decryptedData);
            // An empty decrypted result switches the screen to its no-data state with an empty
            // message before Gson is reached.
            if (!validator.isNonEmpty(decryptedData)) {
                view.showNoData("");
                return;
            }
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<SalesReportItem>>() {
            }.getType();
            ArrayList<SalesReportItem> downline = gson.fromJson(decryptedData, type);
            if (downline == null) {
                view.showNoData("Unable to fetch/receive data");
                return;
            }

            // Only a non-empty list is shown. An empty array or a null parse both lead to the
            // no-data state with the generic message.
            if (downline.size() > 0)
                view.showSalesReport(downline);
            else
                view.showNoData("Unable to fetch/receive data");
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("Unable to fetch/receive data");
        }
    }

    @Override
    public void showSummaryFailure(String data) {
        try {
            logger.validate("Sales report Fail", data);
            AesCipher cipher = new AesCipher();
            String decryptedData = cipher.decrypt(data);
            logger.validate("Sales report Fail", decryptedData);
            if (!validator.isNonEmpty(decryptedData)) {
                view.showNoData("");
                return;
            }
            // The server's failure text goes to showNoData, which toasts it unless it contains
            // "Data not ava".
            view.showNoData(decryptedData);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("Unable to fetch/receive data");
        }
    }
}
