/*
 * Shared markers: -1 means an unset resource ID, and 1 and 2 tag the enabled state entries.
 */
package com.zallezo.component.selection

internal const val Res_UNDEFINED = -1
internal const val Res_OPEN = 1
internal const val Res_CLOSE = 2
