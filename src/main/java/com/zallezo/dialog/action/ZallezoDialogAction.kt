/*
 * One abstract method and no state; the running dialog supplies the implementation.
 */
package com.zallezo.dialog.action

/**
 * What a button action or dismiss listener may do with the dialog that runs it.
 */
interface ZallezoDialogAction {
    fun dismiss()
}
