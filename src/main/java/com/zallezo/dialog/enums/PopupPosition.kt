/*
 * Four plain constants, Left, Right, Top and Bottom, with no fields or behaviour.
 */
package com.zallezo.dialog.enums

/**
 * Which side of its anchor a popup is placed on.
 */
enum class PopupPosition {
    Left,
    Right,
    Top,
    Bottom
}
