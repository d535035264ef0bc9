/*
 * Declares a public class with no fields, methods or explicit constructors.
 */
package com.alipay.mobile.antcube;

public class AntCubeUtils {
}
