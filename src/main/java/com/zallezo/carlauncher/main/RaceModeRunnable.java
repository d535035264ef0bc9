/*
 * When run, shows racing mode for actionId 0 and hides it for any other id, so one class serves
 * for both posted actions.
 */
package com.zallezo.carlauncher.main;

public final class RaceModeRunnable implements Runnable {

    public final int actionId;
    public final RaceModeCardManager manager;

    public RaceModeRunnable(RaceModeCardManager manager, int actionId) {
        this.actionId = actionId;
        this.manager = manager;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        RaceModeCardManager manager = this.manager;
        switch (actionId) {
            case 0:
                manager.showRacingMode();
                break;
            default:
                manager.hideRacingMode();
                break;
        }
    }
}
