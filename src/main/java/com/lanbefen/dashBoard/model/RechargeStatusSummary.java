/*
 * Gson model of recharge counts and amounts split by outcome: success, fail, process and
 * autorefund, each with a count and a money total. Every getter turns a missing field into 0 or
 * 0.0, so callers can add or format values without null checks. The JSON keys come from
 * SerializedName, so Java fields can be renamed freely, but the key strings must match the
 * server's exactly. Expose only has an effect when Gson is built to exclude fields without it.
 */
package com.lanbefen.dashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeStatusSummary {
    @Expose
    @SerializedName("Success")
    private Integer success;
    @Expose
    @SerializedName("SuccessAmount")
    private Double successAmount;
    @Expose
    @SerializedName("Fail")
    private Integer fail;
    @Expose
    @SerializedName("FailAmount")
    private Double failAmount;
    @Expose
    @SerializedName("Process")
    private Integer process;
    @Expose
    @SerializedName("Autorefund")
    private Integer autorefund;
    @Expose
    @SerializedName("ProcessAmount")
    private Double processAmount;
    @Expose
    @SerializedName("AutorefundAmount")
    private Double autorefundAmount;

    /**
     * A missing Autorefund count gives 0, the same as a real zero.
     */
    public Integer getAutorefund() {
        if (autorefund==null)
            return 0;
        return autorefund;
    }

    public Double getAutorefundAmount() {
        if (autorefundAmount==null)
            return 0.0;
        return autorefundAmount;
    }

    public Integer getFail() {
        if (fail==null)
            return 0;
        return fail;
    }

    public Double getFailAmount() {
        if (failAmount==null)
            return 0.0;
        return failAmount;
    }

    public Integer getProcess() {
        if (process==null)
            return 0;
        return process;
    }

    public Double getProcessAmount() {
        if (processAmount==null)
            return 0.0;
        return processAmount;
    }

    public Integer getSuccess() {
        if (success==null)
            return 0;
        return success;
    }

    public Double getSuccessAmount() {
        if (successAmount==null)
            return 0.0;
        return successAmount;
    }
}
