/*
 * Empty class that declares no fields and no methods.
 */
package com.zallezo.mediawidget.utils;

public class CommonModule {
}
