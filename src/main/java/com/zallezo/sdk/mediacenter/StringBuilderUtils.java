package com.zallezo.sdk.mediacenter;

/**
 * StringBuilder工具类
 */
public final class StringBuilderUtils {

    /**
     * 使用分隔符来链接两个字符串。
     *
     * @param sb      目标StringBuilder
     * @param str1    要链接的第一个字符串
     * @param plexy   分隔符
     * @param str2    要链接的第二个字符串
     * @return 返回链接后的StringBuilder引用
     */
    public static StringBuilder appendSeparated(StringBuilder sb, String str1, char plexy, String str2) {
        // Appends in place and returns the same builder, so calls chain; "a", ':', "b" appends
        // "a:b".
        sb.append(str1);
        sb.append(plexy);
        sb.append(str2);
        return sb;
    }
}
