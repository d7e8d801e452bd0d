package com.selbetix.fingpay.utils;

/**
 * Builds the PID options that the RD service's CAPTURE call takes, from the capture settings
 * (finger count and type, format, finger position, timeout, environment and wadh) set on the
 * static fields.
 */
public class FormXML {

    public static String fCount;
    public static String fType;
    public static String format;
    public static String posh;
    public static String timeout;
    public static String wadh;
    public static String env;

    public String formCaptureRequestXML() {
        return "<PidOptions ver=\"1.0\"><Opts fCount=\"" + value(fCount) + "\" fType=\"" + value(fType)
                + "\" format=\"" + value(format) + "\" pidVer=\"2.0\" timeout=\"" + value(timeout)
                + "\" posh=\"" + value(posh) + "\" env=\"" + value(env) + "\" wadh=\"" + value(wadh)
                + "\"/></PidOptions>";
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }
}
