/*
 * Four plain constants with no fields or transitions of their own.
 */
package com.zallezo.dialog.enums

/**
 * Where a popup stands in its show/dismiss cycle.
 */
enum class PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing
}
