package com.jallatec.mycar.card.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The card home view that fragment_card holds: the NewCardHomeView with its pages, plus the entry
 * points that the tab and loop callbacks (CardTabChangeDispatcher, CardHomeDelayedTask) call.
 */
public class CardHomeView extends NewCardHomeView {

    public CardHomeView(@NonNull Context context) {
        super(context);
    }

    public CardHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    static void postPagerRefresh(CardHomeView view) {
        view.post(new CardHomeDelayedTask(view, 1));
    }

    static void onLoopMagic(CardHomeView view) {
        postLoopPagerRefresh(view);
    }

    /**
     * Selects the first tab of the current page.
     */
    static void notifyCardTabState(CardHomeView view) {
        onCardTabSelected(view, view.getCurrentPagePosition(), 0);
    }
}
