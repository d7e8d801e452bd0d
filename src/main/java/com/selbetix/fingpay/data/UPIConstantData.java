/*
 * Holds six UPI merchant settings as plain strings: merchant and sub-merchant ids and names, a
 * note and a terminal id. They are filled through the six-argument constructor or the setters.
 * Each getter returns its field unchanged, and nothing is validated or defaulted.
 */
package com.selbetix.fingpay.data;

public class UPIConstantData {
    private String upiMerchantId;
    private String upiMerchantName;
    /**
     * The note is free text with no length or content limit imposed here.
     */
    private String upiNote;
    private String upiSubMerchantId;
    private String upiSubMerchantName;
    private String upiTerminalId;

    /**
     * Leaves all six strings null, so callers reading before setting must handle null.
     */
    public UPIConstantData() {
    }

    /**
     * Arguments follow field declaration order. Since all six are Strings, passing the id and name
     * of the same level in the wrong order compiles and silently swaps them.
     */
    public UPIConstantData(String upiMerchantId, String upiMerchantName, String upiNote, String upiSubMerchantId, String upiSubMerchantName, String upiTerminalId) {
        this.upiMerchantId = upiMerchantId;
        this.upiMerchantName = upiMerchantName;
        this.upiNote = upiNote;
        this.upiSubMerchantId = upiSubMerchantId;
        this.upiSubMerchantName = upiSubMerchantName;
        this.upiTerminalId = upiTerminalId;
    }

    public String getUpiMerchantId() {
        return upiMerchantId;
    }

    public String getUpiMerchantName() {
        return upiMerchantName;
    }

    public String getUpiNote() {
        return upiNote;
    }

    public String getUpiSubMerchantId() {
        return upiSubMerchantId;
    }

    public String getUpiSubMerchantName() {
        return upiSubMerchantName;
    }

    public String getUpiTerminalId() {
        return upiTerminalId;
    }

    /**
     * Setters replace one field each and accept null or empty strings unchanged.
     */
    public void setUpiMerchantId(String upiMerchantId) {
        this.upiMerchantId = upiMerchantId;
    }

    public void setUpiMerchantName(String upiMerchantName) {
        this.upiMerchantName = upiMerchantName;
    }

    public void setUpiNote(String upiNote) {
        this.upiNote = upiNote;
    }

    public void setUpiSubMerchantId(String upiSubMerchantId) {
        this.upiSubMerchantId = upiSubMerchantId;
    }

    public void setUpiSubMerchantName(String upiSubMerchantName) {
        this.upiSubMerchantName = upiSubMerchantName;
    }

    public void setUpiTerminalId(String upiTerminalId) {
        this.upiTerminalId = upiTerminalId;
    }

    /**
     * Quotes every value, so an unset field prints as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "UPIConstantData{" +
                "upiMerchantId='" + upiMerchantId + '\'' +
                ", upiMerchantName='" + upiMerchantName + '\'' +
                ", upiNote='" + upiNote + '\'' +
                ", upiSubMerchantId='" + upiSubMerchantId + '\'' +
                ", upiSubMerchantName='" + upiSubMerchantName + '\'' +
                ", upiTerminalId='" + upiTerminalId + '\'' +
                '}';
    }
}
