/*
 * Fluent badge contract: the setters return the badge so calls can chain after bindTarget. Drag
 * progress reaches OnDragStateChangedListener as one of the STATE_ constants, numbered 1 for start
 * through 5 for success, with the badge and its target.
 */
package com.dalvebex.cube.cubecore.component.widget.badge;

import android.view.View;

/** A badge (a count or a word) shown at a corner of a target view. */
public interface CKBadge {

    int STATE_START = 1;
    int STATE_DRAGGING = 2;
    int STATE_DRAGGING_OUT_OF_RANGE = 3;
    int STATE_CANCELED = 4;
    int STATE_SUCCEED = 5;

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, CKBadge badge, View targetView);
    }

    CKBadge bindTarget(View view);

    CKBadge setBadgeText(String text);

    CKBadge setBadgeGravity(int gravity);

    CKBadge setBadgeTextSize(float size, boolean isDpValue);

    CKBadge setBadgePadding(float padding, boolean isDpValue);

    CKBadge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    void hide(boolean animate);
}
