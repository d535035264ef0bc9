/*
 * FlagReader declares no members of its own and only nests the empty Listener interface.
 */
package com.android.systemui.flags

interface FlagReader {
    interface Listener
}
