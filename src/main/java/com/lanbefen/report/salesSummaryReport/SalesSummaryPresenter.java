/*
 * Checks the dates and balance type that the view holds, encrypts them as JSON, and sends them
 * through a SalesSummaryRequester with itself as the callback. It then shows progress. Replies
 * come back encrypted. parseSummaryList decrypts a JSON array into SalesSummaryItem objects for
 * the view, and handleResponse decrypts a text that is shown as an alert. Each decrypt or parse
 * failure becomes an "Unable to find data" alert.
 */
package com.lanbefen.report.salesSummaryReport;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;
import com.lanbefen.report.salesSummaryReport.presenter.SalesSummaryCallback;
import com.lanbefen.report.salesSummaryReport.presenter.SalesSummaryRequester;
import com.lanbefen.userContent.Validator;

import java.util.ArrayList;

import org.json.JSONObject;

public class SalesSummaryPresenter implements SalesSummaryTag, SalesSummaryCallback {

  private SalesSummaryReportView view;

  public SalesSummaryPresenter(SalesSummaryReportView view) {
    this.view = view;
  }

  public void showProgress() {
    view.showProgress();
  }

  @Override
  public void showError(String error) {
    view.showError(error);
  }


  public void fetchSalesSummary() {

    Validator validator = new Validator();
    // Dates are trimmed before the check, so a field holding only spaces counts as empty, but the
    // untrimmed text is what gets sent.
    if (!validator.isNonEmpty(view.getFromDate().trim())) {
      view.showFromDateError();
      return;
    }

    if (!validator.isNonEmpty(view.getToDate().trim())) {
      view.showToDateError();
      return;
    }

    // An entry reading "Select Balance Type", in any letter case, counts as no selection.
    if (view.getBalanceType().isEmpty() || view.getBalanceType()
        .equalsIgnoreCase("Select Balance Type")) {
      view.showError("Please select balance type");
      return;
    }

    UserDataEncryptor ude = new UserDataEncryptor();
    // The encrypted user data travels with the request as its iv argument.
    String iv = ude.getEncryptedUserData();
    AesCipher aesCipher = new AesCipher();

    JSONObject json = new JSONObject();
    try {
      json.put("FromDate", view.getFromDate());
      json.put("ToDate", view.getToDate());
      json.put("BalanceType", view.getBalanceType());
      // UserType is always sent as "0".
      json.put("UserType", "0");
      String jsonString = json.toString();

      // Encrypt the data
      String encryptedData = aesCipher.encrypt(jsonString);
      if (encryptedData.equals("")) {
        // With the activity's wording this reads "Unable to fetch/receive dates. Please restart
        // your app."
        view.showFetchError("dates.");

      }

      // send request
      SalesSummaryRequester requester = new SalesSummaryRequester();
      // Set before request, so this presenter is the callback when replies arrive.
      requester.callback = this;
      requester.request(encryptedData, iv);

      //Show progress dialog
      showProgress();

    } catch (Exception e) {
      // JSON and encryption exceptions are only printed; no alert is shown, and progress is not
      // started if the failure comes before showProgress.
      e.printStackTrace();
    }

  }


  @SuppressLint("LongLogTag")
  @Override
  public void parseSummaryList(String encryptedData) {

    AesCipher aesCipher = new AesCipher();
    Gson gson = new Gson();

    try {

      // Decrypt data
      String decryptedData = aesCipher.decrypt(encryptedData);
      // An empty string and an empty JSON array both mean there are no rows.
      if (decryptedData.isEmpty() || decryptedData.equals("") || decryptedData.equals("[]")) {
        //Show error
        view.showError("Unable to find data");
        return;
      }
      // Parse Json
      java.lang.reflect.Type type = new TypeToken<ArrayList<SalesSummaryItem>>() {
      }.getType();
      // Gson returns null for a JSON null, and then the view is left unchanged.
      ArrayList<SalesSummaryItem> userList = gson.fromJson(decryptedData, type);
      if (userList != null) {
        //Show list
        view.showSalesSummary(userList);
      }
    } catch (Exception e) {
      // Parse or decrypt exceptions are printed, and the view is told that no data was found.
      e.printStackTrace();
      view.showError("Unable to find data");
    }

  }

  @Override
  public void handleResponse(String encryptedData) {

    AesCipher aesCipher = new AesCipher();

    try {

      // Decrypt data
      String decryptedData = aesCipher.decrypt(encryptedData);

      Validator validator = new Validator();
      if (!validator.isNonEmpty(decryptedData)) {
        showError("Unable to find data.");
        return;
      }
      // The decrypted server text itself becomes the alert, which also hides progress in the
      // activity.
      showError(decryptedData);

    } catch (Exception e) {
      e.printStackTrace();
      showError("Unable to find data.");
    }

  }
}
