/*
 * Empty class with no fields, methods or behavior in this package.
 */
package com.zallezo.mediawidget.ui;

public class packageInfo {}
