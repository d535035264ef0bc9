/*
 * A text view that draws its text bold by changing its own paint once the view is attached to a
 * window.
 */
package com.zallezo.scenarioengine.service.launcher_card.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Synthetic bolding and the bold default typeface are both applied, and this repeats on
        // every attach.
        getPaint().setFakeBoldText(true);
        getPaint().setTypeface(Typeface.DEFAULT_BOLD);
    }
}
