/*
 * Declaration order gives ordinals 0, 1 and 2 to CSD, rear and TV.
 */
package com.jallaza.pma.chargecard

/**
 * The displays the card can be laid out for, named by CsdDisplayType, RearDisplayType and
 * TvDisplayType.
 */
enum class DisplayTypeEnum {
    CSD_DISPLAY,
    REAR_DISPLAY,
    TV_DISPLAY
}
