package com.lanbefen.aepsTransaction.e;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The AEPS transaction id failure reply. With Error true, Message is shown; with Error false the
 * service is disabled and ServiceCharge is what enabling it costs.
 */
public class TransactionErrorResponse {
    @Expose
    @SerializedName("Error")
    private boolean error;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("ServiceCharge")
    private double serviceCharge;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }
}
