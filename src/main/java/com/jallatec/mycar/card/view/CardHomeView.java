/*
 * Adds static entry points that take the view as an argument: pager refreshes are posted as
 * CardHomeDelayedTask runs, tab resets go through onCardTabSelected, and expandTouchArea enlarges
 * a child's hit box.
 */
package com.jallatec.mycar.card.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;

import com.jallatec.mycar.card.R;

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
        // Posted, not run at once, so the task runs on the UI thread after the current callback
        // returns.
        view.post(new CardHomeDelayedTask(view, 1));
    }

    static void onLoopMagic(CardHomeView view) {
        postLoopPagerRefresh(view);
    }

    /**
     * The mask arrow's click: the arrow takes its turn from the state it shows (selected: the
     * simple card).
     */
    public static void onMaskArrowClick(CardHomeView view, View arrow) {
        view.startMaskArrowAnimation(arrow.isSelected());
    }

    /**
     * Selects the first tab of the current page.
     */
    static void notifyCardTabState(CardHomeView view) {
        onCardTabSelected(view, view.getCurrentPagePosition(), 0);
    }

    /**
     * Shows or hides the tire-pressure suggestion card; a page without one is left as it is.
     */
    public void setTirePressureSuggestionVisibility(int visibility) {
        // findViewById returns the first view with this id in the subtree, or null when none is
        // laid out.
        View suggestion = findViewById(R.id.card_tire_pressure_suggestion);
        if (suggestion != null) {
            suggestion.setVisibility(visibility);
        }
    }

    /**
     * Widens the view's touch area by radius on every side, through a TouchDelegate on its parent.
     */
    static void expandTouchArea(View view, int radius, View parent) {
        Rect rect = new Rect();
        view.setEnabled(true);
        // The hit rect is in the parent's coordinates, so view must already be laid out as a
        // direct child of parent; bounds (10,10,50,50) with radius 8 become (2,2,58,58).
        view.getHitRect(rect);
        rect.inset(-radius, -radius);
        // A parent holds one TouchDelegate, so a later call on the same parent replaces this one.
        parent.setTouchDelegate(new TouchDelegate(rect, view));
    }
}
