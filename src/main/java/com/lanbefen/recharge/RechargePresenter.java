/*
 * Drives the recharge screens through the RechargeView interface: it reads form input, checks it,
 * and talks to the server through request helpers that call back into this same object. Request
 * methods build a small JSON object, encrypt it with AesCipher, send it together with encrypted
 * user data and register this presenter as the callback; several then call refreshView to show a
 * loading indicator. Many reply handlers decrypt the body, show a reply containing the seven-day
 * inactivity notice as received, and otherwise hand the text or Gson-parsed items to the view.
 * Exceptions caught while encrypting, decrypting or parsing are printed and not reported to the
 * view.
 */
package com.lanbefen.recharge;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.rOfferViewPlan.OfferPlanCallback;
import com.lanbefen.model.rOfferViewPlan.OfferPlanRequest;
import com.lanbefen.recharge.callback.DthContract;
import com.lanbefen.model.OfferItem;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.model.ViewPlanItem;
import com.lanbefen.complaint.SenderRequestHandler;
import com.lanbefen.complaint.TransferCallback;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter implements RechargeCallback, OfferPlanCallback, TransferCallback,
        DthContract {

    /**
     * Set once in the constructor; requests read their input from it and replies write their
     * output to it.
     */
    RechargeView view;
    /**
     * Last amount parsed by checkAmount; it stays 0.0 until then and keeps its previous value when
     * a later check stops before parsing.
     */
    Double amount = Double.valueOf(0.0D);
    /**
     * Its validate calls return nothing and do not change the flow of the methods below.
     */
    Validator validator = new Validator();

    /**
     * Rewrites the six DTH display names from OperatorList.getDthOperators into the single-word
     * spellings sent as OperatorName. Each match is exact and case-sensitive on the trimmed name;
     * any other name is returned unchanged, without trimming.
     */
    private String normalizeOperatorName(String operatorName) {
        if(operatorName.trim().equals("DISH TV")) {
            operatorName = "Dishtv";
        }
        if(operatorName.trim().equals("TATA SKY")) {
            operatorName = "TataSky";
        }
        if(operatorName.trim().equals("Videocon D2H")) {
            operatorName = "Videocon";
        }
        if(operatorName.trim().equals("AIRTEL DTH")) {
            operatorName = "Airteldth";
        }
        if(operatorName.trim().equals("SUN TV")) {
            operatorName = "Sundirect";
        }
        if(operatorName.trim().equals("BIG TV")) {
            operatorName = "Bigtv";
        }
        return operatorName;
    }

    public RechargePresenter(RechargeView view) {
        this.view = view;
    }

    /**
     * Hides the loading indicator that refreshView shows; several reply handlers below call it
     * before anything else.
     */
    @Override
    public void onStart() {
        view.hideLoading();
    }

    /**
     * Sends an automatic complaint for one transaction: seven JSON fields, with Amount cut to an
     * int (99.75 becomes 99), encrypted with AesCipher. A null ciphertext sends nothing, and any
     * exception is only printed, so in both cases the view gets no message; the handler reports
     * back to this presenter.
     */
    public void submitComplaint(TransactionItem item,  String complaint){
        AesCipher aesCipher = new AesCipher();
        JSONObject mainObject = new JSONObject();
        String body;

        try {
            mainObject.put("Subject", item.getSubject());
            mainObject.put("CustomerNumber", item.getCustomerNumber());
            mainObject.put("RechargeID", item.getRechargeId());
            mainObject.put("OperatorID", item.getOperatorId());
            mainObject.put("Amount", item.getAmount().intValue());
            mainObject.put("ComplaintType", "Auto");
            mainObject.put("Description", complaint);

            String b = mainObject.toString();
            body = aesCipher.encrypt(b);
            if(body!=null) {
                SenderRequestHandler handler = new SenderRequestHandler();
                handler.callback = this;
                handler.submitRequest(body, new UserDataEncryptor().getEncryptedUserData());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the text as given; other handlers here also route decrypted reply text through it so
     * that it appears as a plain message.
     */
    @Override
    public void onError(String body) {
        view.showMessage(body);
    }

    /**
     * Rejects a consumer number shorter than 3 characters first, then the placeholder operator,
     * compared case-insensitively after trimming; only then is a request with OperatorName and
     * ConsumerNo sent.
     */
    public void fetchViewPlan(){
        if((view.getConsumerNumber().length() < 3 || view.getConsumerNumber().isEmpty())){
            view.showConsumerNumberError();
        }else if(view.getOperatorName().trim().toLowerCase().equalsIgnoreCase(("Select Operator").toLowerCase())){
            view.showOperatorError();
        }
        else {

            UserDataEncryptor dataEncryption = new UserDataEncryptor();
            String encryptedKey = dataEncryption.getEncryptedUserData();

            // DTH display names are normalized to their request spellings; other names are sent
            // trimmed.
            String operatorName = normalizeOperatorName(view.getOperatorName().trim());

            AesCipher aObject = new AesCipher();
            JSONObject obj = new JSONObject();
            try {
                obj.put("OperatorName", operatorName);
                obj.put("ConsumerNo", view.getConsumerNumber());

                String a = obj.toString();
                String encryptedString = aObject.encrypt(a);

                validator.validate("encrypted String", encryptedString);
                validator.validate("viewinfo Request", a);

                OfferPlanRequest request = new OfferPlanRequest();
                request.callback = this;
                request.requestViewPlan(encryptedString, encryptedKey);

                refreshView();

            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for the DTH customer's details with the same request as fetchViewPlan. The reply goes
     * to onConsumerDetails, or to onConsumerDthResponse when the number is not known.
     */
    public void fetchCustomerInfo(){
        // Unlike fetchViewPlan, checks no input and does not show the loading indicator; a JSON or
        // encryption failure is only printed.
        try {
            JSONObject obj = new JSONObject();
            obj.put("OperatorName", normalizeOperatorName(view.getOperatorName().trim()));
            obj.put("ConsumerNo", view.getConsumerNumber());

            String a = obj.toString();
            String encryptedString = new AesCipher().encrypt(a);
            validator.validate("customerinfo Request", a);

            OfferPlanRequest request = new OfferPlanRequest();
            request.callback = this;
            request.requestCustomerInfo(encryptedString, new UserDataEncryptor().getEncryptedUserData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypts and shows the reply text; when decryption fails, the exception is printed and the
     * view gets nothing.
     */
    @Override
    public void onSuccess(String body) {
        AesCipher aObject = new AesCipher();
        try {
            String s = aObject.decrypt(body);
            view.showMessage(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the decrypted text as a JSON array of TransactionItem; the anonymous TypeToken
     * subclass keeps the element type that erasure would otherwise drop. Gson returns null for
     * empty input, which skips the view update.
     */
    @Override
    public void onSuccess2(String body){
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();

        try {
            String decryptBody = aesCipher.decrypt(body);
            ArrayList<TransactionItem> items = gson.fromJson(decryptBody, new TypeToken<ArrayList<TransactionItem>>() {}.getType());

            if(items != null) {
                view.showRechargeRecords(items);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the shared consumer-number and amount checks, then needs at least 10 characters after
     * trimming: " 123456789 " trims to 9 characters and shows the error, while a 10-digit number
     * reaches onDthConsumerValid.
     */
    public void checkDthInput(){
        if(isPrepaidInputValid()) {
            if(view.getConsumerNumber().trim().length() < 10){
                view.showConsumerNumberError();
            }
            else {
                view.onDthConsumerValid();
            }
        }
    }

    /**
     * The decrypted text is shown through onError, that is, as a plain message.
     */
    @Override
    public void onOffer(String body) {

        AesCipher aObject = new AesCipher();
        try {
            String s = aObject.decrypt(body);
            onError(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the recharge itself without checking input again; the JSON holds seven values read
     * from the view plus AppState.deviceId, and ServiceCaller receives this presenter as its
     * rechargeService together with the string "Recharge".
     */
    public void submitRecharge() {

        UserDataEncryptor dataEncryption = new UserDataEncryptor();
        String encryptedKey = dataEncryption.getEncryptedUserData();

        AesCipher aObject = new AesCipher();
        JSONObject obj = new JSONObject();
        try {
            obj.put("OperatorId", view.getOperatorId());
            obj.put("Amount", view.getAmount());
            obj.put("ConsumerNo", view.getConsumerNumber());
            obj.put("ServiceID", view.getServiceId());
            obj.put("DeviceId", AppState.deviceId);
            obj.put("Location", view.getLocation());
            obj.put("SimCardDetails", view.getSimCardDetails());
            obj.put("RechargePin", view.getRechargePin());

            String a = obj.toString();
            String encryptedString = aObject.encrypt(a);

            validator.validate("encrypted String", encryptedString);
            validator.validate("Recharge Request", a);

            ServiceCaller caller = new ServiceCaller();
            caller.rechargeService = this;
            caller.callApi(encryptedString, encryptedKey, "Recharge");

            refreshView();

        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both sides are lowercased before contains, so the notice matches in any case. Only a reply
     * containing the notice is shown as received; any other reply, whatever it holds, yields the
     * fixed "Please check DTH number" message.
     */
    @Override
    public void onConsumerDthResponse(String body) {
        AesCipher aObject = new AesCipher();
        try {
            String s = aObject.decrypt(body);

            validator.validate("body", s);
            if (s.toLowerCase().contains("You are not using service from last 7 days".toLowerCase())) {
                view.showMessage(s);
                return;
            }else
                view.showMessage("Please check DTH number");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The balance test runs before the non-positive test. With a balance of 100.0, "150" reports
     * insufficient balance, "0" or "-5" gives the amount error, and "50" opens the confirmation. A
     * non-numeric amount makes parseDouble throw NumberFormatException out of this method.
     */
    public void checkAmount() {
        if(!validateRechargeFields()){
            return;
        }

        amount = Double.parseDouble(view.getAmount());
        double balance = view.getBalance();
        if (amount > balance) {
            onError(Messages.insufficientBalance);
        } else if (amount <= 0) {
            view.showAmountError();
        } else {
            view.showRechargeConfirm();
        }
    }

    /**
     * Hides loading first, so the indicator stops even when decryption or parsing fails. A reply
     * without the notice must be a JSON array of OfferItem; only the first item's details are
     * shown, and an empty array makes get(0) throw, which the catch prints.
     */
    @Override
    public void onOfferResponse(String body) {
        onStart();

        Gson gson = new Gson();
        AesCipher aObject = new AesCipher();
        try {
            String s = aObject.decrypt(body);
            validator.validate("body", s);

            if (s.toLowerCase().contains("You are not using service from last 7 days".toLowerCase())) {
                view.showMessage(s);
                return;
            }else{
                ArrayList<OfferItem> rechargeOffers = gson.fromJson(s, new TypeToken<ArrayList<OfferItem>>() {}.getType());
                onError(rechargeOffers.get(0).getDetails());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only shows the loading indicator; callers invoke it after handing off a request, and onStart
     * undoes it.
     */
    public void refreshView(){
        view.showLoading();
    }

    /**
     * Passes the decrypted text to showOfferPlan without hiding the loading indicator.
     */
    @Override
    public void onDecrypted(String body) {


        AesCipher aObject = new AesCipher();
        try {
            String s = aObject.decrypt(body);
            validator.validate("decryptRechargeResponse", s);

            view.showOfferPlan(s);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks as checkPrepaidInput, with a 3-character minimum after trimming; only the
     * navigation it triggers differs.
     */
    public void checkPostpaidInput() {
        if (isPrepaidInputValid()) {
            if(view.getConsumerNumber().trim().length() < 3){
                view.showConsumerNumberError();
            }else {
                view.navigateToPostpaid();
            }
        }
    }

    public void checkPrepaidInput() {
        if (isPrepaidInputValid()) {
            if(view.getConsumerNumber().trim().length() < 3){
                view.showConsumerNumberError();
            }else {
                view.navigateToPrepaid();
            }
        }
    }

    /**
     * Needs at least 10 characters, counted without trimming; the operator name is sent raw,
     * neither trimmed nor normalized, and no loading indicator is shown.
     */
    public void fetchROffer(){
        if(view.getConsumerNumber().length() < 10 || view.getConsumerNumber().isEmpty()){
            view.showConsumerNumberError();
        }else if(view.getOperatorName().trim().toLowerCase().equalsIgnoreCase(("Select Operator").toLowerCase())){
            view.showOperatorError();
        }else {

            String operatorName = view.getOperatorName();
            String encryptedKey = new UserDataEncryptor().getEncryptedUserData();

            AesCipher aObject = new AesCipher();
            JSONObject obj = new JSONObject();
            try {
                obj.put("OperatorName", operatorName);
                obj.put("ConsumerNo", view.getConsumerNumber());
                String a = obj.toString();
                String encryptedString = aObject.encrypt(a);

                validator.validate("encrypted String", encryptedString);
                validator.validate("R-Offer Request", a);

                OfferPlanRequest request = new OfferPlanRequest();
                request.callback = this;
                request.requestROffer(encryptedString, encryptedKey);

            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onOperatorList(String body) {
        // Validates the raw, still-encrypted body, before decryption.
        validator.validate("OperatorResponse", body);

        AesCipher aesCipher = new AesCipher();
        try {
            String s = aesCipher.decrypt(body);
            // Parsing into ArrayList<Object> leaves the elements untyped: Gson builds maps for
            // JSON objects and Double values for numbers.
            ArrayList<Object> items = new Gson().fromJson(s, new TypeToken<ArrayList<Object>>() {}.getType());

            view.showOperators(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchMobileViewPlan(){
        // The placeholder check here is exact and case-sensitive, unlike the trimmed,
        // case-insensitive check in fetchViewPlan.
        if(view.getOperatorName().equals("Select Operator")){
            view.showOperatorError();
        }else {
            String operatorName;
            String cirlceName;


            // Both branches send the view's operator name; only the circle differs: "Mumbai" for
            // the two names tested here, matched in any case, and "Maharashtra Goa" for every
            // other operator.
            if(view.getOperatorName().toLowerCase().equalsIgnoreCase(("MTNL-MUMBAI").toLowerCase()) || view.getOperatorName().toLowerCase().equalsIgnoreCase(("MTNL-MUMBAI TOP").toLowerCase())){
                operatorName = view.getOperatorName();
                cirlceName = "Mumbai";
            }else{
                operatorName = view.getOperatorName();
                cirlceName = "Maharashtra Goa";
            }

            UserDataEncryptor dataEncryption = new UserDataEncryptor();
            String encryptedKey = dataEncryption.getEncryptedUserData();

            AesCipher aObject = new AesCipher();
            JSONObject obj = new JSONObject();
            try {
                obj.put("OperatorName", operatorName);
                obj.put("CircleName", cirlceName);

                String a = obj.toString();
                String encryptedString = aObject.encrypt(a);

                validator.validate("encrypted String", encryptedString);
                validator.validate("viewplan Mob Request", a);

                OfferPlanRequest request = new OfferPlanRequest();
                request.callback = this;
                request.requestMobileViewPlan(encryptedString, encryptedKey);

                refreshView();

            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as onOfferResponse, but parses ViewPlanItem elements and shows the first one's
     * details.
     */
    @Override
    public void onMobilePlan(String body) {
        onStart();

        Gson gson = new Gson();
        AesCipher aObject = new AesCipher();
        try {
            String s = aObject.decrypt(body);
            validator.validate("body", s);

            if (s.toLowerCase().contains("You are not using service from last 7 days".toLowerCase())) {
                view.showMessage(s);
                return;
            }else{
                ArrayList<ViewPlanItem> jsonObject = gson.fromJson(s, new TypeToken<ArrayList<ViewPlanItem>>() {}.getType());
                onError(jsonObject.get(0).getDetails());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String e) {
        view.showMessage(e);
    }

    /**
     * Shows either the notice or the decrypted details; unlike onPlanDetails, it does not hide the
     * loading indicator first.
     */
    @Override
    public void onConsumerDetails(String body){

        AesCipher aObject = new AesCipher();
        try {
            String s = aObject.decrypt(body);

            validator.validate("body", s);
            if (s.toLowerCase().contains("You are not using service from last 7 days".toLowerCase())) {
                view.showMessage(s);
                return;
            }else{

                view.showConsumerDetails(s);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared first stage of checkDthInput, checkPostpaidInput and checkPrepaidInput: a blank
     * consumer number, or an amount integer of 0 or less, stops them after one error is shown.
     */
    private boolean isPrepaidInputValid() {
        if (view.getConsumerNumber().trim().isEmpty()) {
            view.showConsumerNumberError();
            return false;
        }
        if (view.getAmountInteger() <= 0) {
            view.showOperatorError();
            return false;
        }
        return true;
    }

    /**
     * Checks the consumer number, circle, amount and PIN in that order and stops at the first
     * failure, so only one error is shown. A circle id of 0 counts as none chosen. The PIN needs
     * at least 4 characters after trimming: " 12 " trims to "12" and shows the PIN error.
     */
    public boolean validateRechargeFields() {
        if (view.getConsumerNumber().trim().isEmpty() || !(view.getConsumerNumber().trim().length() > 0)) {
            view.showConsumerNumberError();
            return false;
        }
        if (view.getCircleId() == 0) {
            view.showCircleError();
            return false;
        }
        if (view.getAmount().trim().isEmpty() || !(view.getAmount().trim().length() > 0)) {
            view.showAmountError();
            return false;
        }

        if (view.getRechargePin().trim().isEmpty() || !(view.getRechargePin().trim().length() >= 4)) {
            view.showPinError();
            return false;
        }

        return true;
    }

    /**
     * Sends only OperatorName, after an exact, case-sensitive placeholder check, then shows the
     * loading indicator.
     */
    public void fetchOperatorOffers() {
        if(view.getOperatorName().equals("Select Operator")){
            view.showOperatorError();
        }else {

            UserDataEncryptor dataEncryption = new UserDataEncryptor();
            String encryptedKey = dataEncryption.getEncryptedUserData();

            AesCipher aObject = new AesCipher();
            JSONObject obj = new JSONObject();
            try {
                obj.put("OperatorName", view.getOperatorName());

                String a = obj.toString();
                String encryptedString = aObject.encrypt(a);

                validator.validate("encrypted String", encryptedString);
                validator.validate("Recharge Request", a);

                OfferPlanRequest request = new OfferPlanRequest();
                request.callback = this;
                request.requestOperatorOffers(encryptedString, encryptedKey);

                refreshView();

            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides loading, then shows either the notice or the decrypted plan details.
     */
    @Override
    public void onPlanDetails(String body) {
        onStart();

        AesCipher aObject = new AesCipher();
        try {
            String s = aObject.decrypt(body);

            validator.validate("body", s);
            if (s.toLowerCase().contains("You are not using service from last 7 days".toLowerCase())) {
                view.showMessage(s);
                return;
            }else

            view.showPlanDetails(s);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides loading, then shows the notice or passes the decrypted text to showRechargeResult.
     */
    @Override
    public void onViewPlanResponse(String body) {
        onStart();

        AesCipher aObject = new AesCipher();
        try {
            String s = aObject.decrypt(body);
            validator.validate("getViewPlanRespo", s);
            if (s.toLowerCase().contains("You are not using service from last 7 days".toLowerCase())) {
                view.showMessage(s);
                return;
            }else{
                view.showRechargeResult(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
