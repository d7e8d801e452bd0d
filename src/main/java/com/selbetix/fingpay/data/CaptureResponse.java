/*
 * Carrier for the string values a capture returns, from error code and info through counts, types
 * and quality score to session key, hmac and Piddata. All 21 fields are public, so code can read
 * or write them directly as well as through the getters and setters, which only mirror the fields.
 * The 21-argument constructor fills every field in one call, and toString prints each as
 * name='value'.
 */
package com.selbetix.fingpay.data;

public class CaptureResponse {
    /**
     * Public and non-final: a direct assignment bypasses the setters, and both paths change the
     * same field.
     */
    public String ci;
    public String dc;
    public String dpID;
    public String errCode;
    public String errInfo;
    public String fCount;
    public String fType;
    public String hmac;
    public String iCount;
    public String iType;
    public String mc;
    public String mi;
    public String nmPoints;
    public String pCount;
    /**
     * These two start with a capital letter, unlike their accessors getPidDatatype and getPiddata.
     * Code that matches fields by exact name must use the capitalised form.
     */
    public String PidDatatype;
    public String Piddata;
    public String pType;
    public String qScore;
    public String rdsID;
    public String rdsVer;
    public String sessionKey;

    /**
     * Leaves every field null, so toString on such an object prints each value as 'null'.
     */
    public CaptureResponse() {
        //default constructor
    }

    /**
     * Argument order follows toString, not the order the fields are declared in: errCode comes
     * first and Piddata last. Every parameter is a String, so a misplaced argument still compiles.
     */
    public CaptureResponse(String errCode, String errInfo, String fCount, String fType, String iCount, String iType, String pCount, String pType, String nmPoints, String qScore, String dpID, String rdsID, String rdsVer, String dc, String mi, String mc, String ci, String sessionKey, String hmac, String PidDatatype, String Piddata) {
        this.errCode = errCode;
        this.errInfo = errInfo;
        this.fCount = fCount;
        this.fType = fType;
        this.iCount = iCount;
        this.iType = iType;
        this.pCount = pCount;
        this.pType = pType;
        this.nmPoints = nmPoints;
        this.qScore = qScore;
        this.dpID = dpID;
        this.rdsID = rdsID;
        this.rdsVer = rdsVer;
        this.dc = dc;
        this.mi = mi;
        this.mc = mc;
        this.ci = ci;
        this.sessionKey = sessionKey;
        this.hmac = hmac;
        this.PidDatatype = PidDatatype;
        this.Piddata = Piddata;
    }

    public String getCi() {
        return this.ci;
    }

    public String getDc() {
        return this.dc;
    }

    public String getDpID() {
        return this.dpID;
    }

    /**
     * Error code and info are stored as strings with no interpretation; nothing in this class
     * decides success or failure.
     */
    public String getErrCode() {
        return this.errCode;
    }

    public String getErrInfo() {
        return this.errInfo;
    }

    public String getHmac() {
        return this.hmac;
    }

    public String getMc() {
        return this.mc;
    }

    public String getMi() {
        return this.mi;
    }

    public String getNmPoints() {
        return this.nmPoints;
    }

    public String getPidDatatype() {
        return this.PidDatatype;
    }

    public String getPiddata() {
        return this.Piddata;
    }

    public String getRdsID() {
        return this.rdsID;
    }

    public String getRdsVer() {
        return this.rdsVer;
    }

    public String getSessionKey() {
        return this.sessionKey;
    }

    /**
     * Accessors such as getfCount and getiType keep the field name unchanged after "get".
     */
    public String getfCount() {
        return this.fCount;
    }

    public String getfType() {
        return this.fType;
    }

    public String getiCount() {
        return this.iCount;
    }

    public String getiType() {
        return this.iType;
    }

    public String getpCount() {
        return this.pCount;
    }

    public String getpType() {
        return this.pType;
    }

    /**
     * The quality score is kept as text, so any numeric comparison needs the caller to parse it.
     */
    public String getqScore() {
        return this.qScore;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public void setDpID(String dpID) {
        this.dpID = dpID;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public void setNmPoints(String nmPoints) {
        this.nmPoints = nmPoints;
    }

    /**
     * The parameter is named pidDatatype but writes the capitalised PidDatatype field.
     */
    public void setPidDatatype(String pidDatatype) {
        this.PidDatatype = pidDatatype;
    }

    public void setPiddata(String piddata) {
        this.Piddata = piddata;
    }

    public void setRdsID(String rdsID) {
        this.rdsID = rdsID;
    }

    public void setRdsVer(String rdsVer) {
        this.rdsVer = rdsVer;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setfCount(String fCount) {
        this.fCount = fCount;
    }

    public void setfType(String fType) {
        this.fType = fType;
    }

    public void setiCount(String iCount) {
        this.iCount = iCount;
    }

    public void setiType(String iType) {
        this.iType = iType;
    }

    public void setpCount(String pCount) {
        this.pCount = pCount;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public void setqScore(String qScore) {
        this.qScore = qScore;
    }

    @Override
    public String toString() {
        // Prints fields in constructor order. With errCode "0" and the rest null, the output
        // starts CaptureResponse{errCode='0', errInfo='null', and ends Piddata='null'}.
        return "CaptureResponse{" +
                "errCode='" + errCode + '\'' +
                ", errInfo='" + errInfo + '\'' +
                ", fCount='" + fCount + '\'' +
                ", fType='" + fType + '\'' +
                ", iCount='" + iCount + '\'' +
                ", iType='" + iType + '\'' +
                ", pCount='" + pCount + '\'' +
                ", pType='" + pType + '\'' +
                ", nmPoints='" + nmPoints + '\'' +
                ", qScore='" + qScore + '\'' +
                ", dpID='" + dpID + '\'' +
                ", rdsID='" + rdsID + '\'' +
                ", rdsVer='" + rdsVer + '\'' +
                ", dc='" + dc + '\'' +
                ", mi='" + mi + '\'' +
                ", mc='" + mc + '\'' +
                ", ci='" + ci + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", hmac='" + hmac + '\'' +
                ", PidDatatype='" + PidDatatype + '\'' +
                ", Piddata='" + Piddata + '\'' +
                '}';
    }
}
