package com.selbetix.fingpay.data;

/**
 * The attributes of the RD service's &lt;RDService status="READY" info="..."&gt; element, as the
 * INFO call returns it. status is "READY" when the scanner can capture.
 */
public class RDServiceInfo {

    public String status;
    public String info;

    @Override
    public String toString() {
        return "RDServiceInfo{" + "status='" + status + '\'' + ", info='" + info + '\'' + '}';
    }
}
