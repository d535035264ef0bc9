package com.zallezo.scenario.customization.carditem.ext

// Movement direction flags of each orientation
enum class ItemMoveOrientation(value: Int) {
    HORIZONTAL(12),
    VERTICAL(3),
    /**
     * ALL combines both sets: 12 or 3 gives 15.
     */
    ALL(15)
}
