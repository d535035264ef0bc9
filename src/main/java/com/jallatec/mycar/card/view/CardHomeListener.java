/*
 * Adapts a NewCardHomeView to two listener interfaces: tab changes go to its static
 * onCardTabSelected helper with the same page position and tab index, and loop-magic events go to
 * postLoopPagerRefresh on that view.
 */
package com.jallatec.mycar.card.view;

import com.jallatec.mycar.card.listener.OnCardTabChangeListener;
import com.jallatec.mycar.card.listener.OnLoopMagicListener;

public final class CardHomeListener implements OnCardTabChangeListener, OnLoopMagicListener {
    public final int kind;
    public final NewCardHomeView homeView;

    public CardHomeListener(NewCardHomeView view, int kind) {
        this.kind = kind;
        this.homeView = view;
    }

    @Override // com.jallatec.mycar.card.listener.OnCardTabChangeListener
    public final void onCardChange(int pagePosition, int tabIndex) {
        // Both branches make the same call, so kind has no effect here; any value, including 0,
        // ends in onCardTabSelected.
        switch (this.kind) {
            case 0:
                NewCardHomeView.onCardTabSelected(this.homeView, pagePosition, tabIndex);
                break;
            default:
                NewCardHomeView.onCardTabSelected(this.homeView, pagePosition, tabIndex);
                break;
        }
    }

    @Override // com.jallatec.mycar.card.listener.OnLoopMagicListener
    public final void onLoopMagic() {
        NewCardHomeView.postLoopPagerRefresh(this.homeView);
    }
}
