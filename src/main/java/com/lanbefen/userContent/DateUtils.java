/*
 * Formats the current time and converts date strings between SimpleDateFormat patterns, using the
 * default locale and time zone.
 */
package com.lanbefen.userContent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());

        return currentDateandTime;
    }

    /**
     * Parses my_date with the first pattern and formats the result with the second. A parse
     * failure or null input yields an empty string. An invalid pattern throws from the
     * constructors, which are outside the try.
     */
    public static String convertDate(String my_date, String date_format, String date_format2) {

        SimpleDateFormat sdf = new SimpleDateFormat(date_format);
        SimpleDateFormat sdf2 = new SimpleDateFormat(date_format2);
        try {
            Date dateObj = sdf.parse(my_date);
            String mDate = sdf2.format(dateObj);


            return mDate;

        } catch (ParseException e) {
            e.toString();


        } catch (Exception e) {
            e.toString();

        }

        return "";
    }

    public static String getCurrentDateText() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());

        return currentDateandTime;
    }
}
