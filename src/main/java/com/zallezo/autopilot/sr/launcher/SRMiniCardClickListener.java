/*
 * Click listener that passes the clicked view to a static method of SRMiniCardView chosen by type:
 * 0 goes to forwardCloseDrawerClick and every other value to forwardArrowClick, so one class
 * serves as two different listeners.
 */
package com.zallezo.autopilot.sr.launcher;

import android.view.View;

public final class SRMiniCardClickListener implements View.OnClickListener {
    public final int type;
    public final SRMiniCardView cardView;

    public SRMiniCardClickListener(SRMiniCardView cardView, int type) {
        this.type = type;
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        SRMiniCardView cardView = this.cardView;
        switch (i) {
            case 0:
                SRMiniCardView.forwardCloseDrawerClick(cardView, view);
                return;
            default:
                SRMiniCardView.forwardArrowClick(cardView, view);
                return;
        }
    }
}
