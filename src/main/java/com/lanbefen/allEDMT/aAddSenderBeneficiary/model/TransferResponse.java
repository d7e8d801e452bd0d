/*
 * Gson model for a money transfer reply; AMoneyTransferActivity.showTransferResult reads every
 * getter to build its result dialog.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;

public class TransferResponse {

    /**
     * STATUS and status are read as well as Status.
     */
    @com.google.gson.annotations.SerializedName(value = "Status", alternate = {"STATUS", "status"})
    @Expose
    private String status;

    @com.google.gson.annotations.SerializedName("Message")
    @Expose
    private String message;

    /**
     * Boxed Double, so a reply without NetAmount leaves it null rather than 0.0, and string
     * concatenation then shows "null".
     */
    @com.google.gson.annotations.SerializedName("NetAmount")
    @Expose
    private Double netAmount;

    @com.google.gson.annotations.SerializedName("BeneficiaryName")
    @Expose
    private String beneficiaryName;

    @com.google.gson.annotations.SerializedName("AccountNumber")
    @Expose
    private String accountNumber;

    @com.google.gson.annotations.SerializedName("TransactionType")
    @Expose
    private String transactionType;


    @com.google.gson.annotations.SerializedName("TransactionId")
    @Expose
    private String transactionId;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getMessage() {
        return message;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

}
