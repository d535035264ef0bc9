/*
 * Declares an internal class with no members, visible only inside this module.
 */
package com.zallezo.component.tv.toast

internal class ZallezoTVToastImpl
