package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One element of the DTH customer-info reply (a JSON array): a status, a result text and the
 * customer's plan records. Status 0 with no Result means the number is not known.
 */
public class CustomerInfoResponse {

    @Expose
    @SerializedName("Status")
    private int status;
    @Expose
    @SerializedName("Result")
    private String result;
    @Expose
    @SerializedName("Records")
    private List<CustomerPlanInfo> records;

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public List<CustomerPlanInfo> getRecords() {
        return records;
    }

    /**
     * The customer's current DTH plan as the operator reports it.
     */
    public static class CustomerPlanInfo {
        @Expose
        @SerializedName("CustomerName")
        private String customerName;
        @Expose
        @SerializedName("Status")
        private String status;
        @Expose
        @SerializedName("Balance")
        private String balance;
        @Expose
        @SerializedName("NextRechargeDate")
        private String nextRechargeDate;
        @Expose
        @SerializedName("PlanName")
        private String planName;
        @Expose
        @SerializedName("MonthlyRecharge")
        private String monthlyRecharge;

        public String getCustomerName() {
            return customerName;
        }

        public String getStatus() {
            return status;
        }

        public String getBalance() {
            return balance;
        }

        public String getNextRechargeDate() {
            return nextRechargeDate;
        }

        public String getPlanName() {
            return planName;
        }

        public String getMonthlyRecharge() {
            return monthlyRecharge;
        }
    }
}
