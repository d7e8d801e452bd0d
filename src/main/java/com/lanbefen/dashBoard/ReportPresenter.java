/*
 * Builds encrypted date-range requests for the dashboard screens and turns encrypted responses
 * back into view updates. Each load method puts FromDate and ToDate from the view into a JSON
 * object and encrypts it with AesCipher. It then hands the result, with the encrypted user data,
 * to a new RechargeStatusPresenter whose view is this object. That presenter answers through the
 * first, second and third success and failure callbacks here, which decrypt the text, parse it
 * with Gson where a model is expected, and pass the result or a message to the ReportView.
 * validateAndLoad leads to loadReport through fetchReport, and validateDates leads to the two
 * summary loads through loadSummaries.
 */
package com.lanbefen.dashBoard;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.dashBoard.model.DiscountSummary;
import com.lanbefen.dashBoard.model.OperatorSummary;
import com.lanbefen.dashBoard.model.RechargeStatusSummary;
import com.lanbefen.dashBoard.presenter.RechargeStatusPresenter;
import com.lanbefen.dashBoard.presenter.RechargeStatusView;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReportPresenter implements ReportLoader, RechargeStatusView {
    private Validator validator = new Validator();
    private com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    /**
     * Both the source of every request parameter and the target of every result; it is set once in
     * the constructor.
     */
    private ReportView view;

    ReportPresenter(ReportView view) {
        this.view = view;
    }

    // request the status-wise recharge report
    @Override
    public void loadReport() {
        try{
            JSONObject obj = new JSONObject();
            obj.put("FromDate", view.getFromDate());
            obj.put("ToDate", view.getToDate());

            String body = obj.toString();
            // Logs the plaintext body, then the ciphertext, under the same tag.
            logger.log("GetStatusWiseRechargeReportRequest", body);

            AesCipher aesCipher = new AesCipher();
            String data = aesCipher.encrypt(body);
            logger.log("GetStatusWiseRechargeReportRequest", data);

            // An empty ciphertext stops the request before RechargeStatusPresenter is created,
            // with the same toast that an exception gives.
            if (!validator.isNonEmpty(data)) {
                view.showToast("Unable to fetch data");
                return;
            }

            RechargeStatusPresenter presenter = new RechargeStatusPresenter();
            // The callback target is this presenter rather than the activity, so responses pass
            // through the RechargeStatusView methods below and are decrypted before the view sees
            // them.
            presenter.view = this;

            UserDataEncryptor encryptor = new UserDataEncryptor();
            String stUserData = encryptor.getEncryptedUserData();

            // Unlike the two summary loads, this also sends the view's recharge status.
            presenter.loadFilteredReport(data, stUserData.trim(), view.getRechargeStatus());

        }
        catch(Exception ex){
            ex.printStackTrace();
            view.showToast("Unable to fetch data");
        }
    }

    @Override
    public void validateAndLoad() {
        // from date validation
        if (!validator.isNonEmpty(view.getFromDate())) {
            view.showDateError("from date");

            return;
        }

        // to date validation
        if (!validator.isNonEmpty(view.getToDate())) {
            view.showDateError("to date");

            return;
        }

        // recharge status validation
        if (!validator.isNonEmpty(view.getRechargeStatus())) {
            // Goes through showDateError too. In the status-wise screen this shows "Invalid
            // recharge status" and closes the screen.
            view.showDateError("recharge status");

            return;
        }

        view.fetchReport();
    }

    // load success,fail counts
    public void loadSuccessFailCount()
    {
        // Same request shape as loadReport, without a status. On the dashboard it runs on a worker
        // thread started by loadSummaries.
        try{
            JSONObject obj = new JSONObject();
            obj.put("FromDate", view.getFromDate());
            obj.put("ToDate", view.getToDate());

            String body = obj.toString();
            logger.log("GetSuccessFailCountRequest", body);

            AesCipher aesCipher = new AesCipher();
            String data = aesCipher.encrypt(body);
            logger.log("GetSuccessFailCountRequest", data);

            if (!validator.isNonEmpty(data)) {
                view.showToast("Unable to fetch data");
                return;
            }

            RechargeStatusPresenter presenter = new RechargeStatusPresenter();
            presenter.view = this;

            UserDataEncryptor encryptor = new UserDataEncryptor();
            String stUserData = encryptor.getEncryptedUserData();

            // Passes the encrypted date body and user data to loadSummaryReport.
            presenter.loadSummaryReport(data, stUserData.trim());

        }
        catch(Exception ex){
            ex.printStackTrace();
            view.showToast("Unable to fetch data");
        }

    }

    @Override
    public void showError(String message) {
        // Forwards the failure text unchanged; the view hides progress before showing it.
        view.showError(message);
    }

    // load total commission
    public void loadTotalCommission()
    {
        // Sends the same date body as loadSuccessFailCount, but through loadAutorefundReport.
        try{
            JSONObject obj = new JSONObject();
            obj.put("FromDate", view.getFromDate());
            obj.put("ToDate", view.getToDate());

            String body = obj.toString();
            logger.log("getTotalCommissionRequest", body);

            AesCipher aesCipher = new AesCipher();
            String data = aesCipher.encrypt(body);
            logger.log("getTotalCommissionRequest", data);

            if (!validator.isNonEmpty(data)) {
                view.showToast("Unable to fetch data");
                return;
            }

            RechargeStatusPresenter presenter = new RechargeStatusPresenter();
            presenter.view = this;

            UserDataEncryptor encryptor = new UserDataEncryptor();
            String stUserData = encryptor.getEncryptedUserData();

            presenter.loadAutorefundReport(data, stUserData.trim());

        }
        catch(Exception ex){
            ex.printStackTrace();
            view.showToast("Unable to fetch data");
        }

    }

    @Override
    public void showSecondFailure(String response) {
        try{
            logger.log("StatusWiseRechargeReportFailResponse", response);

            AesCipher aesCipher = new AesCipher();
            // The decrypted text, if non-empty, is shown as the toast; an empty result or an
            // exception shows dataNotFound instead.
            String data = aesCipher.decrypt(response);
            logger.log("StatusWiseRechargeReportFailResponse", response);

            if(!validator.isNonEmpty(data)){
                view.showToast(Messages.dataNotFound);
                return;
            }

            view.showToast(data);
        }
        catch(Exception ex){
            ex.printStackTrace();
            view.showToast(Messages.dataNotFound);
        }
    }

    // validates user input from and to date
    public void validateDates() {
        // from date validation
        if (!validator.isNonEmpty(view.getFromDate())) {
            // The dashboard wraps these labels, giving for example "Please enter valid From date".
            view.showDateError("From");

            return;
        }

        // to date validation
        if (!validator.isNonEmpty(view.getToDate())) {
            view.showDateError("To");

            return;
        }

        // A lighter check than validateAndLoad: only the two dates are required, and success leads
        // to loadSummaries instead of fetchReport.
        view.loadSummaries();
    }

    @Override
    public void showSecondSuccess(String response) {
        try{
            logger.log("StatusWiseRechargeReportResponse", response);

            AesCipher aesCipher = new AesCipher();
            String data = aesCipher.decrypt(response);
            logger.log("StatusWiseRechargeReportResponse", data);

            if(!validator.isNonEmpty(data)){
                view.showToast(Messages.dataNotFound);
                return;
            }

            // The TypeToken keeps the element type of the generic list, which Gson needs to build
            // OperatorSummary objects instead of generic maps.
            Type statusWiseRechargeReportType = new TypeToken<ArrayList<OperatorSummary>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<OperatorSummary> reportsList = gson.fromJson(data, statusWiseRechargeReportType);
            // A null result, such as from a JSON null, and an empty list both show dataNotFound,
            // so showReports is reached only with at least one item.
            if(reportsList == null){
                view.showToast(Messages.dataNotFound);
                return;
            }

            if (reportsList.size() <= 0) {
                view.showToast(Messages.dataNotFound);
                return;
            }

            view.showReports(reportsList);
        }
        catch(Exception ex){
            ex.printStackTrace();
            view.showToast(Messages.dataNotFound);
        }
    }

    @Override
    public void showFirstSuccess(String response) {
        try{
            logger.log("Success/Fail response", response);

            AesCipher aesCipher = new AesCipher();
            String data = aesCipher.decrypt(response);
            logger.log("Success/Fail response", data);

            if(!validator.isNonEmpty(data)){
                view.showToast("Unable to load dashboard data!");
                return;
            }
            Type rechargeStatusSummaryList = new TypeToken<ArrayList<RechargeStatusSummary>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<RechargeStatusSummary> summary = gson.fromJson(data, rechargeStatusSummaryList);
            // Only the first element is used. A null list throws here and ends in the catch with
            // the same message.
            if (summary.size() > 0) {
                view.showDashboardSummary(summary.get(0));
            } else {
                view.showToast("Unable to load dashboard data!");
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
            view.showToast("Unable to load dashboard data!");
        }
    }

    @Override
    public void showThirdFailure(String response) {
        try{
            logger.log("Total Commission Fail response", response);

            AesCipher aesCipher = new AesCipher();
            // The decrypted text replaces response and is shown as it is, with no empty check.
            response = aesCipher.decrypt(response);
            logger.log("Total Commission Fail response", response);

           view.showToast(response);
        }
        catch(Exception ex){
            ex.printStackTrace();
            view.showToast("Unable to load dashboard data!");
        }
    }

    @Override
    public void showFirstFailure(String response) {
        try{
            logger.log("Success/Fail Fail response", response);

            AesCipher aesCipher = new AesCipher();
            response = aesCipher.decrypt(response);
            logger.log("Success/Fail Fail response", response);

            view.showToast(response);
        }
        catch(Exception ex){
            ex.printStackTrace();
            view.showToast("Unable to load dashboard data!");
        }
    }

    @Override
    public void showThirdSuccess(String response) {
        try{
            logger.log("Total Commission response", response);

            AesCipher aesCipher = new AesCipher();
            String data = aesCipher.decrypt(response);
            logger.log("Total Commission response", data);
            if(!validator.isNonEmpty(data)){
                view.showToast("Unable to load dashboard data!");
                return;
            }
            Type rechargeStatusSummaryList = new TypeToken<ArrayList<DiscountSummary>>() {
            }.getType();
            Gson gson = new Gson();
            ArrayList<DiscountSummary> summary = gson.fromJson(data, rechargeStatusSummaryList);
            // As in showFirstSuccess, only the first DiscountSummary is shown, and a null list
            // falls into the catch.
            if (summary.size() > 0) {
                view.showCommissionSummary(summary.get(0));
            } else {
                view.showToast("Unable to load dashboard data!");
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
            view.showToast("Unable to load dashboard data!");
        }
    }
}
