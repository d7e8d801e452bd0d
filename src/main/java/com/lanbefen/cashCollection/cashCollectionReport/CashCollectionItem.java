/*
 * Holds one report row that Gson fills by reflection from the decrypted reply, using the
 * serialized key names. There are no setters, and the presenter's plain new Gson() ignores the
 * @Expose marks.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recorded cash collection: when, from which member, how much, and the remark.
 */
public class CashCollectionItem {
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("MemberName")
    private String memberName;
    /**
     * Boxed, so a row without Amount reads back as null.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("Remark")
    private String remark;

    public String getDate() {
        return date;
    }

    public String getMemberName() {
        return memberName;
    }

    public Double getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }
}
