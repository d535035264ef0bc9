/*
 * Declares a public class with no members.
 */
package com.zallezo.sdk.multidisplay.window.utils;

public class InvokeUtils {
}
