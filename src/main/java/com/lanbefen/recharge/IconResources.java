/*
 * Holds two public, mutable static integer resource ids for icons.
 */
package com.lanbefen.recharge;

public class IconResources {
    // Resource ids
    public static int firstIconResId = 2131230891;
    public static int secondIconResId = 2131231074;
}
