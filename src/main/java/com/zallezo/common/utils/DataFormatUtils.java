/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.zallezo.common.utils;

public class DataFormatUtils {
}
