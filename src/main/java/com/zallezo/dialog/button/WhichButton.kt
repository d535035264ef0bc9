/*
 * Three plain constants with no data; a when over them without else must name all three.
 */
package com.zallezo.dialog.button

/**
 * The three buttons of a dialog, named by the role they play.
 */
enum class WhichButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
