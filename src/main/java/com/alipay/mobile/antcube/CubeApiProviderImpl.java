/*
 * Subclasses CubeApiProvider without adding or overriding anything, so every behaviour is
 * inherited.
 */
package com.alipay.mobile.antcube;

public class CubeApiProviderImpl extends CubeApiProvider {
}
