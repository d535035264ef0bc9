/*
 * A RelativeLayout that inflates the card item layout into itself and runs the card's expand
 * transition through an NzpAnimationHelper. setUpNzpHelper must be called before animateExpand,
 * which reads nzpHelper with no null check. When nzpStatus is at least 1 and the card is not
 * already expanded, animateExpand posts false to the display-notify key and sets the container
 * height at once. It then starts a 600 ms animator whose listener works from captured start values
 * and deltas. Whenever nzpStatus is at least 1, it also places the card on the dock side, fades it
 * in and moves the spring-back list down.
 */
package com.zallezo.carlauncher.nzp;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.carlauncher.manager.ShakeScreenAngleManager;

import jallatec.launcher3.R;
import jallatec.launcher3.databinding.ActivityMainBinding;
import jallatec.launcher3.databinding.NzpCardItemBinding;

public class NzpCardView extends RelativeLayout {
    public NzpCardItemBinding itemBinding;
    public NzpAnimationHelper nzpHelper;

    public NzpCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The item is inflated without a parent, so its root's XML layout attributes are dropped
        // and addView gives it this layout's default params.
        this.itemBinding = NzpCardItemBinding.inflate(LayoutInflater.from(context));
        addView(this.itemBinding.getRoot());
    }

    public final void animateExpand(ActivityMainBinding binding) {
        NzpAnimationHelper helper = this.nzpHelper;
        Log.i("NzpAnimationHelper", "animatToExpanded nzpStatus: " + helper.nzpStatus + ", cardStatus: " + helper.cardStatus);
        // cardStatus 1 is set straight away, so a repeat call while expanded skips the animation
        // instead of stacking a second animator.
        if (helper.nzpStatus >= 1 && helper.cardStatus != 1) {
            helper.cardStatus = 1;
            LiveEventBus.get("key_nzp_display_notify").post(Boolean.FALSE);
            NzpCardItemBinding cardBinding = helper.cardBinding;
            cardBinding.rootContainer.setVisibility(View.VISIBLE);
            if (cardBinding.bgIcon.getVisibility() == View.VISIBLE) {
                helper.setHaloVisibility(4);
            }
            boolean expanded = helper.isCardExpanded();
            Integer statusId = helper.currentStatusId;
            helper.updateContentBg(expanded, helper.beanMap.get(statusId));
            View cardBackground = cardBinding.appContent;
            // The cast requires appContent's background to be a GradientDrawable; any other
            // drawable throws ClassCastException.
            GradientDrawable background = (GradientDrawable) cardBackground.getBackground();
            float cornerRadius = background.getCornerRadius();
            View rootContainer = cardBinding.rootContainer;
            // Target radius in pixels minus the current radius. For example, going from 8 to 24
            // gives a delta of 16. Each start value and its delta go to ExpandUpdateListener
            // together.
            float radiusDelta = rootContainer.getResources().getDimensionPixelSize(R.dimen.card_radius) - cornerRadius;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            // The animator is kept in the helper's animators list as well as being started here.
            helper.animators.add(animator);
            int width = cardBackground.getWidth();
            // Width change to reach the expanded width. For example, 300 to 500 gives 200.
            int widthDelta = helper.getCardExpandWidth() - width;
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) cardBinding.iconParent.getLayoutParams();
            int titleLeftMargin = titleParams.leftMargin;
            int titleMarginDelta = helper.getIconExpandMargin() - titleLeftMargin;
            RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) cardBinding.appName.getLayoutParams();
            int nameLeftMargin = nameParams.leftMargin;
            // The name's target left margin is 0, so the delta is minus its current margin.
            int nameMarginDelta = -nameLeftMargin;
            RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams) cardBackground.getLayoutParams();
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) rootContainer.getLayoutParams();
            // The height jumps to expandedHeight at once rather than animating. leftSideLayout's top
            // margin gets the same value so the cards sit below the card.
            int expandedHeight = containerParams.height = helper.getCardHeight();
            rootContainer.setLayoutParams(containerParams);
            int containerLeftMargin = containerParams.leftMargin;
            // In driver dock mode (1), the container's target left margin is 0; in any other mode,
            // it is the helper's card left margin.
            int targetLeftMargin = ShakeScreenAngleManager.getInstance().dockMode != 1 ? helper.getCardLeftMargin() : 0;
            ActivityMainBinding mainBinding = helper.mainBinding;
            // This cast requires leftSideLayout to sit in a ConstraintLayout.
            ViewGroup.MarginLayoutParams cardsParams = (ConstraintLayout.LayoutParams) mainBinding.leftSideLayout.getLayoutParams();
            cardsParams.topMargin = expandedHeight;
            mainBinding.leftSideLayout.setLayoutParams(cardsParams);
            animator.setDuration(600L)
                    .addUpdateListener(new ExpandUpdateListener(helper, radiusDelta, cornerRadius, background, width,
                    widthDelta, backgroundParams, titleLeftMargin, titleMarginDelta, titleParams, nameLeftMargin,
                    nameMarginDelta, nameParams, containerLeftMargin, targetLeftMargin, containerParams));
            animator.setInterpolator(new DecelerateInterpolator(3.0F));
            animator.addListener(new ExpandAnimatorListener(helper));
            animator.start();
        }
        // This block runs whether or not the expand animation started above, so a repeat call
        // still repositions and shows the card.
        int nzpStatus = this.nzpHelper.nzpStatus;
        if (nzpStatus >= 1) {
            if (nzpStatus >= 1) {
                // Mode 1 right-aligns the card at root width minus card width; any other mode puts
                // it at x = 0.
                if (ShakeScreenAngleManager.getInstance().dockMode != 1) {
                    binding.nzpCardView.setX(0.0F);
                } else {
                    binding.nzpCardView.setX(binding.rootLayout.getWidth() - binding.nzpCardView.getWidth());
                }
            }
            binding.nzpCardView.setVisibility(View.VISIBLE);
            binding.nzpCardView.animate().alpha(1.0F).start();
            View springBackLayout = binding.springBackLayout;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) springBackLayout.getLayoutParams();
            // The list's top margin comes from the helper's companion value, not from the expanded
            // height.
            layoutParams.topMargin = NzpAnimationHelper.Companion.getListTopMargin();
            springBackLayout.setLayoutParams(layoutParams);
            this.itemBinding.rootContainer.setVisibility(View.VISIBLE);
            this.itemBinding.rootContainer.setAlpha(1.0F);
        }
    }

    public NzpCardItemBinding getBinding() {
        return this.itemBinding;
    }

    public NzpAnimationHelper getNzpHelper() {
        return this.nzpHelper;
    }

    /**
     * Each call builds a new helper and replaces the earlier one, together with any status it
     * held.
     */
    public void setUpNzpHelper(ActivityMainBinding binding) {
        this.nzpHelper = new NzpAnimationHelper(binding, this.itemBinding);
    }
}
