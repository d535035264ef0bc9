/*
 * Sets horizontal gaps between RecyclerView items: a lone item gets no side offsets, the first
 * item gets item_margin_left before it, the last gets item_margin_right after it, and every other
 * item gets spacing on its right.
 */
package com.zallezo.recent_task;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {


    public final int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example with 3 items and spacing 10: positions 0 and 1 get right = 10, position 2 gets
        // item_margin_right, and only position 0 gets a left offset. Top and bottom are never set.
        if (state.getItemCount() == 1) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = (int) parent.getResources().getDimension(R.dimen.item_margin_left);
                outRect.right = spacing;
            } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                outRect.left = 0;
                outRect.right = (int) parent.getResources().getDimension(R.dimen.item_margin_right);
            } else {
                outRect.left = 0;
                outRect.right = spacing;
            }
        }
    }
}
