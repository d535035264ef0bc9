/*
 * Stand-in for the WM shell's bubbles (BubbleStackView; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.View;
import com.android.wm.shell.bubbles.animation.AnimatableScaleMatrix;
import java.util.List;
import java.util.function.Consumer;

public class BubbleStackView {
    /**
     * Each of these static steps has an empty body and ignores its arguments, so no animation,
     * flyout, manage menu, education view, click or layout update acts on any stack here, whereas
     * the WM shell's bubble stack view changes its bubble views in these steps.
     */
    public static void afterCollapseAnimationEnd(BubbleStackView a0) {
    }

    public static void afterExpandAnimationEnd(BubbleStackView a0) {
    }

    public static void afterSwitchAnimation(BubbleStackView a0) {
    }

    public static void animateFlyoutIn(BubbleStackView a0) {
    }

    public static void dismissStackAfterAnimation(BubbleStackView a0) {
    }

    public static void hideFlyoutAfterDelay(BubbleStackView a0) {
    }

    public static void hideManageMenu(BubbleStackView a0) {
    }

    public static void notifyExpansionChanged(BubbleStackView a0) {
    }

    public static void onBubbleAdded(BubbleStackView a0, Bubble a1) {
    }

    public static void onBubbleOrderUpdated(BubbleStackView a0, List a1) {
    }

    public static void onBubbleRemoved(BubbleStackView a0, Bubble a1) {
    }

    public static void onCollapseScaleUpdate(BubbleStackView a0, AnimatableScaleMatrix a1, ArrayMap a2) {
    }

    public static void onExpandScaleUpdate(BubbleStackView a0, AnimatableScaleMatrix a1, ArrayMap a2) {
    }

    public static void onSwitchInScaleUpdate(BubbleStackView a0, AnimatableScaleMatrix a1, ArrayMap a2) {
    }

    public static void onSwitchOutScaleUpdate(BubbleStackView a0, AnimatableScaleMatrix a1, ArrayMap a2) {
    }

    public static void onDismissClick(BubbleStackView a0, View a1) {
    }

    public static void onDontBubbleClick(BubbleStackView a0, View a1) {
    }

    public static void onManageButtonClick(BubbleStackView a0, View a1) {
    }

    public static void onManageMenuClick(BubbleStackView a0, View a1) {
    }

    public static void onScrimClick(BubbleStackView a0, View a1) {
    }

    public static void onSettingsClick(BubbleStackView a0, View a1) {
    }

    public static void releaseAnimatingOutSurface(BubbleStackView a0) {
    }

    public static void resetExpansionState(BubbleStackView a0) {
    }

    public static void showManageEducation(BubbleStackView a0) {
    }

    public static void showManageMenuAfterAnimation(BubbleStackView a0) {
    }

    public static void showStackEducation(BubbleStackView a0) {
    }

    public static void startCollapseAnimation(BubbleStackView a0) {
    }

    public static void startExpandAnimation(BubbleStackView a0) {
    }

    public static void switchExpandedBubble(BubbleStackView a0, BubbleViewProvider a1, BubbleViewProvider a2) {
    }

    public static void updateExpandedViewVisibility(BubbleStackView a0) {
    }

    public static void updateForExpansion(BubbleStackView a0, boolean a1) {
    }

    public static void updatePointerPosition(BubbleStackView a0) {
    }

    public static void updateStackPositionAfterDismiss(BubbleStackView a0) {
    }

    /** Hands back the stack's bounds; with no stack shown they are empty. */
    public static void deliverStackBounds(BubbleStackView view, Consumer consumer) {
        consumer.accept(new Rect());
    }

    public static void deliverExpandedBounds(BubbleStackView view, Consumer consumer) {
        // Always hands a new, empty Rect to the consumer instead of the expanded bubble's bounds
        // that the WM shell's stack view would report.
        consumer.accept(new Rect());
    }
}
