/*
 * A BaseClickEvent subclass that adds no members and is visible only within this module.
 */
package com.zallezo.dock.ext

internal class ScaleClickEvent : BaseClickEvent()
