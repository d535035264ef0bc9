/*
 * Marks a child as a header or footer and gives the layout the view it moves.
 */
package com.zallezo.component.refresh.api;

import android.view.View;

/** A refresh header or footer: the view the refresh layout shows beyond its content's ends. */
public interface ZallezoRefreshComponent {
    View getView();
}
