/*
 * Adds gaps between items laid out by a StaggeredGridLayoutManager. With orientation 0, every span
 * except the last gets a right gap, and items from position spanCount onward get a top gap. With
 * orientation 1, bottom and left are used instead. Item layout params must be
 * StaggeredGridLayoutManager.LayoutParams, or the cast fails.
 */
package com.dalvebex.cube.cubecore.component.recycler.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class CKItemDecoration extends RecyclerView.ItemDecoration {
    private int nSpanCoount; // 几列
    private int mGroupSpace; // 列间隔
    private int mCellSpace;  // 行间隔
    private int mOrientation; // 排版方向

    public CKItemDecoration(int groupSpace, int cellSpace, int spanCoount, int orientation) {
        mGroupSpace = groupSpace;
        mCellSpace = cellSpace;
        nSpanCoount = spanCoount;
        mOrientation = orientation;
    }

    // 设置子项间隔：最后一列不设列间隔，第一行不设行间隔
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams lp =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        if (mOrientation == 0) {
            // With a span count of 3, span indices 0 and 1 get the gap and span 2 does not.
            if (lp.getSpanIndex() != nSpanCoount - 1) {
                outRect.right = mGroupSpace;
            }
            // The first spanCount positions count as the first row; with a span count of 3,
            // positions 0 to 2 get no top gap. A NO_POSITION value of -1 also gets none.
            if (lp.getBindingAdapterPosition() >= nSpanCoount) {
                // 设置顶部间距
                outRect.top = mCellSpace;
            }
        } else if (mOrientation == 1) {
            if (lp.getSpanIndex() != nSpanCoount - 1) {
                outRect.bottom = mGroupSpace;
            }
            // Same first-row rule as above, applied on the left side.
            if(lp.getBindingAdapterPosition() >= nSpanCoount) {
                // 设置左间距
                outRect.left = mCellSpace;
            }
        }
    }
}
