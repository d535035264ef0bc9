/*
 * Holds one mutable static long, timestamp, which starts at 0.
 */
package com.zallezo.mediawidget.utils;

/**
 * 通用工具
 */
public class CommonUtils {

  public static long timestamp = 0;
}
