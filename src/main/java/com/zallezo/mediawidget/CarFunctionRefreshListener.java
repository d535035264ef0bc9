/*
 * Whatever thread the car API calls from, a value change becomes a CardRefreshTask posted to the
 * card's view, so the rebind runs on that view's thread.
 */
package com.zallezo.mediawidget;

import android.view.View;

import com.zallezo.mediawidget.utils.AdapterCarApi;

/**
 * The card's car-function listener: a changed value rebinds the card's stored media on its view's
 * thread.
 */
public final class CarFunctionRefreshListener implements AdapterCarApi.OnCarFunctionValueChangedListener {
    public final MediaCard mediaCard;

    public CarFunctionRefreshListener(MediaCard mediaCard) {
        this.mediaCard = mediaCard;
    }

    @Override
    public void onValueChanged() {
        // Dropped when the fragment has no view.
        View view = mediaCard.getView();
        if (view != null) {
            view.post(new CardRefreshTask(this));
        }
    }
}
