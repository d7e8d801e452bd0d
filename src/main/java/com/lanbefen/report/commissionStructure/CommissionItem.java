/*
 * Holds one row of the commission table, read from JSON by Gson under the keys named in each
 * annotation; the three commission values are kept as strings.
 */
package com.lanbefen.report.commissionStructure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionItem {
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("RetailerCommission")
    @Expose
    private String retailerCommission;
    @SerializedName("DistCommission")
    @Expose
    private String distCommission;
    @SerializedName("SuperDistCommission")
    @Expose
    private String superDistCommission;

    /**
     * Only the two names have setters; the screen uses them to build its placeholder row, whose
     * commission values stay null.
     */
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDistCommission() {
        return distCommission;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getRetailerCommission() {
        return retailerCommission;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSuperDistCommission() {
        return superDistCommission;
    }
}
