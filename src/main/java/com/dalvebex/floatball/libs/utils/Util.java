/*
 * Declares an empty class with no fields or methods.
 */
package com.dalvebex.floatball.libs.utils;

public class Util {
}
