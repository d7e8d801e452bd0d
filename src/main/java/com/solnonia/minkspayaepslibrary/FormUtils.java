package com.solnonia.minkspayaepslibrary;

import android.util.Patterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Checks and date helpers of the personal details form. Dates are shown as dd-MM-yyyy and sent
 * to the server as yyyy-MM-dd.
 */
public class FormUtils {

    private static final String DISPLAY_FORMAT = "dd-MM-yyyy";
    private static final String ISO_FORMAT = "yyyy-MM-dd";

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isInvalidEmail(String email) {
        return isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True unless the number is exactly 10 digits.
     */
    public static boolean isInvalidMobile(String mobile) {
        return mobile == null || !mobile.trim().matches("\\d{10}");
    }

    /**
     * The form checks its pin codes with this: true unless the value is a 6-digit pin code that
     * does not start with 0.
     */
    public static boolean isInvalidPassword(String pinCode) {
        return pinCode == null || !pinCode.trim().matches("[1-9]\\d{5}");
    }

    /**
     * "25-03-1990" gives "1990-03-25". A date that is already yyyy-MM-dd (as the server sends it
     * back) is kept; anything else is returned trimmed, for the server to reject.
     */
    public static String convertDisplayDateToIso(String date) {
        if (date == null) {
            return "";
        }
        String value = date.trim();
        try {
            return format(ISO_FORMAT).format(format(DISPLAY_FORMAT).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * "5/3/1990" (day/month/year, as the date picker gives it) gives "05-03-1990".
     */
    public static String convertSlashDateToDisplay(String date) {
        try {
            return format(DISPLAY_FORMAT).format(format("d/M/yyyy").parse(date.trim()));
        } catch (ParseException e) {
            return date;
        }
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Zero-based, as DatePickerDialog takes it.
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getDayOfMonth(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Completed years from the given birth date (month 1-12) to today.
     */
    public static int calculateAge(int year, int month, int day) {
        Calendar today = getCalendar();
        int age = today.get(Calendar.YEAR) - year;
        int monthNow = today.get(Calendar.MONTH) + 1;
        if (monthNow < month || (monthNow == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        sdf.setLenient(false);
        return sdf;
    }
}
