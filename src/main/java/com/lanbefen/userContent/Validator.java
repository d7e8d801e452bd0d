/*
 * Checks API replies, files and text fields. Each length check first calls isNonEmpty, then tests
 * only the string's length, not which characters it holds.
 */
package com.lanbefen.userContent;

import com.lanbefen.model.ApiResponse;

import java.io.File;

public class Validator {

    /**
     * A reply passes only when it exists, has non-empty data and has no non-empty error. For
     * example, data "ok" with error "" passes, while error "timeout" fails it.
     */
    public boolean isValid(ApiResponse response)
    {
        if(response==null)
            return false;
        if(!isNonEmpty(response.getData()))
            return false;
        if(isNonEmpty(response.getError()))
            return false;

        return true;
    }

    /**
     * True when there is no reply or it carries no Status, so its Status cannot be read.
     */
    public boolean isNull(ApiResponse response)
    {
        return response == null || response.getStatus() == null;
    }

    /**
     * Gives the same answer as isNull.
     */
    public boolean isInvalid(ApiResponse response)
    {
        return isNull(response);
    }

    /**
     * An existing directory also counts, since File.exists is true for directories.
     */
    public boolean isFileAvailable(File file)
    {
        if(file==null)
            return false;

        if(!file.exists())
            return false;

        return true;
    }

    /**
     * Null and the empty string fail; any other string passes, including " " made only of spaces.
     */
    public boolean isNonEmpty(String str)
    {
        if(str==null)
            return false;

        if(str.equals(""))
            return false;

        if(str.isEmpty())
            return false;

        if(str.length()>=0)
            return true;

        return false;
    }
    public boolean isAtLeast7Chars(String str)
    {
        if(!isNonEmpty(str))
            return false;

        if(str.length()>=7)
            return true;
        else
            return false;
    }


    /**
     * Gives the same answer as isNonEmpty.
     */
    public boolean isFilled(String str)
    {
        if(!isNonEmpty(str))
            return false;

        if(str.length()>0)
            return true;
        else
            return false;
    }

    public boolean isAtLeast9Chars(String str)
    {
        if(!isNonEmpty(str))
            return false;

        if(str.length()>=9)
            return true;
        else
            return false;
    }

    public boolean isFourChars(String str)
    {
        if(!isNonEmpty(str))
            return false;

        if(str.length()==4)
            return true;
        else
            return false;
    }

    /**
     * Only the length is tested, so any ten characters pass, letters included.
     */
    public boolean isTenDigits(String str)
    {
        if(!isNonEmpty(str))
            return false;

        if(str.length()==10)
            return true;
        else
            return false;
    }

    /**
     * Other names of isTenDigits, isAtLeast7Chars and isAtLeast9Chars, used by the money-transfer checks.
     */
    public boolean isValidMobileNumber(String str)
    {
        return isTenDigits(str);
    }

    public boolean isValidAccountNumber(String str)
    {
        return isAtLeast7Chars(str);
    }

    public boolean isValidIfsc(String str)
    {
        return isAtLeast9Chars(str);
    }

    /**
     * Requires exactly six characters; five or seven fail.
     */
    public boolean isSixChars(String str)
    {
        if(!isNonEmpty(str))
            return false;

        if(str.length()==6)
            return true;
        else
            return false;
    }

}
