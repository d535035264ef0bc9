/*
 * Runnable that, when run, passes the owner's media card its own placeholderMedia, reading both
 * fields only at run time.
 */
package com.zallezo.mediawidget;

public final class CardRefreshTask implements Runnable {
    public final CarFunctionRefreshListener owner;

    public CardRefreshTask(CarFunctionRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MediaCard.updateMedia(owner.mediaCard, owner.mediaCard.placeholderMedia);
    }
}
