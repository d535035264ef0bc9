/*
 * Posted by AvpPopUpCardView as a delayed hide: type 0 calls forwardHideAfterPopUp1 and every
 * other type calls forwardHideAfterPopUp7, and both set the card to GONE.
 */
package com.zallezo.autopilot.sr.launcher;

public final class PopUpRunnable implements Runnable {
    public final int type;
    public final AvpPopUpCardView cardView;

    public PopUpRunnable(AvpPopUpCardView cardView, int type) {
        this.type = type;
        this.cardView = cardView;
    }

    @Override
    public final void run() {
        int i = this.type;
        AvpPopUpCardView cardView = this.cardView;
        switch (i) {
            case 0:
                AvpPopUpCardView.forwardHideAfterPopUp1(cardView);
                return;
            default:
                AvpPopUpCardView.forwardHideAfterPopUp7(cardView);
                return;
        }
    }
}
