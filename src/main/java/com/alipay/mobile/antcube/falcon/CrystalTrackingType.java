/*
 * Groups two empty inner classes; they are not static, so each instance needs an enclosing
 * CrystalTrackingType instance.
 */
package com.alipay.mobile.antcube.falcon;

public class CrystalTrackingType {
    public class ExceptionType {
    }

    public class PerformanceType {
    }
}
