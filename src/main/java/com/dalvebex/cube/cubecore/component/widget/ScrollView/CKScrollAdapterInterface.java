/*
 * Size queries an adapter answers: content width and height as floats, and integer total widths
 * and heights for a given number.
 */
package com.dalvebex.cube.cubecore.component.widget.ScrollView;

/** Sizes of a scroll adapter's content. */
public interface CKScrollAdapterInterface {
    float getContentWidth();

    float getContentHeight();

    int getTotalWidth(int number);

    int getTotalHeight(int number);
}
