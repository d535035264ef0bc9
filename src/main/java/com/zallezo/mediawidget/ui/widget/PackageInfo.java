/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.zallezo.mediawidget.ui.widget;

public class PackageInfo {}
