/*
 * Declares an empty public class with no fields or methods.
 */
package com.zallezo.mediawidget.ui.cardbottom;

public class PackageInfo {
}
