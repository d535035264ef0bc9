/*
 * Config item for code 0x2ea. All instances compare equal and share a fixed hash, and the
 * companion holds a shared instance.
 */
package com.zallezo.appcore.mode

//区域编码
class AreaConfig : CCProperties(0x2ea) {

    // 所有实例视为相等
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AreaConfig
    }

    override fun hashCode(): Int {
        return -884113998
    }

    override fun toString(): String {
        return "AreaConfig"
    }

    companion object {
        val instance = AreaConfig()
    }
}
