/*
 * VERSION_INT repeats VERSION's number without its prefix and dots.
 */
package com.jallatec.xui.adaptapi;

public class AdaptAPI {
    public static final String VERSION = "ZK_2.1.18.84";
    public static final int VERSION_INT = 211884;
}
