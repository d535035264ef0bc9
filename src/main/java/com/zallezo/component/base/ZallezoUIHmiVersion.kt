/*
 * Declares ZallezoUIHmiVersion as an empty singleton object with no members.
 */
package com.zallezo.component.base

object ZallezoUIHmiVersion
