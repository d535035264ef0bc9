/*
 * Supplies the row count, a float per index, the scroll distance and scroll size. It is told when
 * a cell is shown for an index and when a cell is recycled.
 */
package com.dalvebex.cube.cubecore.component.widget.ScrollView;

import com.dalvebex.cube.cubecore.component.widget.CKPView;

/** Rows of a scroll view drawn from recorded cells. */
public interface CKScrollRenderInterface {
    int numberOfRows();

    float incisionForIndex(int index);

    int getScrollDistance();

    int getScrollWidth();

    int getScrollHeight();

    void showCell(CKPView cell, int index);

    void onCellRecycled(CKPView cell);
}
