/*
 * Serves as the click listener for several controls of a BubbleStackView and uses kind to route
 * the clicked View, with the stack view, to one of six static handlers.
 */
package com.android.wm.shell.bubbles;

import android.view.View;

public final class BubbleStackClickListener
implements View.OnClickListener {
    public final int kind;
    public final BubbleStackView stackView;

    public BubbleStackClickListener(BubbleStackView bubbleStackView, int n) {
        this.kind = n;
        this.stackView = bubbleStackView;
    }

    @Override
    public final void onClick(View view) {
        int n = this.kind;
        BubbleStackView bubbleStackView = this.stackView;
        // Kinds map as follows: 0 to the manage menu, 1 to don't-bubble, 2 to settings, 3 to
        // dismiss and 4 to the scrim. Any other value, such as 5 or a negative number, reaches the
        // manage-button handler.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            BubbleStackView.onManageButtonClick(bubbleStackView, view);
                            return;
                        }
                        BubbleStackView.onScrimClick(bubbleStackView, view);
                        return;
                    }
                    BubbleStackView.onDismissClick(bubbleStackView, view);
                    return;
                }
                BubbleStackView.onSettingsClick(bubbleStackView, view);
                return;
            }
            BubbleStackView.onDontBubbleClick(bubbleStackView, view);
            return;
        }
        BubbleStackView.onManageMenuClick(bubbleStackView, view);
    }
}
