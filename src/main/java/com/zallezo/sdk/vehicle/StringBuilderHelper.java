/*
 * Hands StringBuilder creation, seeded with a start string, to android.car.StringConcat; the bean
 * toString methods use it.
 */
package com.zallezo.sdk.vehicle;

/**
 * 创建以指定字符串开头的 StringBuilder。
 */
public final class StringBuilderHelper {
    public static StringBuilder newBuilder(String start) {
        return android.car.StringConcat.newBuilder(start);
    }
}
