/*
 * Click listener that passes a click to one of two static WidgetCardView handlers, chosen by a
 * type fixed at construction.
 */
package com.landenia.protect.widget;

import android.view.View;

// 定义点击监听器类
public final class WidgetCardClickListener implements View.OnClickListener {
    public final int clickType;
    public final WidgetCardView cardView;

    public WidgetCardClickListener(WidgetCardView widgetCardView, int type) {
        this.clickType = type;
        this.cardView = widgetCardView;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 toggles the card's expanded state; 1 and every other value go to the general
        // click dispatch.
        switch (this.clickType) {
            case 0:
                WidgetCardView.toggleCardExpanded(this.cardView, view);
                break;
            case 1:
                WidgetCardView.dispatchClick(this.cardView, view);
                break;
            default:
                WidgetCardView.dispatchClick(this.cardView, view);
                break;
        }
    }

}
