/*
 * Declares TVWheelAdapter as an abstract class with no members.
 */
package com.zallezo.component.tv.timer.widget

abstract class TVWheelAdapter
