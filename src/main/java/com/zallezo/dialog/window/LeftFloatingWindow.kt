/*
 * Declares a class whose only member is an empty companion object.
 */
package com.zallezo.dialog.window

class LeftFloatingWindow {

    companion object
}
