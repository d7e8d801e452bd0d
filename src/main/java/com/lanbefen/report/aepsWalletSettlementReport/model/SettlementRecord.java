/*
 * Holds one row of a balance or settlement report as Gson fills it from JSON. Each field is mapped
 * from the capitalised key in its SerializedName and read back only through getters, since there
 * are no setters or constructor. The @Expose marks take effect only for a Gson built to require
 * them; the plain Gson in BalanceReportPresenter maps every field regardless.
 */
package com.lanbefen.report.aepsWalletSettlementReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettlementRecord {

    /**
     * Integer rather than int, so a missing Amount key leaves null, and callers that unbox
     * getAmount must expect that.
     */
    @Expose
    @SerializedName("Amount")
    private Integer amount;

    @Expose
    @SerializedName("SenderID")
    private Integer senderId;

    @Expose
    @SerializedName("ReceiverID")
    private Integer receiverId;

    @Expose
    @SerializedName("DOC")
    private String doc;

    @Expose
    @SerializedName("Sender")
    private String sender;

    @Expose
    @SerializedName("Receiver")
    private String receiver;

    @Expose
    @SerializedName("ClosingBalance")
    private String closingBalance;

    @Expose
    @SerializedName("OpeningBalance")
    private String openingBalance;

    @Expose
    @SerializedName("BalanceType")
    private String balanceType;

    public Integer getAmount()
    {
        return amount;
    }

    public String getBalanceType()
    {
        return balanceType;
    }

    public String getClosingBalance()
    {
        return closingBalance;
    }

    public String getDoc()
    {
        return doc;
    }

    public String getOpeningBalance()
    {
        return openingBalance;
    }

    public String getReceiver()
    {
        return receiver;
    }

    public Integer getReceiverId()
    {
        return receiverId;
    }

    public String getSender()
    {
        return sender;
    }

    public Integer getSenderId()
    {
        return senderId;
    }
}
