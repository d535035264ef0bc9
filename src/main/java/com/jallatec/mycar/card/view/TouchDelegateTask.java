/*
 * Runnable posted to a parent view that applies a touch delegate for a target view. Type 0 calls
 * CardHomeView.expandTouchArea, and any other value calls NewCardHomeView.applyCardTouchDelegate.
 * In both cases the stored position is passed as the touch-area amount.
 */
package com.jallatec.mycar.card.view;

import android.view.View;

public final class TouchDelegateTask implements Runnable {

    public final int type;
    public final View target;
    public final int position;
    public final View parent;

    public TouchDelegateTask(View target, View parent, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CardHomeView.expandTouchArea(this.target, this.position, this.parent);
                return;
            default:
                NewCardHomeView.applyCardTouchDelegate(this.target, this.position, this.parent);
                return;
        }
    }
}
