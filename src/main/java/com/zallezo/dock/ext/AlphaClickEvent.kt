/*
 * Private subclass of BaseClickEvent that adds nothing of its own.
 */
package com.zallezo.dock.ext

private class AlphaClickEvent : BaseClickEvent()
