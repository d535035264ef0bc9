/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.zallezo.mediawidget.ui.view;

public class PackageInfo {
}
