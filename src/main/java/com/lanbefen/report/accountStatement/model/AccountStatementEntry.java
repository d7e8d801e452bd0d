/*
 * Gson data holder for one account statement row: it has getters but no setters, so its values
 * come only from Gson filling the private fields by reflection. Each @SerializedName gives the
 * JSON key, so a change in a server key is made there and not in the field name. @Expose only
 * takes effect on a Gson built to skip unexposed fields. Amounts use boxed Double, so an absent
 * key leaves null, and a caller that unboxes a getter result must check for null first.
 */
package com.lanbefen.report.accountStatement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountStatementEntry {
    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;

    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;

    @Expose
    @SerializedName("TransactionAmount")
    private Double transactionAmount;

    @Expose
    @SerializedName("DiscountAmount")
    private Double discountAmount;

    @Expose
    @SerializedName("ConsumerNumber")
    private String consumerNumber;

    @Expose
    @SerializedName("DOCType")
    private String docType;

    /**
     * Credit/debit markers are kept as the raw strings from the JSON; this class does not check
     * their values.
     */
    @Expose
    @SerializedName("AmountCreditDebit")
    private String amountCreditDebit;

    @Expose
    @SerializedName("CommissionCreditDebit")
    private String commissionCreditDebit;

    @Expose
    @SerializedName("TransactionDescription")
    private String transactionDescription;

    @Expose
    @SerializedName("DOC")
    private String doc;

    @Expose
    @SerializedName("ModifiedID")
    private String modifiedId;

    @Expose
    @SerializedName("GST")
    private Double gst;

    @Expose
    @SerializedName("TDS")
    private Double tds;

    public String getAmountCreditDebit() {
        return amountCreditDebit;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public String getCommissionCreditDebit() {
        return commissionCreditDebit;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getDoc() {
        return doc;
    }

    public String getDocType() {
        return docType;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public Double getGst() {
        return gst;
    }

    public String getModifiedId() {
        return modifiedId;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getTds() {
        return tds;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }
}
