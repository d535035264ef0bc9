/*
 * Turns bytes into lower-case hex. Each byte, negative ones included, becomes exactly two digits,
 * so 16 bytes give 32 characters.
 */
package com.zallezo.zhttp

import java.util.Locale

object Encoders {
    /**
     * Bytes as lower-case hex, two digits each.
     */
    object HexEncoder {
        fun encode(bytes: ByteArray): String =
            bytes.joinToString("") { String.format(Locale.ENGLISH, "%02x", it) }
    }
}
