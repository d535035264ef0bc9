/*
 * Routes card data-change callbacks to a card view chosen by a fixed type code: 0 goes to the
 * energy card, 1 to the tire card, and any other value to the trip card.
 */
package com.jallatec.mycar.card.view;

import android.view.ViewGroup;

import com.jallatec.mycar.card.bean.DataSource;
import com.jallatec.mycar.card.listener.OnCardDataChangedListener;

public final class CardDataChangeDispatcher implements OnCardDataChangedListener {

    public final int type;
    public final ViewGroup group;

    public CardDataChangeDispatcher(ViewGroup viewGroup, int type) {
        this.type = type;
        this.group = viewGroup;
    }

    @Override
    public final void onDataChanged(Object data, DataSource dataSource) {
        // The stored group is cast to the view type its code selects, so a mismatched pair throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                CardEnergyView.onEnergyChanged((CardEnergyView) this.group, data, dataSource);
                return;
            case 1:
                CardTireView.onTireDataReceived((CardTireView) this.group, data, dataSource);
                return;
            default:
                CardTripView.forwardTripData((CardTripView) this.group, data, dataSource);
                return;
        }
    }
}
