package com.jallaza.pma.chargecard

@NonProguard
class PreTimeData {
    /**
     * Times default to empty strings, not null, though the type allows null.
     */
    var fullSwitch: Boolean = false // 全时预约 true; 非全时预约 false
    var nextDayShow: Boolean = false // 次日
    var startTime: String? = ""
    var endTime: String? = ""
}
