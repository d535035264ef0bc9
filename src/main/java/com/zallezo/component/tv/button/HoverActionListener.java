/*
 * A hover listener whose onHover returns true for kind 0 and for every other kind, so each hover
 * event that reaches the view it is set on is reported as consumed.
 */
package com.zallezo.component.tv.button;

import android.view.MotionEvent;
import android.view.View;

import com.zallezo.component.tv.tab.ZallezoTVBaseTabLayout;

public final class HoverActionListener implements View.OnHoverListener {
    public final int kind;

    public HoverActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onHover(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                ZallezoTVButton.Companion companion = ZallezoTVButton.Companion;
                return true;
            default:
                int i = ZallezoTVBaseTabLayout.DEFAULT_POSITION;
                return true;
        }
    }
}
