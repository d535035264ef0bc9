/*
 * TextView that always reports itself as focused and ignores focus and window-focus changes, so
 * its marquee keeps running.
 */
package com.zallezo.mediawidget.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoScrollTextView extends AppCompatTextView {
    // Always reports focus so the marquee keeps scrolling.
    @Override
    public final boolean isFocused() {
        return true;
    }

    public AutoScrollTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Left empty with no super call, so losing focus never reaches TextView's own focus handling.
     */
    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
    }
}
