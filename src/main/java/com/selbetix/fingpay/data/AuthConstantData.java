/*
 * Bundle of seven string settings. They can be filled all at once through the full constructor or
 * one at a time through setters, then read back unchanged. toString prints each one as
 * name='value'.
 */
package com.selbetix.fingpay.data;

public class AuthConstantData {

    private String fCount = null;
    private String fType = null;
    private String format = null;
    private String fingerpos = null;
    private String timeout = null;
    private String wadh = null;
    private String env = null;

    /**
     * Leaves all seven fields null, and toString then prints each of them as 'null'.
     */
    public AuthConstantData() {
        //default constructor
    }

    /**
     * Arguments are taken in field order. Because all of them are Strings, swapping two still
     * compiles.
     */
    public AuthConstantData(String fCount, String fType, String format, String fingerpos, String timeout, String wadh, String env) {
        this.fCount = fCount;
        this.fType = fType;
        this.format = format;
        this.fingerpos = fingerpos;
        this.timeout = timeout;
        this.wadh = wadh;
        this.env = env;
    }

    public String getEnv() {
        return this.env;
    }

    public String getFingerpos() {
        return this.fingerpos;
    }

    public String getFormat() {
        return this.format;
    }

    public String getTimeout() {
        return this.timeout;
    }

    public String getWadh() {
        return this.wadh;
    }

    public String getfCount() {
        return this.fCount;
    }

    public String getfType() {
        return this.fType;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setFingerpos(String fingerpos) {
        this.fingerpos = fingerpos;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public void setWadh(String wadh) {
        this.wadh = wadh;
    }

    public void setfCount(String fCount) {
        this.fCount = fCount;
    }

    public void setfType(String fType) {
        this.fType = fType;
    }

    @Override
    public String toString() {
        // For example, fCount "1" with every other field null gives AuthConstantData{fCount='1',
        // fType='null', ... env='null'}.
        return "AuthConstantData{" +
                "fCount='" + fCount + '\'' +
                ", fType='" + fType + '\'' +
                ", format='" + format + '\'' +
                ", fingerpos='" + fingerpos + '\'' +
                ", timeout='" + timeout + '\'' +
                ", wadh='" + wadh + '\'' +
                ", env='" + env + '\'' +
                '}';
    }
}
