/*
 * Six states, three per side (settled, moving and paused), read in this declared order.
 */
package com.zallezo.dock.model

/**
 * State of a dock function. The declaration order is read by ordinal (getIconState,
 * getCheckedName, TrunkFunction): closed side first, then the open side.
 */
enum class DockState {
    CLOSED,
    CLOSING,
    CLOSE_PAUSE,
    OPENED,
    OPENING,
    OPEN_PAUSE,
}
