/*
 * Edits address a section by index, a cell by section and cell index, and a header or footer by
 * its section alone, and each edit carries a needReload flag. The remaining methods read scroll
 * state (offset as a Point, whether scrolling), read or set the content size in floats, scroll
 * smoothly to a cell with a vertical offset, reload everything from untyped data, and release the
 * list.
 */
package com.dalvebex.cube.cubecore.component;

import android.graphics.Point;

/** A list component: the layout edits its sections, cells, headers and footers through this. */
public interface CKListActionInterface {
    void addSection(int sectionIndex, boolean needReload);

    void updateSection(int sectionIndex, boolean needReload);

    void removeSection(int sectionIndex, boolean needReload);

    void addCell(int sectionIndex, int cellIndex, boolean needReload);

    void updateCell(int sectionIndex, int cellIndex, boolean needReload);

    void removeCell(int sectionIndex, int cellIndex, boolean needReload);

    void addHeader(int sectionIndex, boolean needReload);

    void updateHeader(int sectionIndex, boolean needReload);

    void removeHeader(int sectionIndex, boolean needReload);

    void addFooter(int sectionIndex, boolean needReload);

    void updateFooter(int sectionIndex, boolean needReload);

    void removeFooter(int sectionIndex, boolean needReload);

    void smoothMoveToPosition(int sectionIndex, int cellIndex, int offsetY);

    Point getScrollOffset();

    float getContentWidth();

    float getContentHeight();

    boolean isScrolling();

    void updateContentSize(float contentWidth, float contentHeight);

    void reloadAll(Object data);

    void release();

    /** Whether a child's changes must be synced to the list at once. */
    boolean isNeedSyncOrNot();
}
