/*
 * Hosts the child-protection widget card inside the card framework of its base class. onCreateView
 * inflates the layout, keeps the WidgetCardView and registers a listener for its expanded flag,
 * and onViewCreated sets the card's height limits for the detected vehicle. Expand and fold
 * requests end in smoothExpandCard or smoothFoldCard, whether they come from the base class or
 * from the view's toggle, and these keep the view's own state in step with the card. The cardView
 * field is null until onCreateView runs, and the state queries report false until then.
 */
package com.landenia.protect.widget;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallezo.carditem.base.BaseCardFragmentV2;
import com.zallezo.carditem.base.CardConfig;

/**
 * 儿童保护功能的入口Widget类
 */
public class ChildProtectWidgetCardFragment extends BaseCardFragmentV2 {

    private static final String CHILD_PROTECT_WIDGET_CARD_NAME = "child_protect_card";
    private WidgetCardView cardView;

    /**
     * Maps a checked change of the view's toggle to the card animation: checked expands the card
     * and unchecked folds it.
     */
    private final void onExpandedChanged(CompoundButton buttonView, boolean isChecked) {
        LogHelper.d("cardViewFragment onExpandedChangeListener expanded = " + isChecked);
        if (isChecked) {
            smoothExpandCard();
        } else {
            smoothFoldCard();
        }
    }

    public static ChildProtectWidgetCardFragment newInstance() {
        return new ChildProtectWidgetCardFragment();
    }

    /**
     * Static entry point that lets other code reach the private handler for a given fragment
     * instance.
     */
    public static void dispatchExpandedChange(ChildProtectWidgetCardFragment fragment, CompoundButton widgetCard, boolean expanded) {
        fragment.onExpandedChanged(widgetCard, expanded);
    }

    @Override
    public boolean isExpanded() {
        WidgetCardView widgetCardView = this.cardView;
        if (widgetCardView != null) {
            return widgetCardView.isExpanded();
        }
        return false;
    }

    /**
     * This is not simply the negation of isExpanded: when there is no view yet, both queries
     * return false.
     */
    @Override
    public boolean isFolded() {
        WidgetCardView widgetCardView = this.cardView;
        if (widgetCardView != null) {
            return !widgetCardView.isExpanded();
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogHelper.d("WidgetCardFragment----onConfigurationChanged");
        WidgetCardView widgetCardView = this.cardView;
        if (widgetCardView != null) {
            widgetCardView.dayNightSwitch();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View cardFragmentView = inflater.inflate(R.layout.child_protect_widget_card_fragment, container, false);
        WidgetCardView widgetCardView = (WidgetCardView) cardFragmentView.findViewById(R.id.widget_card);
        this.cardView = widgetCardView;
        LogHelper.d("cardViewFragment onCreateView cardView = " + this.cardView);
        if (widgetCardView != null) {
            widgetCardView.setExpandedChangeListener(new CheckedChangeDispatcher(this, 0));
        }
        return cardFragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CardConfig cardConfig;
        // The height limit is picked in order: the default maximum, then a replacement for a CX1E
        // unit, then a replacement for an EF1E-M-R front unit. For example, a device reporting
        // EF1E-M-R with front DHU type 0 gets widget_height_max_ef1e_mr. Both checks read the same
        // vehicle code, so at most one override applies.
        int maxHeight = requireContext().getResources().getDimensionPixelSize(R.dimen.widget_height_max);
        int maxHeightFinal;
        if (VehicleTypeUtils.getInstance().isCx1e(requireContext())) {
            maxHeightFinal = requireContext().getResources().getDimensionPixelSize(R.dimen.widget_height_max_cx1e);
        } else {
            maxHeightFinal = maxHeight;
        }
        if (VehicleTypeUtils.getInstance().isEf1eMrFront(requireContext())) {
            maxHeightFinal = requireContext().getResources().getDimensionPixelSize(R.dimen.widget_height_max_ef1e_mr);
        }
        int minHeight = requireContext().getResources().getDimensionPixelSize(R.dimen.widget_height_min);
        cardConfig = new CardConfig(maxHeightFinal, minHeight, false, true);
        setCardConfig(cardConfig);
    }

    @Override
    public void smoothExpandCard() {
        super.smoothExpandCard();
        LogHelper.d("cardViewFragment ----smoothExpandCard---isFolded=" + isFolded());
        // nextStatus is called only when the view still reports folded, so a view that is already
        // expanded is not toggled a second time.
        if (isFolded()) {
            this.cardView.nextStatus();
        }
    }

    @Override
    public void smoothFoldCard() {
        super.smoothFoldCard();
        LogHelper.d("cardViewFragment ----smoothFoldCard---isFolded=" + isFolded());
        if (!isFolded()) {
            this.cardView.nextStatus();
        }
    }
}
