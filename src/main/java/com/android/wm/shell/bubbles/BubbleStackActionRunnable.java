/*
 * Defers a no-argument action on a BubbleStackView, such as an expand or collapse animation step,
 * a flyout update or an education prompt. run() switches on kind to pick one call, and every call
 * takes only the stored stack view. Kinds 1 to 17 each have their own label, kind 0 has a separate
 * path, and all other values share the default.
 */
package com.android.wm.shell.bubbles;

public final class BubbleStackActionRunnable
implements Runnable {
    public final int kind;
    public final BubbleStackView stackView;

    public BubbleStackActionRunnable(BubbleStackView bubbleStackView, int n) {
        this.kind = n;
        this.stackView = bubbleStackView;
    }

    @Override
    public final void run() {
        // The labels run from 17 downward with default listed first; the order of labels does not
        // change which one matches.
        switch (this.kind) {
            // Any kind above 17 or below 0 runs showManageEducation, because default catches every
            // value without its own label.
            default: {
                BubbleStackView.showManageEducation(this.stackView);
                return;
            }
            case 17: {
                BubbleStackView.showStackEducation(this.stackView);
                return;
            }
            case 16: {
                BubbleStackView.dismissStackAfterAnimation(this.stackView);
                return;
            }
            case 15: {
                BubbleStackView.notifyExpansionChanged(this.stackView);
                return;
            }
            case 14: {
                BubbleStackView.updateStackPositionAfterDismiss(this.stackView);
                return;
            }
            case 13: {
                BubbleStackView.startCollapseAnimation(this.stackView);
                return;
            }
            case 12: {
                BubbleStackView.startExpandAnimation(this.stackView);
                return;
            }
            case 11: {
                BubbleStackView.afterSwitchAnimation(this.stackView);
                return;
            }
            case 10: {
                BubbleStackView.updateExpandedViewVisibility(this.stackView);
                return;
            }
            case 9: {
                BubbleStackView.hideManageMenu(this.stackView);
                return;
            }
            case 8: {
                BubbleStackView.showManageMenuAfterAnimation(this.stackView);
                return;
            }
            case 7: {
                BubbleStackView.releaseAnimatingOutSurface(this.stackView);
                return;
            }
            case 6: {
                BubbleStackView.resetExpansionState(this.stackView);
                return;
            }
            case 5: {
                BubbleStackView.updatePointerPosition(this.stackView);
                return;
            }
            case 4: {
                BubbleStackView.animateFlyoutIn(this.stackView);
                return;
            }
            case 3: {
                BubbleStackView.hideFlyoutAfterDelay(this.stackView);
                return;
            }
            case 2: {
                BubbleStackView.afterCollapseAnimationEnd(this.stackView);
                return;
            }
            case 1: {
                BubbleStackView.afterExpandAnimationEnd(this.stackView);
                return;
            }
            // Case 0 has no body and leaves the switch to reach the call below; only kind 0 gets
            // there, because every other branch returns.
            case 0: 
        }
        // Unlike the other actions, this call goes through BubbleStackView$4 instead of a
        // BubbleStackView static method.
        BubbleStackView$4.runAfterLayout(this.stackView);
    }
}
