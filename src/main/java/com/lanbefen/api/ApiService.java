package com.lanbefen.api;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Urls;

import java.util.concurrent.TimeUnit;

import l.s;
import l.y.e_2;
import l.y.h_2;
import l.y.l_2;
import l.y.q;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Interface fields are implicitly public static final. The client and the four instances below are
 * therefore created once, when the interface is first initialised, and shared by every caller.
 */
public interface ApiService
{
    /* ---------- STATIC SINGLE INSTANCES ------------------------------------ */
    OkHttpClient httpClient = new OkHttpClient
    .Builder()
    .connectTimeout(50, TimeUnit.SECONDS)
    .writeTimeout(50, TimeUnit.SECONDS)
    .readTimeout(50, TimeUnit.SECONDS)
    .build();
    
    /**
     * Fields initialise in declaration order. httpClient is declared above, so it is already set
     * when this factory runs; moving it below these fields would hand the factories null.
     */
    s primaryRetrofit = createPrimaryRetrofit();
    
    /**
     * All four factories share httpClient with its 50-second connect, write and read timeouts.
     * Only the base URL taken from Urls differs between them.
     */
    static s createPrimaryRetrofit()
    {
        s.b_2 builder = new s.b_2();
        builder.a(Urls.webservicesUrl);
        builder.a(l.x.a.a_2.a());
        builder.a(httpClient);
        return builder.a();
    }
    
    s secondaryRetrofit = createSecondaryRetrofit();
    
    /**
     * The instance returned here is the one built from Urls.siteUrl.
     */
    static s createSecondaryRetrofit()
    {
        s.b_2 builder = new s.b_2();
        builder.a(Urls.billingUrl);
        builder.a(l.x.a.a_2.a());
        builder.a(httpClient);
        builder.a();
        builder = new s.b_2();
        builder.a(Urls.siteUrl);
        builder.a(l.x.a.a_2.a());
        builder.a(httpClient);
        return builder.a();
    }
    
    s tertiaryRetrofit = createTertiaryRetrofit();
    
    /**
     * Built from Urls.aepsSettleUrl with the same converter call and client as the others.
     */
    static s createTertiaryRetrofit()
    {
        s.b_2 builder = new s.b_2();
        builder.a(Urls.aepsSettleUrl);
        builder.a(l.x.a.a_2.a());
        builder.a(httpClient);
        return builder.a();
    }
    
    s quaternaryRetrofit = createQuaternaryRetrofit();
    
    /**
     * Built from Urls.pgUrl with the same converter call and client as the others.
     */
    static s createQuaternaryRetrofit()
    {
        s.b_2 builder = new s.b_2();
        builder.a(Urls.pgUrl);
        builder.a(l.x.a.a_2.a());
        builder.a(httpClient);
        return builder.a();
    }

    /**
     * Every call below except uploadProfileImage takes the same two strings, named Request and
     * Keydata, and yields ApiResponse. A new endpoint should keep these exact names, since they
     * are written as given.
     */
    @e_2("AndroidRecharge.ASMX/Recharge") l.b_2<ApiResponse> recharge(
            @q("Request") String request,
            @q("Keydata") String keydata);


