package com.lanbefen.report.commissionStructure;

import c.a.a.x.a_2;
import c.a.a.x.c_2;

/**
 * One row of the commission table. Field names map to the JSON keys named in the annotations, and
 * commission values stay as strings.
 */
public class CommissionItem {
    @c_2("ServiceName")
    @a_2
    private String serviceName;
    @c_2("OperatorName")
    @a_2
    private String operatorName;
    @c_2("RetailerCommission")
    @a_2
    private String retailerCommission;
    @c_2("DistCommission")
    @a_2
    private String distCommission;
    @c_2("SuperDistCommission")
    @a_2
    private String superDistCommission;

    /**
     * Only the names have setters; the activity uses them to build its header row.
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
