/*
 * Declares an empty singleton object with no members.
 */
package com.zallezo.mediawidget.resposity

object AppBannerModel
