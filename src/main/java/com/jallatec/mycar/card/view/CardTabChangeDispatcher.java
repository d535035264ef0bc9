/*
 * Adapts a CardHomeView to the tab-change and loop-magic listener interfaces by forwarding each
 * callback to a static CardHomeView method. Tab changes reach onCardTabSelected for every type
 * value, because both switch branches make the same call. Loop magic goes to postPagerRefresh.
 */
package com.jallatec.mycar.card.view;

import com.jallatec.mycar.card.listener.OnCardTabChangeListener;
import com.jallatec.mycar.card.listener.OnLoopMagicListener;

public final class CardTabChangeDispatcher implements OnCardTabChangeListener, OnLoopMagicListener {

    public final int type;
    public final CardHomeView view;

    public CardTabChangeDispatcher(CardHomeView cardHomeView, int type) {
        this.type = type;
        this.view = cardHomeView;
    }

    @Override
    public final void onCardChange(int pagePosition, int tabIndex) {
        switch (this.type) {
            case 0:
                CardHomeView.onCardTabSelected(this.view, pagePosition, tabIndex);
                return;
            default:
                CardHomeView.onCardTabSelected(this.view, pagePosition, tabIndex);
                return;
        }
    }

    @Override
    public final void onLoopMagic() {
        CardHomeView.postPagerRefresh(this.view);
    }
}
