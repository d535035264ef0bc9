/*
 * Config item for code 0x1c. Any two instances compare equal and share a constant hash, and the
 * companion holds a shared instance.
 */
package com.zallezo.appcore.mode

class AudioConfig : CCProperties(0x1c) {

    // 所有实例视为相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AudioConfig
    }

    override fun hashCode(): Int {
        return -225302635
    }

    override fun toString(): String {
        return "AudioConfig"
    }

    companion object {
        val instance = AudioConfig()
    }
}
