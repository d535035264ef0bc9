/*
 * Runnable for an SRMiniCardView that picks its action by type when run: 0 calls
 * forwardCloseRunTimeout and every other value calls forwardUpdateRv, each passed the stored card.
 */
package com.zallezo.autopilot.sr.launcher;

public final class SRMiniCardRunnable implements Runnable {
    public final int type;
    public final SRMiniCardView cardView;

    public SRMiniCardRunnable(SRMiniCardView cardView, int type) {
        this.type = type;
        this.cardView = cardView;
    }

    @Override
    public final void run() {
        int i = this.type;
        SRMiniCardView cardView = this.cardView;
        switch (i) {
            case 0:
                SRMiniCardView.forwardCloseRunTimeout(cardView);
                return;
            default:
                SRMiniCardView.forwardUpdateRv(cardView);
                return;
        }
    }
}
