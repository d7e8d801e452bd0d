/*
 * Sends one request per action name to the remote API through Retrofit and routes the asynchronous
 * reply back to the listener held for that action. callApi turns the action string into an
 * ApiService call, keeps it in currentCall and enqueues it. The callback first runs startAction,
 * then checks the HTTP code and the Status and Body of the ApiResponse. On a 200 reply a SUCCESS
 * body goes to encryptAction, a FAILURE body goes to decryptAction, and anything else goes to
 * startActionWithParam as a message; non-200 codes, exceptions and network failures end in a fixed
 * message. The public listener fields are the shared state: each dispatch reads the field for its
 * action only when the reply arrives, so that field must be set before then.
 */
package com.lanbefen.api;

import com.lanbefen.activation.ActivationPresenterContract;
import com.lanbefen.addComplaint.AddComplaintService;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestPresenter;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportService;
import com.lanbefen.balanceTransfer.BalanceTransferPresenter;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberPresenter;
import com.lanbefen.changePassword.ChangePasswordPresenter;
import com.lanbefen.complaint2.ComplaintService;
import com.lanbefen.downlinelist.DownlinePresenter;
import com.lanbefen.freeUserRegistration.FreeUserRegistrationService;
import com.lanbefen.login.LoginPresenter;
import com.lanbefen.logging.Validator;
import com.lanbefen.purchaseReport.PurchaseReportPresenter;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.recharge.RechargeCallback;
import com.lanbefen.recharge.electricity.BillPresenter;
import com.lanbefen.report.balanceReport.ReportPresenter;
import com.lanbefen.report.commissionStructure.CommissionPresenter;
import com.lanbefen.report.complaintReport.ComplaintReportService;
import com.lanbefen.report.dayreport.DayReportCallback;
import com.lanbefen.report.lasttransaction.LastTransactionPresenter;
import com.lanbefen.report.searchMobile.SearchMobileService;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ServiceCaller {

    /**
     * Listener slots, all null until a caller assigns them. Every dispatch method below calls into
     * the slot for its action without a null check, so an unset slot throws inside the reply
     * handling. Several actions share one slot: BalanceTransfer, BalanceReverse,
     * DownLineForDropDown and ViewUser all use balanceTransferService, and ChangePassword,
     * ChangeInitialPassword and ChangePin all use changePasswordService.
     */
    public LoginPresenter loginService = null;
    /**
     * Serves Operator, Recharge and LastTransactionInRecharge. The last one reaches it only with
     * SUCCESS or FAILURE bodies, because startAction, startActionWithParam and
     * startActionWithDefault have no case for LastTransactionInRecharge.
     */
    public RechargeCallback rechargeService = null;
    public FreeUserRegistrationService freeUserRegistrationService = null;
    public PurchaseReportPresenter purchaseReportService = null;
    /**
     * Serves both UserActivation and StateList; the two share the start and message hooks, but
     * their SUCCESS and FAILURE bodies go to different methods.
     */
    public ActivationPresenterContract userActivationService = null;
    public LastTransactionPresenter lastTransactionService = null;
    public ComplaintReportService complaintReportService = null;
    public ChangePasswordPresenter changePasswordService = null;
    public SearchMobileService searchMobileService = null;
    public DayReportCallback dayReportService = null;
    public BalanceTransferPresenter balanceTransferService = null;
    /**
     * Sees onStart first for CheckAvailableBalance, then exactly one of onSuccess, onInfo or
     * onWarning, depending on how the reply turns out.
     */
    public BalanceView checkBalanceService = null;
    public DownlinePresenter downlineListService = null;
    public ReportPresenter balanceReportService = null;
    public BalanceRequestPresenter balanceRequestService = null;
    public BillPresenter electricityService = null;
    public AddComplaintService addComplaintService = null;
    public CommissionPresenter commissionStructureService = null;
    /**
     * Used only by GetNotification, which has no case in startAction, startActionWithParam or
     * startActionWithDefault. This listener therefore hears only SUCCESS or FAILURE bodies, and
     * server errors or network failures for that action reach no listener.
     */
    public ComplaintService notificationService = null;
    public BalanceRequestReportService balanceRequestReportService = null;
    public ChangeMobileNumberPresenter changeMobileNumberService = null;


    /**
     * Built once, when the ServiceCaller is created, and reused by every callApi on this instance.
     */
    ApiService apiInterface = ApiService.Factory.create(ApiService.class);
    /**
     * Holds only the call from the latest callApi. A later callApi overwrites it while an earlier
     * request may still be pending; the earlier reply is still routed correctly, because its
     * callback captured its own action.
     */
    Call<ApiResponse> currentCall;
    /**
     * Receives a tag and a value at each step of the reply handling: HTTP code, status, body and
     * failure text.
     */
    Validator logger = new Validator();

    /**
     * Takes two request strings and the action name. The action decides which of the two strings
     * the endpoint receives and every later dispatch. The method returns at once, and the outcome
     * arrives only through the listener fields.
     */
    public void callApi(String encryptedRequest, String encryptedRequestWithMobile, String action){
        // The action must match one of these cases. Otherwise currentCall keeps whatever it held
        // before, which is null on an instance's first call, and that value is what gets enqueued
        // below.
        switch (action){
            case "Login":
                // Login, LoginWithOTP, ForgotPassword, ForgotPasswordSubmitOTP and
                // FreeUserRegistration send only the first string, with "" in the second position.
                currentCall = apiInterface.selectUser(encryptedRequest,"");
                break;
            case "LoginWithOTP":
                currentCall = apiInterface.selectUserWithOtp(encryptedRequest,"");
                break;
            case "ForgotPassword":
                currentCall = apiInterface.resetPassword(encryptedRequest,"");
                break;
            case "ForgotPasswordSubmitOTP":
                currentCall = apiInterface.resetPasswordWithOtp(encryptedRequest,"");
                break;
            case "Operator":
                currentCall = apiInterface.selectAllOperators(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "Recharge":
                currentCall = apiInterface.recharge(encryptedRequest,encryptedRequestWithMobile);
                break;
            case "FreeUserRegistration":
                currentCall = apiInterface.registerFreeUser(encryptedRequest,"");
                break;
            case "UserActivation":
                currentCall = apiInterface.registerUser(encryptedRequest,encryptedRequestWithMobile);
                break;
            case "StateList":
                currentCall = apiInterface.selectStates(encryptedRequest,encryptedRequestWithMobile);
                break;
            // Both names hit the same endpoint and differ only in routing afterwards:
            // LastTransaction goes to lastTransactionService, and LastTransactionInRecharge goes
            // to rechargeService.
            case "LastTransaction":
            case "LastTransactionInRecharge":
                currentCall = apiInterface.lastTenRechargeReport(encryptedRequest,encryptedRequestWithMobile);
                break;
            case "DayReport":
                currentCall = apiInterface.rechargeReport(encryptedRequest,encryptedRequestWithMobile);
                break;
            case "PurchaseReport":
                // PurchaseReport and PurchaseReportCredit use different endpoints but share
                // purchaseReportService for every outcome.
                currentCall = apiInterface.balanceTransferReport(encryptedRequest,encryptedRequestWithMobile);
                break;
            case "PurchaseReportCredit":
                currentCall = apiInterface.balanceReceive(encryptedRequest,encryptedRequestWithMobile);
                break;
            case "ChangePassword":
                currentCall = apiInterface.updatePassword(encryptedRequest,encryptedRequestWithMobile);
                break;
            case "ChangeInitialPassword":
                currentCall = apiInterface.changeInitialPassword(encryptedRequest,encryptedRequestWithMobile);
                break;
            case "BalanceTransfer":
                currentCall = apiInterface.transferBalance(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "DownLineForDropDown":
                currentCall = apiInterface.selectOwnDownline(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "CheckAvailableBalance":
                currentCall = apiInterface.selectBalance(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "DownLineList":
                // DownLineList and GetNotification are the reverse case: "" goes first and only
                // the second string is sent.
                currentCall = apiInterface.downlineMembers("", encryptedRequestWithMobile);
                break;
            case "BalanceTransReport":
                currentCall = apiInterface.balanceTransferReportList(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "BalanceReceiveReport":
                currentCall = apiInterface.balanceReceiveReport(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "WalletTranReport":
                currentCall = apiInterface.walletReceiverReport(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "BalanceRequest":
                currentCall = apiInterface.requestBalance(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "BalanceRequestReport":
                currentCall = apiInterface.requestReport(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "ViewUser":
                currentCall = apiInterface.walletReceiver(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "ChangePin":
                currentCall = apiInterface.updatePin(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "BalanceReverse":
                currentCall = apiInterface.reverseBalance(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "SearchNumber":
                currentCall = apiInterface.quickSearchRechargeReport(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "GetNotification":
                currentCall = apiInterface.selectNotification("", encryptedRequestWithMobile);
                break;
            case "Electricity":
                currentCall = apiInterface.viewElectricityBill(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "ElectricityBillPay":
                currentCall = apiInterface.payElectricityBill(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "CommmissionStructure":
                currentCall = apiInterface.selectCommissionReport(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "AddComplaint":
                currentCall = apiInterface.insertComplaint(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "ViewComplaint":
                currentCall = apiInterface.complaintReport(encryptedRequest, encryptedRequestWithMobile);
                break;
            case "ChangeMobileNo":
                currentCall = apiInterface.updateMobileNumber(encryptedRequest, encryptedRequestWithMobile);
                break;
        }

        // Enqueue runs the request in the background, and exactly one of onResponse or onFailure
        // runs later. Both use the action captured from this invocation rather than a field, so
        // overlapping calls keep their own routing.
        currentCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, final Response<ApiResponse> response) {

                // Runs before the code is inspected, so the listener's first hook fires for every
                // HTTP reply, including non-200 codes and replies that throw further down.
                startAction(action);
                logger.validate("onResponseCode",String.valueOf(response.code()));
                try {
                    switch (response.code()) {
                        case 200:
                            logger.validate("ResponseBody",response.body().getStatus());
                            // keep the newer transaction token sent by the server
                            if (response.body().getTransactionToken() != null && !response.body().getTransactionToken().isEmpty() && response.body().getTransactionToken().length() > 10) {
                                // A token of 10 characters or fewer, such as "abc123" (6), leaves
                                // AppState.currentPage unchanged. The length test runs on the
                                // untrimmed value, so a 9-character token padded with two spaces
                                // (11) passes and is stored trimmed to 9.
                                AppState.currentPage = response.body().getTransactionToken().trim();
                            }

                            // SUCCESS is matched ignoring case, but FAILURE only exactly. Traces:
                            // Status "Success" with Body "x" goes to encryptAction. Status
                            // "failure" fails both tests, and its text "failure" becomes the
                            // message. Status "SUCCESS" with an empty Body also falls to the last
                            // branch, which shows "SUCCESS".
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().isEmpty()) {
                                logger.validate("onResponseBody",response.body().getBody());
                                logger.validate("onResponseSStatus",response.body().getStatus());
                                encryptAction(response.body().getBody(), action);
                            } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                                logger.validate("onResponseFBody",response.body().getBody());
                                logger.validate("onResponseFStatus",response.body().getStatus());
                                decryptAction(response.body().getBody(), action);
                            } else {
                                // The raw Status string from the server is the message the
                                // listener receives.
                                startActionWithParam(action, response.body().getStatus());
                            }
                            break;
                        // Any code other than 200, including 201 or 204, is reported as
                        // Messages.serverError. Retrofit gives a null body for non-2xx codes, and
                        // that body is never read on this path.
                        default:
                            startActionWithParam(action, Messages.serverError);
                            break;
                    }
                } catch (Exception e) {
                    // Any exception in this block is printed. That includes a null status or body
                    // and the checked exceptions declared by decryptAction. The listener is then
                    // told Messages.serverError.
                    e.printStackTrace();
                    try {
                        // Guarded separately because the message dispatch can itself throw, for
                        // instance when the listener slot for the action is null. Without this
                        // guard, that exception would escape the callback.
                        startActionWithParam(action, Messages.serverError);
                    } catch (Exception inner) {
                        inner.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The same first hook as in onResponse; because only one of the two callbacks
                // fires, the hook runs once per request.
                startAction(action);
                logger.validate("onFailure",t.toString());
                startActionWithDefault(action);
            }
        });
    }

    /**
     * Hands a SUCCESS body to the listener method for the action. It has a case for every action
     * callApi accepts, so no SUCCESS body is dropped. It does no parsing itself: the listener
     * receives the Body string as returned by the response object.
     */
    private void encryptAction(String response, String action){
        switch (action){
            case "Login":
            case "LoginWithOTP":
                loginService.fetchUserDetails(response);
                break;
            // Operator, Recharge, FreeUserRegistration and UserActivation call the same listener
            // method here as in decryptAction. Those methods get no sign of which status came back
            // and must tell success from failure by the body alone.
            case "Operator":
                rechargeService.onOperatorList(response);
                break;
            case "Recharge":
                rechargeService.onDecrypted(response);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationService.handleResponse(response);
                break;
            case "UserActivation":
                userActivationService.onActivationResponse(response);
                break;
            case "StateList":
                userActivationService.onStateListResponse(response);
                break;
            case "LastTransaction":
                lastTransactionService.parseTransactions(response);
                break;
            // Same endpoint as LastTransaction, but the body goes to rechargeService instead of
            // lastTransactionService.
            case "LastTransactionInRecharge":
                rechargeService.onSuccess2(response);
                break;
            case "DayReport":
                dayReportService.onTransactionsReceived(response);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportService.parseReport(response);
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordService.handleChangeResponse(response);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
                balanceTransferService.handleTransferSuccess(response);
                break;
            case "DownLineForDropDown":
            // ViewUser is paired with DownLineForDropDown on success, but with BalanceTransfer and
            // BalanceReverse on failure in decryptAction.
            case "ViewUser":
                balanceTransferService.handleDownLineSuccess(response);
                break;
            case "CheckAvailableBalance":
                checkBalanceService.onSuccess(response);
                break;
            case "DownLineList":
                downlineListService.handleDownlineList(response);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportService.handleReportResponse(response);
                break;
            case "BalanceRequest":
                balanceRequestService.updateRequest(response);
                break;
            case "BalanceRequestReport":
                balanceRequestReportService.handleSuccess(response);
                break;
            case "GetNotification":
                notificationService.parseNotifications(response);
                break;
            case "SearchNumber":
                searchMobileService.handleSuccess(response);
                break;
            case "Electricity":
                electricityService.handleBillDetailsResponse(response);
                break;
            case "ElectricityBillPay":
                electricityService.handlePaymentResponse(response);
                break;
            case "CommmissionStructure":
                commissionStructureService.onCommissionsResponse(response);
                break;
            case "AddComplaint":
                addComplaintService.handleSuccess(response);
                break;
            case "ViewComplaint":
                complaintReportService.handleSuccess(response);
                break;
            case "ChangeMobileNo":
                changeMobileNumberService.onSuccessResponse(response);
                break;
            case "ForgotPassword":
                loginService.changePasswordRequest(response);
                break;
            case "ForgotPasswordSubmitOTP":
                loginService.checkVersion(response);
                break;
        }
    }

    /**
     * Hands a FAILURE body to the listener method for the action and covers the same actions as
     * encryptAction. The checked encoding and crypto exceptions it declares are not caught here.
     * They reach the catch in onResponse, which prints them and sends Messages.serverError to the
     * same action's listener.
     */
    private void decryptAction(String response, String action) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        switch (action){
            case "Login":
            case "LoginWithOTP":
                loginService.loadAccounts(response);
                break;
            case "Operator":
                rechargeService.onOperatorList(response);
                break;
            case "Recharge":
                rechargeService.onDecrypted(response);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationService.handleResponse(response);
                break;
            case "UserActivation":
                userActivationService.onActivationResponse(response);
                break;
            case "StateList":
                userActivationService.logStateResponse(response);
                break;
            case "LastTransaction":
                lastTransactionService.logRequest(response);
                break;
            case "LastTransactionInRecharge":
                rechargeService.onOffer(response);
                break;
            case "DayReport":
                dayReportService.onErrorResponse(response);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportService.handleResponse(response);
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordService.handleChangeFailure(response);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "ViewUser":
                balanceTransferService.handleTransferFailure(response);
                break;
            case "DownLineForDropDown":
                balanceTransferService.handleDownLineFailure(response);
                break;
            case "CheckAvailableBalance":
                checkBalanceService.onInfo(response);
                break;
            case "DownLineList":
                downlineListService.showParsedMessage(response);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportService.handleErrorResponse(response);
                break;
            case "BalanceRequest":
                balanceRequestService.rejectRequest(response);
                break;
            case "BalanceRequestReport":
                balanceRequestReportService.handleFailure(response);
                break;
            case "GetNotification":
                notificationService.encryptRequest(response);
                break;
            case "SearchNumber":
                searchMobileService.handleFailure(response);
                break;
            case "Electricity":
                electricityService.handleErrorResponse(response);
                break;
            case "ElectricityBillPay":
                electricityService.handleBillResponse(response);
                break;
            case "CommmissionStructure":
                commissionStructureService.onMessageResponse(response);
                break;
            case "AddComplaint":
                addComplaintService.handleFailure(response);
                break;
            case "ViewComplaint":
                complaintReportService.handleFailure(response);
                break;
            case  "ChangeMobileNo":
                changeMobileNumberService.onFailureResponse(response);
                break;
            case "ForgotPassword":
                loginService.logoutUser(response);
                break;
            case "ForgotPasswordSubmitOTP":
                loginService.saveAccounts(response);
                break;
        }
    }

    /**
     * First hook for a finished request, run on both the response and the failure path before
     * anything else. Every action callApi accepts has a case here except LastTransactionInRecharge
     * and GetNotification, which get no such hook.
     */
    private void startAction(String action) {
        switch (action){
            case "Login":
            case "LoginWithOTP":
            case "ForgotPassword":
            case "ForgotPasswordSubmitOTP":
                loginService.detach();
                break;
            case "Operator":
            case "Recharge":
                rechargeService.onStart();
                break;
            case "FreeUserRegistration":
                freeUserRegistrationService.onRequestFinished();
                break;
            case "UserActivation":
            case "StateList":
                userActivationService.onViewHidden();
                break;
            case "LastTransaction":
                lastTransactionService.detach();
                break;
            case "DayReport":
                dayReportService.hideProgress();
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportService.hideLoader();
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordService.showLoader();
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferService.onRequestFinished();
                break;
            case "CheckAvailableBalance":
                checkBalanceService.onStart();
                break;
            case "DownLineList":
                downlineListService.showProgress();
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportService.hideProgress();
                break;
            case "BalanceRequest":
                balanceRequestService.loadReports();
                break;
            case "BalanceRequestReport":
                balanceRequestReportService.onRequestFinished();
                break;
            case "SearchNumber":
                searchMobileService.onRequestFinished();
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityService.hideProgress();
                break;
            case "CommmissionStructure":
                commissionStructureService.hideLoader();
                break;
            case "AddComplaint":
                addComplaintService.onRequestFinished();
                break;
            case "ViewComplaint":
                complaintReportService.onRequestFinished();
                break;
            case "ChangeMobileNo":
                changeMobileNumberService.hideLoading();
                break;
        }
    }

    /**
     * Delivers a text message to the action's listener: either the server's raw Status from a 200
     * reply that matched neither branch, or Messages.serverError for other codes and exceptions.
     * LastTransactionInRecharge and GetNotification have no case, so messages for them go nowhere.
     */
    private void startActionWithParam(String action, String message) {
        switch (action){
            case "Login":
            case "LoginWithOTP":
            case "ForgotPassword":
            case "ForgotPasswordSubmitOTP":
                loginService.requestOtp(message);
                break;
            case "Operator":
            case "Recharge":
                rechargeService.onError(message);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationService.showMessage(message);
                break;
            case "UserActivation":
            case "StateList":
                userActivationService.onActivationError(message);
                break;
            case "LastTransaction":
                lastTransactionService.showError(message);
                break;
            case "DayReport":
                dayReportService.onError(message);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportService.showMessage(message);
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordService.showMessage(message);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferService.showMessage(message);
                break;
            case "CheckAvailableBalance":
                checkBalanceService.onWarning(message);
                break;
            case "DownLineList":
                downlineListService.showMessage(message);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportService.showError(message);
                break;
            case "BalanceRequest":
                balanceRequestService.acceptRequest(message);
                break;
            case "BalanceRequestReport":
                balanceRequestReportService.showMessage(message);
                break;
            case "SearchNumber":
                searchMobileService.showMessage(message);
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityService.showMessage(message);
                break;
            case "CommmissionStructure":
                commissionStructureService.showMessage(message);
                break;
            case "AddComplaint":
                addComplaintService.showMessage(message);
                break;
            case "ViewComplaint":
                complaintReportService.showMessage(message);
                break;
            case "ChangeMobileNo":
                changeMobileNumberService.showError(message);
                break;
        }
    }

    /**
     * Used only by onFailure. It behaves like startActionWithParam called with
     * Messages.internetUnavailable, because each case calls the same listener method that
     * startActionWithParam uses for that action.
     */
    private void startActionWithDefault(String action) {
        switch (action){
            case "Login":
            case "LoginWithOTP":
            case "ForgotPassword":
            case "ForgotPasswordSubmitOTP":
                loginService.requestOtp(Messages.internetUnavailable);
                break;
            case "Operator":
            case "Recharge":
                rechargeService.onError(Messages.internetUnavailable);
                break;
            case "FreeUserRegistration":
                freeUserRegistrationService.showMessage(Messages.internetUnavailable);
                break;
            case "UserActivation":
            case "StateList":
                userActivationService.onActivationError(Messages.internetUnavailable);
                break;
            case "LastTransaction":
                lastTransactionService.showError(Messages.internetUnavailable);
                break;
            case "DayReport":
                dayReportService.onError(Messages.internetUnavailable);
                break;
            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportService.showMessage(Messages.internetUnavailable);
                break;
            case "ChangePassword":
            case "ChangeInitialPassword":
            case "ChangePin":
                changePasswordService.showMessage(Messages.internetUnavailable);
                break;
            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferService.showMessage(Messages.internetUnavailable);
                break;
            case "CheckAvailableBalance":
                checkBalanceService.onWarning(Messages.internetUnavailable);
                break;
            case "DownLineList":
                downlineListService.showMessage(Messages.internetUnavailable);
                break;
            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportService.showError(Messages.internetUnavailable);
                break;
            case "BalanceRequest":
                balanceRequestService.acceptRequest(Messages.internetUnavailable);
                break;
            case "BalanceRequestReport":
                balanceRequestReportService.showMessage(Messages.internetUnavailable);
                break;
            case "SearchNumber":
                searchMobileService.showMessage(Messages.internetUnavailable);
                break;
            case "Electricity":
            case "ElectricityBillPay":
                electricityService.showMessage(Messages.internetUnavailable);
                break;
            case "CommmissionStructure":
                commissionStructureService.showMessage(Messages.internetUnavailable);
                break;
            case "AddComplaint":
                addComplaintService.showMessage(Messages.internetUnavailable);
                break;
            case "ViewComplaint":
                complaintReportService.showMessage(Messages.internetUnavailable);
                break;
            case "ChangeMobileNo":
                changeMobileNumberService.showError(Messages.internetUnavailable);
                break;
        }
    }
}
