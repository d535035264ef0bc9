/*
 * Declares a class whose only member is an empty companion object.
 */
package com.zallezo.component.tv.dialog

class ZallezoTVDialogAction {
    companion object
}
