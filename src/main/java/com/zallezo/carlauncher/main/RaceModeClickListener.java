/*
 * Forwards a click to RaceModeCardManager with the clicked view passed through: actionId 0 goes to
 * onRacingModeClick and any other id to onTrackModeClick.
 */
package com.zallezo.carlauncher.main;

import android.view.View;

public final class RaceModeClickListener implements View.OnClickListener {

    public final int actionId;
    public final RaceModeCardManager manager;

    public RaceModeClickListener(RaceModeCardManager raceModeCardManager, int id) {
        this.actionId = id;
        this.manager = raceModeCardManager;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        RaceModeCardManager raceModeCardManager = this.manager;
        switch (actionId) {
            case 0:
                raceModeCardManager.onRacingModeClick(view);
                break;
            // Every id other than 0, not only 1, ends up here.
            default:
                raceModeCardManager.onTrackModeClick(view);
                break;
        }
    }
}
