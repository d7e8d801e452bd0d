package com.selbetix.fingpay.data;

/**
 * The attributes of the RD service's &lt;DeviceInfo&gt; element: provider id, RD service id and
 * version, device code, model id and the device certificate.
 */
public class DeviceInfo {

    private final String dpId;
    private final String rdsId;
    private final String rdsVer;
    private final String dc;
    private final String mi;
    private final String mc;

    public DeviceInfo(String dpId, String rdsId, String rdsVer, String dc, String mi, String mc) {
        this.dpId = dpId;
        this.rdsId = rdsId;
        this.rdsVer = rdsVer;
        this.dc = dc;
        this.mi = mi;
        this.mc = mc;
    }

    public String getDpId() {
        return dpId;
    }

    public String getRdsId() {
        return rdsId;
    }

    public String getRdsVer() {
        return rdsVer;
    }

    public String getDc() {
        return dc;
    }

    public String getMi() {
        return mi;
    }

    public String getMc() {
        return mc;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" + "dpId='" + dpId + '\'' + ", rdsId='" + rdsId + '\'' + ", rdsVer='" + rdsVer + '\''
                + ", dc='" + dc + '\'' + ", mi='" + mi + '\'' + ", mc='" + mc + '\'' + '}';
    }
}
