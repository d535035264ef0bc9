/*
 * Reports a minimal-desktop card switch as an analytics event, translating the card tag into a
 * display name.
 */
package com.zallezo.carditem.base

import com.zallezo.dataprovider.compat.SensorAPICompat

object SensorUtils {

    /**
     * 上报精简桌面卡片开关事件
     *
     * @param tagName
     *  "media"：媒体卡片
     *  "weather"：天气卡片
     *  "myCar"：我的汽车卡片
     * @param hasSwitchOn true表示开启 ，false表示关闭
     */
    @JvmStatic
    fun reportMiniCardSwitch(tagName: String, hasSwitchOn: Boolean) {
        // More tags are handled than the doc lists, and any other tag is reported under the
        // unknown-card name rather than failing.
        val cardName = when (tagName) {
            "myCar" -> "我的汽车卡片"
            "appList" -> "应用卡片"
            "media" -> "媒体卡片"
            "weather" -> "天气卡片"
            "scenarioEngine" -> "场景引擎卡片"
            "scenario" -> "场景卡片"
            "charge" -> "充电卡片"
            else -> "未知卡片"
        }
        // On is sent as 1 and off as 2.
        SensorAPICompat.track(
            "launcher_desk_minicard_switch", mapOf(
                "switch_status" to (if (hasSwitchOn) 1 else 2),
                "card_name" to cardName
            )
        )
    }
}
