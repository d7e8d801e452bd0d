package com.lanbefen.aepsTransaction.e;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The AEPS transaction id reply (SUCCESS of InitiateTransactionV2). A StatusCode above 0 with a
 * TxnReqId and a PartnerAgentId lets AEPSActivity start the SDK; Udd is handed to it as is.
 */
public class TransactionData {
    @Expose
    @SerializedName("StatusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("TxnReqId")
    private String txnReqId;
    @Expose
    @SerializedName("PartnerAgentId")
    private String partnerAgentId;
    @Expose
    @SerializedName("Udd")
    private String udd;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getTxnReqId() {
        return txnReqId;
    }

    public String getPartnerAgentId() {
        return partnerAgentId;
    }

    public String getUdd() {
        return udd;
    }
}
