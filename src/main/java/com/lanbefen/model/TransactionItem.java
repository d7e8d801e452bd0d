package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the LastTransaction reply (a JSON array). The complaint requests send Subject,
 * CustomerNumber, RechargeID, OperatorID and the whole-rupee Amount back to the server.
 * getOperatorName is another name of getOperator.
 */
public class TransactionItem {

    @Expose
    @SerializedName("Subject")
    private String subject;
    @Expose
    @SerializedName("Operator")
    private String operator;
    @Expose
    @SerializedName("CustomerNumber")
    private String customerNumber;
    @Expose
    @SerializedName("TransactionID")
    private String transactionId;
    @Expose
    @SerializedName("RechargeID")
    private Integer rechargeId;
    @Expose
    @SerializedName("OperatorID")
    private Integer operatorId;
    @Expose
    @SerializedName("Amount")
    private Double amount;

    public String getSubject() {
        return subject;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorName() {
        return operator;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Integer getRechargeId() {
        return rechargeId;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public Double getAmount() {
        return amount;
    }
}
