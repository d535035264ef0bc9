/*
 * Declares an empty interface that has no methods to implement.
 */
package com.zallezo.mediawidget.ui.view;

public interface SourceAppNameListener {
}
