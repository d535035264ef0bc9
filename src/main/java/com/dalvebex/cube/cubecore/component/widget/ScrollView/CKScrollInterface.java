/*
 * Contract for a scroll view of cells. It takes a render adapter, rebuilds from it on reloadData
 * and returns the cells now visible.
 */
package com.dalvebex.cube.cubecore.component.widget.ScrollView;

import com.dalvebex.cube.cubecore.component.widget.CKPView;

import java.util.ArrayList;

/** A scrolling row of cells fed by a render adapter. */
public interface CKScrollInterface {
    void reloadData();

    void setAdapter(CKScrollRenderInterface adapter);

    ArrayList<CKPView> visibleCells();
}
