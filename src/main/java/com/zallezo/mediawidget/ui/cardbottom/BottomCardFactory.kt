/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.zallezo.mediawidget.ui.cardbottom

object BottomCardFactory
