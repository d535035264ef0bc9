/*
 * Empty utility class with no fields, methods or initializers.
 */
package com.zallezo.multidisplay.common;

public class PropertyUtils {
}
