/*
 * Any two ZallezoDialogSelectModel instances compare equal, because equals checks only the type,
 * and toString returns a fixed string.
 */
package com.zallezo.component.dialog.custom

class ZallezoDialogSelectModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZallezoDialogSelectModel) return false

        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String = "ZallezoDialogSelectModel(content=null, checked=false, tag=null)"
}
