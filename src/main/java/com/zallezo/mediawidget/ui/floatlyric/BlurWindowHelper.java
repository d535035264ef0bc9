/*
 * Declares an empty class with no fields or methods.
 */
package com.zallezo.mediawidget.ui.floatlyric;

public class BlurWindowHelper {
}
