/*
 * Holds one money transfer report row as read by Gson from the server's JSON. Each field is mapped
 * to a PascalCase key through SerializedName and is read only through a getter, since the class
 * has no setters.
 */
package com.lanbefen.report.moneyTransferReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTransferItem {

    /**
     * Expose only takes effect with a Gson built to require it; the report parse uses a plain
     * Gson, which reads these fields regardless.
     */
    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    @Expose
    @SerializedName("BeneficiaryAccountNo")
    private String accountNo;

    @Expose
    @SerializedName("BillNumber")
    private String billNumber;

    /**
     * Numeric fields are boxed Doubles, so a key missing from the JSON leaves null rather than 0,
     * which the adapter's parse then rejects.
     */
    @Expose
    @SerializedName("Charge")
    private Double charge;

    @Expose
    @SerializedName("UserClosingBalance")
    private Double closingBalance;

    @Expose
    @SerializedName("UserOpeningBalance")
    private Double openingBalance;


    /**
     * Kept as the server's text; nothing here parses it.
     */
    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("ProviderRefNo")
    private String providerRefNo;

    @Expose
    @SerializedName("SenderMobileNumber")
    private String senderMobile;

    @Expose
    @SerializedName("Status")
    private String status;


    @Expose
    @SerializedName("Amount")
    private Double amount;

    public Double getAmount() {
        return amount;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public Double getCharge() {
        return charge;
    }

    public String getDate() {
        return date;
    }

    public String getProviderRefNo() {
        return providerRefNo;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getStatus() {
        return status;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }
}
