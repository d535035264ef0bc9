/*
 * Checks whether a string looks URL-encoded by testing only the first percent sign that has at
 * least two characters after it.
 */
package com.raldeno.ampe.lib.widget.util.interception.logging.util

class UrlEncoderUtils private constructor() {
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {
        /**
         * 判断一个字符串是否是URL编码：找到第一个后面至少还有两个字符的百分号（%），
         * 判断其后的两个字符是否都是16进制字符。
         *
         * @param content 需要判断的内容
         * @return 是否经过UrlEncode编码
         */
        @JvmStatic
        fun isUrlEncoded(content: String): Boolean {
            for (i in 0 until content.length) {
                // The check returns at the first such '%': "%zz%41" gives false, "a%2Fb" gives
                // true, and "50%" gives false.
                if (content[i] == '%' && i + 2 < content.length) {
                    val c1 = content[i + 1]
                    val c2 = content[i + 2]
                    return isHexDigit(c1) && isHexDigit(c2)
                }
            }
            return false
        }

        private fun isHexDigit(c: Char): Boolean {
            // The upper bounds are exclusive: ':' follows '9', 'g' follows 'f', and 'G' follows
            // 'F'.
            return '0' <= c && c < ':' || 'a' <= c && c < 'g' || 'A' <= c && c < 'G'
        }
    }
}
