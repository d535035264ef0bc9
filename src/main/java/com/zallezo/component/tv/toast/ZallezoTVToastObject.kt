/*
 * Declares a singleton object with no members.
 */
package com.zallezo.component.tv.toast

object ZallezoTVToastObject
