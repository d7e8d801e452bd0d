/*
 * Holds the bill fields Gson reads from the decrypted bill-details JSON under the keys shown. Each
 * getter returns an empty string instead of a null field, so callers can put the values straight
 * into text fields.
 */
package com.lanbefen.recharge.electricity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillDetails {
    @Expose
    @SerializedName("CustomerName")
    private String customerName;
    @Expose
    @SerializedName("Billamount")
    private String billAmount;
    @Expose
    @SerializedName("Billdate")
    private String billDate;
    @Expose
    @SerializedName("Duedate")
    private String dueDate;

    public String getBillAmount() {
        return billAmount==null?"":billAmount;

    }


    public String getBillDate() {
        return billDate == null?"":billDate;
    }

    public String getCustomerName() {
        return customerName == null?"":customerName;
    }

    public String getDueDate() {
        return dueDate == null?"":dueDate;
    }
}
