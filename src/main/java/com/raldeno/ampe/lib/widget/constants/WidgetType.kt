/*
 * Maps widget type names to numeric widget IDs, and returns 0 for a null or unknown name.
 */
package com.raldeno.ampe.lib.widget.constants

object WidgetType {
    /**
     * Null matches no branch, so getWidgetId(null) and any unlisted name fall through to 0L.
     */
    @JvmStatic
    fun getWidgetId(widgetType: String?) = when (widgetType) {
        "SELF_PICK" -> 15001063L
        "SCENIC_TICKET" -> 15001064L
        "AIR_TICKET" -> 15001065L
        "VIEWING" -> 15001066L
        "PREPAID_RECHARGE" -> 15001067L
        "CATERING_QUEUE" -> 15001068L
        "TAKE_OUT" -> 15001069L
        "EXPRESS" -> 15001070L
        "NEARBY_PARKING_LOT" -> 15001071L
        "CAR_CLEAN" -> 15001072L
        "CHARGING_STATION" -> 15001073L
        "PARKING_PAY" -> 15001074L
        else -> 0L
    }
}
