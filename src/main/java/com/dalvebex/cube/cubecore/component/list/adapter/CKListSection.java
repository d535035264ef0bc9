/*
 * Holds one list section's shape, an optional header and footer plus a cell count, which the
 * adapter sums to place rows.
 */
package com.dalvebex.cube.cubecore.component.list.adapter;

public class CKListSection {

    private boolean hasHeader = false;

    private boolean hasFooter = false;

    public int cellDataCount;

    /**
     * Example: a header, a footer and 3 cells give 5, and no header or footer with 0 cells gives
     * 0.
     */
    public int getSectionItemsTotal() {
        int num = 0;
        if (hasHeader) {
            num++;
        }

        if (hasFooter) {
            num++;
        }
        return cellDataCount + num;
    }

    public final boolean hasFooter() {
        return hasFooter;
    }

    public final boolean hasHeader() {
        return hasHeader;
    }

    public final void setHasFooter(boolean isHasFooter) {
        hasFooter = isHasFooter;
    }

    public final void setHasHeader(boolean isHasHeader) {
        hasHeader = isHasHeader;
    }

}
