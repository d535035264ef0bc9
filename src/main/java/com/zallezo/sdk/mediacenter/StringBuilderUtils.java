package com.zallezo.sdk.mediacenter;

/**
 * StringBuilder工具类
 */
public final class StringBuilderUtils {

    /**
     * 使用分隔符来链接两个字符串。
     *
     * @param sb      目标StringBuilder
     * @param first   要链接的第一个字符串
     * @param separator 分隔符
     * @param second  要链接的第二个字符串
     * @return 返回链接后的StringBuilder引用
     */
    public static StringBuilder appendSeparated(StringBuilder sb, String first, char separator, String second) {
        // Appends in place and returns the same builder, so calls chain; "a", ':', "b" appends
        // "a:b".
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb;
    }
}
