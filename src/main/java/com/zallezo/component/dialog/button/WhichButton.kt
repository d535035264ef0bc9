/*
 * Chooses one of the dialog's button views through getActionButton.
 */
package com.zallezo.component.dialog.button

/**
 * The three buttons of the common dialog, named by the role they play.
 */
enum class WhichButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
