package com.zallezo.mediawidget.utils;

/**
 * 数据格式化工具类
 */
public class DataFormatUtils {
}