    @e_2("LoginUser.asmx/SelectUser")
    l.b_2<ApiResponse> selectUser(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("SimplePlans.asmx/Select")
    l.b_2<ApiResponse> selectSimplePlans(@q("Request") String request,
            @q("Keydata") String keydata);


    @e_2("androidrecharge.asmx/AllOperator")
    l.b_2<ApiResponse> selectAllOperators(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("LastTenRechargeDetails.asmx/LastTenRechargeReport")
    l.b_2<ApiResponse> lastTenRechargeReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("DateWiseReport.asmx/RechargeReport")
    l.b_2<ApiResponse> rechargeReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("QuickSearch.asmx/SelectRechargeReport")
    l.b_2<ApiResponse> quickSearchRechargeReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BalanceStatementReport.asmx/SelectAccountStatement")
    l.b_2<ApiResponse> accountStatement(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("ChangePassword.asmx/UpdatePassword")
    l.b_2<ApiResponse> updatePassword(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("update.asmx/UpdatePin")
    l.b_2<ApiResponse> updatePin(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("LoginUser.asmx/SelectUserWithOTP")
    l.b_2<ApiResponse> selectUserWithOtp(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("FreeUserRegistration.asmx/UserRegistration")
    l.b_2<ApiResponse> registerFreeUser(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("CommisionStructure.asmx/SelectCommissionReport")
    l.b_2<ApiResponse> selectCommissionReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("SimplePlans.asmx/SelectDTHUser")
    l.b_2<ApiResponse> selectDthUser(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("SimplePlans.asmx/SelectDTHPlans")
    l.b_2<ApiResponse> selectDthPlans(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BalanceTransfer.asmx/WalletReceiver")
    l.b_2<ApiResponse> walletReceiver(@q("Request") String request,
            @q("Keydata") String keydata);

    /**
     * Shares the WalletReceiver method name with walletReceiver above but uses a different service
     * path, so the two calls are distinct.
     */
    @e_2("Balancetransferreport.asmx/WalletReceiver")
    l.b_2<ApiResponse> walletReceiverReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("CashCollection.asmx/Insert")
    l.b_2<ApiResponse> insertCashCollection(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("CashCollection.asmx/selectCashCollectionReport")
    l.b_2<ApiResponse> selectCashCollectionReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BalanceRequest.asmx/BalRequest")
    l.b_2<ApiResponse> requestBalance(@q("Request") String request,
            @q("Keydata") String keydata);

    /**
     * Same path as requestBalance, so the two methods issue an identical call.
     */
    @e_2("BalanceRequest.asmx/BalRequest")
    l.b_2<ApiResponse> sendBalanceRequest(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BalanceRequest.asmx/RequestReport")
    l.b_2<ApiResponse> requestReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BalanceRequest.asmx/RequestReject")
    l.b_2<ApiResponse> rejectBalanceRequest(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BalanceTransferReport.asmx/BalanceReceive")
    l.b_2<ApiResponse> balanceReceive(@q("Request") String request,
            @q("Keydata") String keydata);

    /**
     * Same path as balanceReceive, so the two methods issue an identical call.
     */
    @e_2("BalanceTransferReport.asmx/BalanceReceive")
    l.b_2<ApiResponse> balanceReceiveReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BalanceTransferReport.asmx/BalanceTransfer")
    l.b_2<ApiResponse> balanceTransferReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("Complaint.asmx/ComplaintInsert")
    l.b_2<ApiResponse> insertComplaint(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("AEPS/AEPSTransactionInit.asmx/InitiateTransactionV2")
    l.b_2<ApiResponse> initiateAepsTransaction(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("Complaint.asmx/ComplaintReport")
    l.b_2<ApiResponse> complaintReport(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("LoginUser.asmx/SelectBalance")
    l.b_2<ApiResponse> selectBalance(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BankInformation.asmx/BankInformationForAll")
    l.b_2<ApiResponse> bankInformation(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("AEPS/Services.asmx/EnableDisable")
    l.b_2<ApiResponse> enableDisableService(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("ROffers.asmx/Select")
    l.b_2<ApiResponse> selectOffers(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("DownlineReport.asmx/DownlineMember")
    l.b_2<ApiResponse> downlineMembers(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("Mobile.asmx/GetPaytmToken")
    l.b_2<ApiResponse> getPaytmToken(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("CashCollection.asmx/SelectOwnDownline")
    l.b_2<ApiResponse> selectOwnDownline(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BankDetails.asmx/SelectBankDetails")
    l.b_2<ApiResponse> selectBankDetails(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("UserActivation.asmx/SelectStates")
    l.b_2<ApiResponse> selectStates(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("BankDetails.asmx/InsertBankDetails")
    l.b_2<ApiResponse> insertBankDetails(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("UserActivation.asmx/UserRegistration")
    l.b_2<ApiResponse> registerUser(@q("Request") String request,
            @q("Keydata") String keydata);

    /**
     * Same path as balanceTransferReport, so the two methods issue an identical call.
     */
    @e_2("BalanceTransferReport.asmx/BalanceTransfer")
    l.b_2<ApiResponse> balanceTransferReportList(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("BalanceTransfer.asmx/BalTransfer")
    l.b_2<ApiResponse> transferBalance(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("ElectricityViewPay.asmx/PayBill")
    l.b_2<ApiResponse> payElectricityBill(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("ElectricityViewPay.asmx/ViewBill")
    l.b_2<ApiResponse> viewElectricityBill(@q("Request") String request,
            @q("Keydata") String keydata);

    @e_2("AEPSSettlement.asmx/WalletSettlement")
    l.b_2<ApiResponse> walletSettlement(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("AEPSSettlement.asmx/SelectAEPSBankSettlementDateWise")
    l.b_2<ApiResponse> selectAepsSettlementDatewise(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("AEPSSettlement.asmx/SelectAEPSSettlementReport")
    l.b_2<ApiResponse> selectAepsSettlementReport(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("AEPS/AEPSTransactionInit.asmx/AEPSTransferReport")
    l.b_2<ApiResponse> aepsTransferReport(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("AEPSSettlement.asmx/BankSettlementRequest")
    l.b_2<ApiResponse> bankSettlementRequest(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("ChangePassword.asmx/ChangeInitialPassword")
    l.b_2<ApiResponse> changeInitialPassword(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("ForgotPassword.asmx/ResetPassword")
    l.b_2<ApiResponse> resetPassword(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("ForgotPassword.asmx/ResetPasswordPassOTP")
    l.b_2<ApiResponse> resetPasswordWithOtp(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("SalesSummaryReport.asmx/salesSummaryReport")
    l.b_2<ApiResponse> salesSummaryReportByDate(@q("Request") String request, @q("Keydata") String keydata);

    /**
     * The only call typed with SalesSummaryResponse instead of ApiResponse. That type is not
     * imported, so it resolves from this package.
     */
    @e_2("GetSalesSummery.asmx/SalesSummaryReport")
    l.b_2<SalesSummaryResponse> salesSummary(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("UserWiseSales.asmx/SelectUserWiseSales")
    l.b_2<ApiResponse> selectUserWiseSales(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("SelectDashboard.asmx/SelectDatewiseTotalCommission")
    l.b_2<ApiResponse> selectDatewiseCommission(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("selectNotification.asmx/selectNotification")
    l.b_2<ApiResponse> selectNotification(@q("Request") String request, @q("Keydata") String keydata);

    /**
     * Path strings are used exactly as written, including case. This one and selectNotification
     * above differ only in the casing of the service name.
     */
    @e_2("selectnotification.asmx/selectMessage")
    l.b_2<ApiResponse> selectMessage(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("SelectDashboard.asmx/SelectRechargeStatusCount")
    l.b_2<ApiResponse> selectRechargeStatusCount(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("SelectDashboard.asmx/SelectTodaysPendingRecharge")
    l.b_2<ApiResponse> selectTodaysPendingRecharge(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("SelectDashboard.asmx/SelectTodaysSuccessRecharge")
    l.b_2<ApiResponse> selectTodaysSuccessRecharge(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("SelectDashboard.asmx/SelectTodaysFailRecharge")
    l.b_2<ApiResponse> selectTodaysFailRecharge(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("Mobile.asmx/SelectPGReport")
    l.b_2<ApiResponse> selectPgReport(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("BalanceRequest.asmx/RequestAccept")
    l.b_2<ApiResponse> acceptBalanceRequest(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("Mobile.asmx/UpdateStatus")
    l.b_2<ApiResponse> updateMobileStatus(@q("Request") String request, @q("Keydata") String keydata);

    @e_2("ChangeMobileNo.asmx/UpdateMobileNo")
    l.b_2<ApiResponse> updateMobileNumber(@q("Request") String request, @q("Keydata") String keydata);

    /**
     * The only call not built on the Request/Keydata pair. It sends the user ID and a caller-built
     * RequestBody, under different annotations from the rest.
     */
    @l_2("ProfileImageUpload.asmx/Uploadprofileimage")
    l.b_2<ApiResponse> uploadProfileImage(@h_2("UserID") String userId, @l.y.a_2 RequestBody requestBody);

    @e_2("BalanceReverse.asmx/BalReverse")
    l.b_2<ApiResponse> reverseBalance(@q("Request") String request, @q("Keydata") String keydata);
    
    @e_2("BalanceReverse.asmx/ReverseRequestReport")
    l.b_2<ApiResponse> reverseRequestReport(@q("Request") String request, @q("Keydata") String keydata);
}
