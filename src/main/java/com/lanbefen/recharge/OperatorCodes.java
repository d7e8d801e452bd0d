/*
 * Static string fields, read without an instance. The string values, not the field names, are what
 * gets stored: sunDirect stores "SUN TV", and videoconD2h keeps the mixed case "Videocon D2H"
 * while the other values are upper case.
 */
package com.lanbefen.recharge;

/**
 * Operator names that NewRechargeActivity's operator tiles store in its operatorName field.
 */
public class OperatorCodes {
    public static String airtelDth = "AIRTEL DTH";
    public static String tataSky = "TATA SKY";
    public static String dishTv = "DISH TV";
    public static String videoconD2h = "Videocon D2H";
    public static String sunDirect = "SUN TV";
    public static String bigTv = "BIG TV";
    public static String airtel = "AIRTEL";
    public static String idea = "IDEA";
    public static String vodafone = "VODAFONE";
    public static String bsnl = "BSNL";
    public static String docomo = "DOCOMO";
    public static String aircel = "AIRCEL";
    public static String jio = "JIO";
    public static String bsnlSpecial = "BSNL SPECIAL";
    public static String docomoSpecial = "DOCOMO SPECIAL";
    public static String telenorTopup = "TELENOR TOPUP";
    public static String telenorSpecial = "TELENOR SPECIAL";
    public static String mtnlTopup = "MTNL TOPUP";
}
