/*
 * Runnable that calls one of two static CardHomeView hooks chosen by type: 0 notifies the card tab
 * state, and any other value runs the loop-magic handler.
 */
package com.jallatec.mycar.card.view;

public final class CardHomeDelayedTask implements Runnable {

    public final int type;
    public final CardHomeView view;

    public CardHomeDelayedTask(CardHomeView cardHomeView, int type) {
        this.type = type;
        this.view = cardHomeView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CardHomeView.notifyCardTabState(this.view);
                return;
            default:
                CardHomeView.onLoopMagic(this.view);
                return;
        }
    }
}
