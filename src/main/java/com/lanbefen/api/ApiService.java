/*
 * Declares the backend web-service endpoints as Retrofit method signatures and holds the shared
 * objects used to call them. One OkHttpClient with 50-second connect, write and read timeouts
 * backs four Retrofit instances, each pointed at a different base URL from Urls and each decoding
 * JSON replies into ApiResponse with Gson. A caller creates an implementation of this interface
 * from one of those instances, and that choice decides which host every relative path below goes
 * to. All endpoints but one are GETs carrying their payload in two query parameters, Request and
 * Keydata.
 */
package com.lanbefen.api;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Urls;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Every field here is implicitly public, static and final and is initialized in declaration order
 * when the interface is first initialized; an exception while building them, such as from a
 * malformed base URL, surfaces as ExceptionInInitializerError, and later uses of the interface
 * then fail with NoClassDefFoundError.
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
     * httpClient must stay declared above this line, because the factory methods read it during
     * initialization; a field declared later would still be null here, and Retrofit.Builder.client
     * rejects null with a NullPointerException.
     */
    Retrofit primaryRetrofit = createPrimaryRetrofit();
    /** The callers also name the primary instance Factory, retrofit and client. */
    Retrofit Factory = primaryRetrofit;
    /**
     * These names all point to one object, so services created from any of them share one base
     * URL, converter and client.
     */
    Retrofit retrofit = primaryRetrofit;
    Retrofit client = primaryRetrofit;
    
    /**
     * Retrofit's baseUrl(String) throws on a null or unparsable string, and also throws when the
     * URL has a path that does not end in a slash, so Urls.webservicesUrl must satisfy both before
     * this interface can load.
     */
    static Retrofit createPrimaryRetrofit()
    {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Urls.webservicesUrl);
        // The Gson converter maps each JSON reply onto ApiResponse; without a converter Retrofit
        // could not build calls typed Call<ApiResponse> and would fail when such a method is first
        // invoked.
        builder.addConverterFactory(GsonConverterFactory.create());
        // Passing the shared client makes every instance reuse its timeouts, connection pool and
        // dispatcher threads instead of opening separate ones.
        builder.client(httpClient);
        return builder.build();
    }
    
    /**
     * Like the other instances, this one is built after httpClient only because it is declared
     * later in the file.
     */
    Retrofit secondaryRetrofit = createSecondaryRetrofit();
    
    /**
     * The instance this method returns targets Urls.siteUrl.
     */
    static Retrofit createSecondaryRetrofit()
    {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Urls.billingUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);
        builder.build();
        // A fresh builder is started, so nothing set on the previous one carries over to the
        // returned instance.
        builder = new Retrofit.Builder();
        builder.baseUrl(Urls.siteUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);
        return builder.build();
    }
    
    Retrofit tertiaryRetrofit = createTertiaryRetrofit();
    
    /**
     * Builds the instance whose base URL is Urls.aepsSettleUrl, with the same converter and shared
     * client as the others.
     */
    static Retrofit createTertiaryRetrofit()
    {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Urls.aepsSettleUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);
        return builder.build();
    }
    
    Retrofit quaternaryRetrofit = createQuaternaryRetrofit();
    /** The Paytm status check names the payment-gateway instance paytmRetrofit. */
    Retrofit paytmRetrofit = quaternaryRetrofit;
    
    /**
     * Builds the instance for Urls.pgUrl; it is reachable under both quaternaryRetrofit and
     * paytmRetrofit.
     */
    static Retrofit createQuaternaryRetrofit()
    {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Urls.pgUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);
        return builder.build();
    }

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path; a leading
     * slash would resolve against the host root instead. Query values are URL-encoded, and a null
     * value drops that parameter from the URL.
     */
    @GET("AndroidRecharge.ASMX/Recharge") Call<ApiResponse> recharge(
            @Query("Request") String request,
            @Query("Keydata") String keydata);


    @GET("LoginUser.asmx/SelectUser")
    Call<ApiResponse> selectUser(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("SimplePlans.asmx/Select")
    Call<ApiResponse> selectSimplePlans(@Query("Request") String request,
            @Query("Keydata") String keydata);


    /**
     * The path is sent exactly as written, here in lower case, while the recharge call above uses
     * AndroidRecharge.ASMX.
     */
    @GET("androidrecharge.asmx/AllOperator")
    Call<ApiResponse> selectAllOperators(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("LastTenRechargeDetails.asmx/LastTenRechargeReport")
    Call<ApiResponse> lastTenRechargeReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("DateWiseReport.asmx/RechargeReport")
    Call<ApiResponse> rechargeReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("QuickSearch.asmx/SelectRechargeReport")
    Call<ApiResponse> quickSearchRechargeReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BalanceStatementReport.asmx/SelectAccountStatement")
    Call<ApiResponse> accountStatement(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("ChangePassword.asmx/UpdatePassword")
    Call<ApiResponse> updatePassword(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("update.asmx/UpdatePin")
    Call<ApiResponse> updatePin(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("LoginUser.asmx/SelectUserWithOTP")
    Call<ApiResponse> selectUserWithOtp(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("FreeUserRegistration.asmx/UserRegistration")
    Call<ApiResponse> registerFreeUser(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("CommisionStructure.asmx/SelectCommissionReport")
    Call<ApiResponse> selectCommissionReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("SimplePlans.asmx/SelectDTHUser")
    Call<ApiResponse> selectDthUser(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("SimplePlans.asmx/SelectDTHPlans")
    Call<ApiResponse> selectDthPlans(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BalanceTransfer.asmx/WalletReceiver")
    Call<ApiResponse> walletReceiver(@Query("Request") String request,
            @Query("Keydata") String keydata);

    /**
     * Shares the WalletReceiver method name with walletReceiver but sits under the
     * Balancetransferreport service, so the two reach different endpoints.
     */
    @GET("Balancetransferreport.asmx/WalletReceiver")
    Call<ApiResponse> walletReceiverReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("CashCollection.asmx/Insert")
    Call<ApiResponse> insertCashCollection(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("CashCollection.asmx/selectCashCollectionReport")
    Call<ApiResponse> selectCashCollectionReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BalanceRequest.asmx/BalRequest")
    Call<ApiResponse> requestBalance(@Query("Request") String request,
            @Query("Keydata") String keydata);

    /**
     * Same path and parameters as requestBalance, so the two methods send identical requests.
     */
    @GET("BalanceRequest.asmx/BalRequest")
    Call<ApiResponse> sendBalanceRequest(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BalanceRequest.asmx/RequestReport")
    Call<ApiResponse> requestReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BalanceRequest.asmx/RequestReject")
    Call<ApiResponse> rejectBalanceRequest(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ApiResponse> balanceReceive(@Query("Request") String request,
            @Query("Keydata") String keydata);

    /**
     * Same path and parameters as balanceReceive, so either method produces the same request.
     */
    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ApiResponse> balanceReceiveReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ApiResponse> balanceTransferReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("Complaint.asmx/ComplaintInsert")
    Call<ApiResponse> insertComplaint(@Query("Request") String request,
            @Query("Keydata") String keydata);

    /**
     * Paths starting with AEPS/ add a sub-path under whichever base URL the creating instance
     * holds.
     */
    @GET("AEPS/AEPSTransactionInit.asmx/InitiateTransactionV2")
    Call<ApiResponse> initiateAepsTransaction(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("Complaint.asmx/ComplaintReport")
    Call<ApiResponse> complaintReport(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("LoginUser.asmx/SelectBalance")
    Call<ApiResponse> selectBalance(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BankInformation.asmx/BankInformationForAll")
    Call<ApiResponse> bankInformation(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("AEPS/Services.asmx/EnableDisable")
    Call<ApiResponse> enableDisableService(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("ROffers.asmx/Select")
    Call<ApiResponse> selectOffers(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("DownlineReport.asmx/DownlineMember")
    Call<ApiResponse> downlineMembers(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("Mobile.asmx/GetPaytmToken")
    Call<ApiResponse> getPaytmToken(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("CashCollection.asmx/SelectOwnDownline")
    Call<ApiResponse> selectOwnDownline(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BankDetails.asmx/SelectBankDetails")
    Call<ApiResponse> selectBankDetails(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("UserActivation.asmx/SelectStates")
    Call<ApiResponse> selectStates(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BankDetails.asmx/InsertBankDetails")
    Call<ApiResponse> insertBankDetails(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("UserActivation.asmx/UserRegistration")
    Call<ApiResponse> registerUser(@Query("Request") String request,
            @Query("Keydata") String keydata);

    /**
     * Same path and parameters as balanceTransferReport, so either method produces the same
     * request.
     */
    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ApiResponse> balanceTransferReportList(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("BalanceTransfer.asmx/BalTransfer")
    Call<ApiResponse> transferBalance(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("ElectricityViewPay.asmx/PayBill")
    Call<ApiResponse> payElectricityBill(@Query("Request") String request,
            @Query("Keydata") String keydata);

    @GET("ElectricityViewPay.asmx/ViewBill")
    Call<ApiResponse> viewElectricityBill(@Query("Request") String request,
            @Query("Keydata") String keydata);

    /**
     * The AEPSSettlement paths carry no AEPS/ prefix, so they resolve directly under the base URL,
     * unlike the AEPS transaction paths.
     */
    @GET("AEPSSettlement.asmx/WalletSettlement")
    Call<ApiResponse> walletSettlement(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("AEPSSettlement.asmx/SelectAEPSBankSettlementDateWise")
    Call<ApiResponse> selectAepsSettlementDatewise(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("AEPSSettlement.asmx/SelectAEPSSettlementReport")
    Call<ApiResponse> selectAepsSettlementReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("AEPS/AEPSTransactionInit.asmx/AEPSTransferReport")
    Call<ApiResponse> aepsTransferReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("AEPSSettlement.asmx/BankSettlementRequest")
    Call<ApiResponse> bankSettlementRequest(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("ChangePassword.asmx/ChangeInitialPassword")
    Call<ApiResponse> changeInitialPassword(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("ForgotPassword.asmx/ResetPassword")
    Call<ApiResponse> resetPassword(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("ForgotPassword.asmx/ResetPasswordPassOTP")
    Call<ApiResponse> resetPasswordWithOtp(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SalesSummaryReport.asmx/salesSummaryReport")
    Call<ApiResponse> salesSummaryReportByDate(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("GetSalesSummery.asmx/SalesSummaryReport")
    Call<ApiResponse> salesSummary(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("UserWiseSales.asmx/SelectUserWiseSales")
    Call<ApiResponse> selectUserWiseSales(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SelectDashboard.asmx/SelectDatewiseTotalCommission")
    Call<ApiResponse> selectDatewiseCommission(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("selectNotification.asmx/selectNotification")
    Call<ApiResponse> selectNotification(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * The service segment is lower case here, unlike selectNotification above; Retrofit does not
     * normalize case, so each path goes out as written.
     */
    @GET("selectnotification.asmx/selectMessage")
    Call<ApiResponse> selectMessage(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SelectDashboard.asmx/SelectRechargeStatusCount")
    Call<ApiResponse> selectRechargeStatusCount(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SelectDashboard.asmx/SelectTodaysPendingRecharge")
    Call<ApiResponse> selectTodaysPendingRecharge(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SelectDashboard.asmx/SelectTodaysSuccessRecharge")
    Call<ApiResponse> selectTodaysSuccessRecharge(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SelectDashboard.asmx/SelectTodaysFailRecharge")
    Call<ApiResponse> selectTodaysFailRecharge(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("Mobile.asmx/SelectPGReport")
    Call<ApiResponse> selectPgReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceRequest.asmx/RequestAccept")
    Call<ApiResponse> acceptBalanceRequest(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("Mobile.asmx/UpdateStatus")
    Call<ApiResponse> updateMobileStatus(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("ChangeMobileNo.asmx/UpdateMobileNo")
    Call<ApiResponse> updateMobileNumber(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * The only POST: the RequestBody is sent as given with its own content type, bypassing the
     * Gson converter, and the user id travels in a UserID header that Retrofit leaves out when the
     * value is null.
     */
    @POST("ProfileImageUpload.asmx/Uploadprofileimage")
    Call<ApiResponse> uploadProfileImage(@Header("UserID") String userId, @Body RequestBody requestBody);

    @GET("BalanceReverse.asmx/BalReverse")
    Call<ApiResponse> reverseBalance(@Query("Request") String request, @Query("Keydata") String keydata);
    
    @GET("BalanceReverse.asmx/ReverseRequestReport")
    Call<ApiResponse> reverseRequestReport(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * Every Call returned here sends nothing until executed or enqueued, and runs at most once;
     * clone it to repeat a request.
     */
    @GET("BalanceReverse.asmx/ReverseRequest")
    Call<ApiResponse> reverseRequest(@Query("Request") String request, @Query("Keydata") String keydata);
}
