/*
 * Declares no members, so it gives callers no behavior at all.
 */
package com.zallezo.carlauncher.utils;

public class BitmapUtils {

}
