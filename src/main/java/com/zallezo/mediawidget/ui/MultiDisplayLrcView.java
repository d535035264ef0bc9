/*
 * A LrcView for another display that is fed lyric text directly; applyLrcText starts an ordinary
 * single-language load, so LrcView's background parse and stale-result rules apply unchanged.
 */
package com.zallezo.mediawidget.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.zallezo.mediawidget.ui.cardbottom.LrcView;

/**
 * The lyric view shown on another display; it takes the lyric as text.
 */
public class MultiDisplayLrcView extends LrcView {

    public MultiDisplayLrcView(Context context) {
        super(context);
    }

    public MultiDisplayLrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void applyLrcText(MultiDisplayLrcView view, String text) {
        LrcView.loadLrcFromText(view, text, null);
    }
}
