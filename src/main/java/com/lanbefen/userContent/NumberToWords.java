/*
 * Spells a whole number in words using Indian grouping. The int entry point handles zero and the
 * sign, then the long overload splits off crores, lakhs, thousands and hundreds in that order.
 * Each group below a hundred is spelled by belowHundred, and the trailing rest is spelled the same
 * way.
 */
package com.lanbefen.userContent;

/**
 * Writes a whole-rupee amount in words in the Indian system (Hundred, Thousand, Lakh, Crore), for
 * example 125050 gives "One Lakh Twenty Five Thousand Fifty". The screens append " Only".
 * convert is another name of toWords.
 */
public class NumberToWords {

    /**
     * The arrays are indexed directly: units covers 0 to 19, and tens is indexed by the tens
     * digit; the empty strings at index 0 are removed later by trim.
     */
    private static final String[] units = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] tens = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    public static String toWords(int number) {
        if (number == 0) {
            return "Zero";
        }
        // The value is negated as a long, so Integer.MIN_VALUE becomes 2147483648 without
        // overflowing.
        if (number < 0) {
            return "Minus " + toWords(-(long) number);
        }
        return toWords((long) number);
    }

    public static String convert(int number) {
        return toWords(number);
    }

    /**
     * Crores recurse, so the count of crores can exceed 99. The lower groups are each at most 99
     * after the modulo. For 1005 the trace gives "One Thousand " then "Five", which is "One
     * Thousand Five". This overload returns an empty string for 0, and the public method handles
     * that case first.
     */
    private static String toWords(long number) {
        StringBuilder words = new StringBuilder();
        if (number >= 10000000) {
            words.append(toWords(number / 10000000)).append(" Crore ");
            number %= 10000000;
        }
        if (number >= 100000) {
            words.append(belowHundred((int) (number / 100000))).append(" Lakh ");
            number %= 100000;
        }
        if (number >= 1000) {
            words.append(belowHundred((int) (number / 1000))).append(" Thousand ");
            number %= 1000;
        }
        if (number >= 100) {
            words.append(units[(int) (number / 100)]).append(" Hundred ");
            number %= 100;
        }
        if (number > 0) {
            words.append(belowHundred((int) number));
        }
        return words.toString().trim();
    }

    /**
     * For a multiple of ten such as 20, the result "Twenty " is trimmed to "Twenty".
     */
    private static String belowHundred(int number) {
        if (number < 20) {
            return units[number];
        }
        return (tens[number / 10] + " " + units[number % 10]).trim();
    }
}
