/*
 * Builds service endpoint URLs by joining a shared base URL with fixed path fragments. For the
 * history, bank and payment-type lookups it also appends caller values as extra path segments.
 * Each getter reads baseUrl at the moment it is called, so no URL is cached.
 */
package com.selbetix.fingpay.data;

public class FingPayUtils {
    public static final String aepsHistoryTag = "api/transactionHistory/withdrawalHistory/";
    public static final String aepsTransUrlTag = "api/aadhaarPay/pay";
    public static final String appSessionCheckerTag = "auth/authenticate/sessionCheck";
    public static final String banksListUrlTag = "api/bankdata/bank/";
    /**
     * This is the only non-final field, so reassigning it redirects every URL built afterwards.
     * The path fragments have no leading slash, so this value must end in a slash or the two run
     * together.
     */
    public static String baseUrl = "https://aeps-gateway.example/fpaepsservice/";
    public static final String beUrlTag = "api/balanceInquiry/getBalance";
    public static final String cdUrlTag = "api/CashDeposit/deposit";
    public static final String collectPayTag = "api/upi/collect";
    public static final String cwUrlTag = "api/cashWithdrawal/sdk/withdrawal";
    public static final String devRegUrlTag = "api/posdevice/saveDeviceInfo";
    public static final String fromTag = "&fromDate=";
    public static final String historyTag = "api/transactionHistory/aadhaarPayHistory/";
    public static final String irisTransUrl = "api/IRISServices/withdrawal";
    public static final String loginUrlTag = "auth/authenticate/login/v2";
    public static final String logoutTag = "auth/authenticate/logout";
    public static final String paymentTypeTag = "api/constant/auth2_0ConstantData/";
    public static final String qrPayServiceTag = "api/upiqr/collect";
    public static final String refundUrlTag = "fingpay/upiRefundRequestServiceV2";
    public static final String statusCheckUrlTag = "fingpay/transactionStatusCheckServiceV2";
    public static final String toTag = "&toDate=";
    public static final String upiTransHistoryUrlTag = "api/transactionHistory/UPIHistory/";

    public static String getCollectPayUrl() {
        return baseUrl + collectPayTag;
    }

    public static String getSessionCheckUrl() {
        return baseUrl + appSessionCheckerTag;
    }

    public static String getLogoutUrl() {
        return baseUrl + logoutTag;
    }

    public static String getAepsTransactionUrl() {
        return baseUrl + aepsTransUrlTag;
    }

    public static String getIrisTransUrl() {
        return baseUrl + irisTransUrl;
    }

    public static String getLoginUrl() {
        return baseUrl + loginUrlTag;
    }

    public static String getDeviceRegUrl() {
        return baseUrl + devRegUrlTag;
    }

    /**
     * Segments go in from/to/merchant order, so getHistoryUrl("42", "A", "B") yields baseUrl +
     * "api/transactionHistory/aadhaarPayHistory/A/B/42". Values are joined as given without
     * encoding, and a null argument becomes the text null.
     */
    public static String getHistoryUrl(String merchantId, String fromDate, String toDate) {
        return baseUrl + historyTag + fromDate + "/" + toDate + "/" + merchantId;
    }

    /**
     * Uses the same from/to/merchant segment order as getHistoryUrl, under the withdrawal-history
     * path.
     */
    public static String getAepsHistoryUrl(String merchantId, String fromDate, String toDate) {
        return baseUrl + aepsHistoryTag + fromDate + "/" + toDate + "/" + merchantId;
    }

    public static String getBeUrl() {
        return baseUrl + beUrlTag;
    }

    /**
     * Uses the same segment layout again, under the UPI history path.
     */
    public static String getUpiHistoryUrl(String merchantId, String fromDate, String toDate) {
        return baseUrl + upiTransHistoryUrlTag + fromDate + "/" + toDate + "/" + merchantId;
    }

    public static String getQrPayServiceUrl() {
        return baseUrl + qrPayServiceTag;
    }

    public static String getRefundUrl() {
        return baseUrl + refundUrlTag;
    }

    public static String getStatusCheckUrl() {
        return baseUrl + statusCheckUrlTag;
    }

    /**
     * The int is appended directly, so 3 gives baseUrl + "api/constant/auth2_0ConstantData/3".
     */
    public static String getPaymentTypeUrl(int paymantType) {
        return baseUrl + paymentTypeTag + paymantType;
    }

    public static String getCwUrl() {
        return baseUrl + cwUrlTag;
    }

    public static String getCdUrl() {
        return baseUrl + cdUrlTag;
    }

    /**
     * Appends the numeric merchant id as the last path segment, with no separator beyond the
     * trailing slash already in the fragment.
     */
    public static String getBanksUrl(int merchantId) {
        return baseUrl + banksListUrlTag + merchantId;
    }
}
