/*
 * Holds one process-wide string that any class can set or read; it starts as null.
 */
package com.lanbefen.userContent;

public class TempStore {
    public static String cachedValue;
}
