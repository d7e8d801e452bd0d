/*
 * Checks whether a tag and a message are both non-blank after trimming; validate runs that check
 * only while enabled is true and returns nothing, and log just forwards to validate.
 */
package com.lanbefen.logging;

public class Validator {
    boolean enabled = true;

    private boolean bothNonBlank(String string, String string2) {
        if (string.trim().length() <= 0) {
            return false;
        }
        if (string2 == null) {
            return false;
        }
        return string2.trim().length() > 0;
    }

    public void validate(String string, String string2) {
        if (!this.enabled) {
            return;
        }
        bothNonBlank(string, string2);
    }

    /**
     * Another name of validate, used by most presenters.
     */
    public void log(String tag, String message) {
        validate(tag, message);
    }
}
