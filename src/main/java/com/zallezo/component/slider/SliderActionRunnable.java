package com.zallezo.component.slider;

import android.view.View;

import com.zallezo.taskview.SharedTaskView;

/**
 * Runs one deferred view update. kind picks the action, and target must be the view type that kind
 * expects.
 */
public final class SliderActionRunnable implements Runnable {
    public final int kind;
    public final View target;
    public final float value;

    public SliderActionRunnable(float value, int kind, View target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kind 0 needs a ZallezoDockSlider target. Any other kind casts the target to
        // SharedTaskView, so a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                ZallezoDockSlider.applyValue((ZallezoDockSlider) this.target, this.value);
                return;
            default:
                SharedTaskView.setTaskAlphaNow((SharedTaskView) this.target, this.value);
                return;
        }
    }
}
