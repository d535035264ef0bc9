/*
 * Listener for overlay open and close events, with empty default implementations.
 */
package com.zallezo.carlauncher.entertainment

interface IOverlayCallback {
    fun onOpened(){}

    fun onClosed(){}
}
