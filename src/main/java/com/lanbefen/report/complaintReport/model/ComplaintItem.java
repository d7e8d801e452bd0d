/*
 * Filled by a plain new Gson() in ComplaintReportActivity, which ignores @Expose, so each field is
 * read from the key named in its SerializedName, and a missing key leaves that field null.
 */
package com.lanbefen.report.complaintReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one row of the complaint report.
 */
public class ComplaintItem {
    @Expose
    @SerializedName("DOC")
    private String doc;
    @Expose
    @SerializedName("Subject")
    private String subject;
    @Expose
    @SerializedName("CustomerNumber")
    private String customerNumber;
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getDoc() {
        return doc;
    }

    public String getSubject() {
        return subject;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * A null amount prints as "₹ null" in the report row.
     */
    public Double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Only status is kept non-null, because the adapter upper-cases it and tests its prefix; an
     * empty status gets the orange colour.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }
}
