/*
 * Declares the GET endpoints of the money-transfer web service and builds the shared HTTP
 * machinery they run on. One OkHttpClient with 300-second connect, write and read timeouts backs
 * two Retrofit instances that differ only in base URL, dmrUrl and webservicesUrl. Callers create a
 * proxy with retrofit.create(TransferApi.class) and enqueue the returned Call, and Gson turns each
 * reply into an ApiResponse.
 */
package com.lanbefen.transfer.remote;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Urls;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public interface TransferApi
{
    /**
     * Fields in an interface are implicitly public static final, so this client is built once when
     * the interface initializes and is shared by both Retrofit instances.
     */
    static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .build();




    /**
     * Fields initialize in declaration order, and createRetrofit reads httpClient, so httpClient
     * must stay declared above this field or it would still be null here.
     */
    static Retrofit retrofit = createRetrofit();

    static Retrofit createRetrofit()
    {

        Retrofit.Builder builder = new Retrofit.Builder();
        // Relative paths such as AlleMoneyTransfer.asmx/DeleteBeneficiary are resolved against
        // this base URL.
        builder.baseUrl(Urls.dmrUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);

        return builder.build();
    }

    static Retrofit secondRetrofit = createSecondRetrofit();

    static Retrofit createSecondRetrofit()
    {

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Urls.webservicesUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);

        return builder.build();
    }



    /**
     * This is the only endpoint here without a Request parameter; the key alone goes out as
     * Keydata.
     */
    @GET("AlleMoneyTransfer.asmx/GetBankDetail")
    Call<ApiResponse> getBankDetail(@Query("Keydata") String keyData);


    /**
     * Each remaining method sends its two strings as URL-encoded Request and Keydata query
     * parameters on a GET, so the request data travels in the URL.
     */
    @GET("AlleMoneyTransfer.asmx/AddBeneficiarySubmitOTP")
    Call<ApiResponse> addBeneficiarySubmitOtp(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/VerifyBeneficiaryAccount")
    Call<ApiResponse> verifyBeneficiaryAccount(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/TransactionReceipt")
    Call<ApiResponse> transactionReceipt(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/DeleteBeneficiary")
    Call<ApiResponse> deleteBeneficiary(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/SenderRegistration")
    Call<ApiResponse> senderRegistration(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/SelectSenderDetails")
    Call<ApiResponse> selectSenderDetails(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/SenderRegistrationResendOTP")
    Call<ApiResponse> senderRegistrationResendOtp(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/ViewBeneficiaryList")
    Call<ApiResponse> viewBeneficiaryList(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    /**
     * This uses the MoneyTransferReport service path, but the same base URL as the others when
     * created from retrofit.
     */
    @GET("MoneyTransferReport.asmx/SelectMoneyTransferReport")
    Call<ApiResponse> selectMoneyTransferReport(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/MoneyTransfer")
    Call<ApiResponse> moneyTransfer(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/SenderRegistrationSubmitOTP")
    Call<ApiResponse> senderRegistrationSubmitOtp(@Query("Request") String strRequest, @Query("Keydata") String keyData);


    @GET("AlleMoneyTransfer.asmx/AddBeneficiary")
    Call<ApiResponse> addBeneficiary(@Query("Request") String strRequest, @Query("Keydata") String keyData);




}
