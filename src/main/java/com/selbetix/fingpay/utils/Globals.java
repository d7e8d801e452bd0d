package com.selbetix.fingpay.utils;

import com.selbetix.fingpay.data.AadhaarPayDataModel;
import com.selbetix.fingpay.data.BalanceEnquiryResponse;
import com.selbetix.fingpay.data.BalanceInquiryDataModel;
import com.selbetix.fingpay.data.BankDetailsMasterDataModel;
import com.selbetix.fingpay.data.CashDepositDataModel;
import com.selbetix.fingpay.data.CashWithdrawalDataModel;
import com.selbetix.fingpay.data.MerchantMasterData;
import com.selbetix.fingpay.data.TransactionInfoHistory;
import com.selbetix.fingpay.data.TransactionResponse;
import com.selbetix.fingpay.data.UPITransactionHistoryData;
import com.selbetix.fingpay.data.UpiCollectQrResponse;
import com.selbetix.fingpay.data.UpiCollectResponse;

import java.util.ArrayList;

/**
 * State shared by the module's screens and tasks: the last error text to show, the request model
 * that the payment form hands to the scanner screens, the server replies, the merchant data of the
 * login, the loaded lists, and the screen size.
 */
public class Globals {

    public static String lastErrMsg = "";

    public static AadhaarPayDataModel adhaarPayTransactionData;
    public static CashWithdrawalDataModel cashWithdrawalDataModel;
    public static CashDepositDataModel cashDepositDataModel;
    public static BalanceInquiryDataModel balanceInquiryDataModel;

    public static BalanceEnquiryResponse balanceEnquiryResponse;
    public static TransactionResponse transactionResponseAeps;
    public static UpiCollectResponse upiResponse;
    public static UpiCollectQrResponse upiResponseQr;

    public static MerchantMasterData merchantMasterData;
    public static ArrayList<BankDetailsMasterDataModel> banks;

    public static ArrayList<TransactionInfoHistory> aadhaarHistory;
    public static ArrayList<TransactionInfoHistory> aepsHistory;
    public static ArrayList<UPITransactionHistoryData> upiHistory;

    public static int screenWidth;
    public static int screenHeight;
    public static double screenInches;
}
