/*
 * RecyclerView that, when a vertical drag runs past the top or bottom of its content, moves the
 * whole view by translationY under the finger and animates it back on release. onTouch sends move
 * and up/cancel events to currentState, and issueStateTransition swaps that state and calls its
 * onEnter. IdleState hands off to OverScrollingState once the list cannot scroll in the drag
 * direction, saving pointer, direction and starting translation in startAttributes. Release or a
 * changed pointer leads to BounceBackState, whose animation ends back in IdleState. The touch
 * listener is set on attach and cleared on detach.
 */
package com.zallezo.mediawidget.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zallezo.mediawidget.base.IWindowAutoCloseController;
import com.zallezo.mediawidget.utils.LogHelper;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;

public class OverScrollRecyclerView extends RecyclerView implements View.OnTouchListener, NestedScrollChildViewHelper {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built in the constructor after recyclerView is assigned, because BounceBackState's
     * constructor reads recyclerView; as a field initializer it would see null.
     */
    public BounceBackState bounceBackState;
    /**
     * Always this view, assigned first in the constructor; the states act on it through this
     * field.
     */
    public final OverScrollRecyclerView recyclerView;
    /**
     * Written by IdleState when an over-scroll starts and read by OverScrollingState and
     * BounceBackState until the next one begins.
     */
    public final OverScrollStartAttributes startAttributes = new OverScrollStartAttributes();
    public IDecoratorState currentState;
    /**
     * Damped pixels per millisecond from the latest over-scroll move, computed in
     * OverScrollingState and consumed by BounceBackState.onEnter to choose between a plain return
     * and an overshoot.
     */
    public float flingVelocity;
    public IdleState idleState = new IdleState();
    public OverScrollingState overScrollingState = new OverScrollingState();
    /**
     * Held through a SoftReference, so get() may return null; onTouch checks both the reference
     * and its value before use.
     */
    public SoftReference<IWindowAutoCloseController> autoCloseController;

    /**
     * The boolean from each handler is what onTouch returns, so true consumes the event and
     * RecyclerView's own onTouchEvent does not run for it.
     */
    public interface IDecoratorState {
        boolean handleTouchMove(MotionEvent motionEvent);

        boolean handleTouchUp();

        void onEnter();
    }

    /**
     * Per-event scratch values filled by initMotionAttributes; each state owns its own instance.
     */
    public static class MotionAttributes {
        public float deltaY;
        public boolean moveDownward;
        public float translationY;
    }

    public class IdleState implements IDecoratorState {
        public final MotionAttributes motionAttributes = new MotionAttributes();

        @Override
        public final void onEnter() {
        }

        /**
         * Starts an over-scroll only for a mainly vertical move that pushes against a content
         * edge; otherwise returns false so RecyclerView scrolls normally.
         */
        @Override
        public final boolean handleTouchMove(MotionEvent motionEvent) {
            OverScrollRecyclerView overScrollRecyclerView = OverScrollRecyclerView.this;
            OverScrollRecyclerView overScrollRecyclerView2 = overScrollRecyclerView.recyclerView;
            MotionAttributes motionAttributes = this.motionAttributes;
            if (!initMotionAttributes(overScrollRecyclerView, overScrollRecyclerView2, motionAttributes, motionEvent)) {
                return false;
            }
            OverScrollRecyclerView overScrollRecyclerView3 = overScrollRecyclerView.recyclerView;
            // Continues only if (top reached and dragging down) or (bottom reached and dragging
            // up). Example: list at its start, finger moves from y=100 to y=130, so moveDownward
            // is true and canScrollVertically(-1) is false, and the over-scroll begins.
            if (!(!overScrollRecyclerView3.canScrollVertically(-1) && motionAttributes.moveDownward) && (overScrollRecyclerView3.canScrollVertically(1) || motionAttributes.moveDownward)) {
                return false;
            }
            // The first pointer's id, starting translation and direction are fixed here for the
            // whole over-scroll.
            int pointerId = motionEvent.getPointerId(0);
            OverScrollStartAttributes overScrollStartAttributes = overScrollRecyclerView.startAttributes;
            overScrollStartAttributes.pointerId = pointerId;
            overScrollStartAttributes.startTranslationY = motionAttributes.translationY;
            overScrollStartAttributes.downward = motionAttributes.moveDownward;
            issueStateTransition(overScrollRecyclerView, overScrollRecyclerView.overScrollingState);
            // The same event is fed to the new state at once so this first move already translates
            // the view.
            overScrollRecyclerView.overScrollingState.handleTouchMove(motionEvent);
            return true;
        }

        @Override
        public final boolean handleTouchUp() {
            // Returns false so the release falls through to RecyclerView's normal handling.
            return false;
        }
    }

    public class OverScrollingState implements IDecoratorState {
        public final MotionAttributes motionAttributes = new MotionAttributes();
        public final float oppositeDirectionDamping;
        public final float sameDirectionDamping;

        @Override
        public final void onEnter() {
        }

        /**
         * Dragging further in the starting direction moves the view at half the finger's speed;
         * moving back toward the start follows the finger one to one.
         */
        public OverScrollingState() {
            this.sameDirectionDamping = 2.0f;
            this.oppositeDirectionDamping = 1.0f;
        }

        @Override
        public final boolean handleTouchMove(MotionEvent motionEvent) {
            OverScrollRecyclerView overScrollRecyclerView = OverScrollRecyclerView.this;
            OverScrollStartAttributes overScrollStartAttributes = overScrollRecyclerView.startAttributes;
            // A different first pointer than the one that started the over-scroll ends it with a
            // bounce back.
            if (overScrollStartAttributes.pointerId != motionEvent.getPointerId(0)) {
                issueStateTransition(overScrollRecyclerView, overScrollRecyclerView.bounceBackState);
                return true;
            }
            OverScrollRecyclerView overScrollRecyclerView2 = overScrollRecyclerView.recyclerView;
            MotionAttributes initMotionAttributes = this.motionAttributes;
            // An event with no history or a mainly horizontal move is consumed without moving the
            // view.
            if (!initMotionAttributes(overScrollRecyclerView, overScrollRecyclerView2, initMotionAttributes, motionEvent)) {
                return true;
            }
            float deltaY = initMotionAttributes.deltaY;
            float sameDamping = this.sameDirectionDamping;
            float oppositeDamping = this.oppositeDirectionDamping;
            // Example: over-scroll started downward; a move of dy=+30 gives dampedDelta 15, a move
            // back of dy=-30 gives -30.
            float dampedDelta = deltaY / (initMotionAttributes.moveDownward == overScrollStartAttributes.downward ? sameDamping : oppositeDamping);
            float newTranslationY = initMotionAttributes.translationY + dampedDelta;
            // Moving back past the starting translation snaps the view to it, shifts the event so
            // pointer 0's y equals startTranslationY, and returns to idle; the else-if handles the
            // mirrored upward case.
            if (overScrollStartAttributes.downward && !initMotionAttributes.moveDownward && newTranslationY <= overScrollStartAttributes.startTranslationY) {
                float startTranslationY = overScrollStartAttributes.startTranslationY;
                overScrollRecyclerView2.setTranslationY(startTranslationY);
                motionEvent.offsetLocation(0.0f, startTranslationY - motionEvent.getY(0));
                issueStateTransition(overScrollRecyclerView, overScrollRecyclerView.idleState);
                return true;
            } else if (!overScrollStartAttributes.downward && initMotionAttributes.moveDownward && newTranslationY >= overScrollStartAttributes.startTranslationY) {
                float startTranslationY = overScrollStartAttributes.startTranslationY;
                overScrollRecyclerView2.setTranslationY(startTranslationY);
                motionEvent.offsetLocation(0.0f, startTranslationY - motionEvent.getY(0));
                issueStateTransition(overScrollRecyclerView, overScrollRecyclerView.idleState);
                return true;
            } else {
                // Stops the parent from intercepting the rest of this drag while the view is being
                // translated.
                if (overScrollRecyclerView2.getParent() != null) {
                    overScrollRecyclerView2.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Time from the oldest batched sample to this event; the guard avoids dividing by
                // zero. Example: dampedDelta 15 over 10 ms gives a velocity of 1.5.
                long eventTime = motionEvent.getEventTime() - motionEvent.getHistoricalEventTime(0);
                if (eventTime > 0) {
                    overScrollRecyclerView.flingVelocity = dampedDelta / ((float) eventTime);
                }
                overScrollRecyclerView2.setTranslationY(newTranslationY);
                return true;
            }
        }

        @Override
        public final boolean handleTouchUp() {
            OverScrollRecyclerView overScrollRecyclerView = OverScrollRecyclerView.this;
            issueStateTransition(overScrollRecyclerView, overScrollRecyclerView.bounceBackState);
            // Returns false so RecyclerView also sees the release after the bounce back has
            // started.
            return false;
        }
    }

    public static class OverScrollStartAttributes {
        public boolean downward;
        public int pointerId;
        public float startTranslationY;
    }

    public static class AnimationAttributes {
        public Property<View, Float> property;
        public float startTranslationY;
        public float viewHeight;
    }

    /**
     * Animates the view back to the over-scroll's starting translation, consuming all touches
     * meanwhile, and returns to IdleState when the animation ends.
     */
    public class BounceBackState implements IDecoratorState, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        public final AnimationAttributes animationAttributes;
        public final float decelerationFactor;
        public final float elasticityFactor;
        public final DecelerateInterpolator interpolator;
        public final RecyclerView targetView;

        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        }

        public BounceBackState() {
            this.targetView = OverScrollRecyclerView.this.recyclerView;
            this.interpolator = new DecelerateInterpolator(2.0f);
            // Negative factors: deceleration turns velocity into a slowdown duration, elasticity
            // turns squared velocity into an overshoot distance.
            this.decelerationFactor = -2.0f;
            this.elasticityFactor = -4.0f;
            this.animationAttributes = new AnimationAttributes();
        }

        @Override
        public final void onEnter() {
            OverScrollRecyclerView overScrollRecyclerView = OverScrollRecyclerView.this;
            AnimationAttributes animationAttributes = this.animationAttributes;
            Property<View, Float> property = View.TRANSLATION_Y;
            animationAttributes.property = property;
            RecyclerView recyclerView = this.targetView;
            animationAttributes.startTranslationY = recyclerView.getTranslationY();
            animationAttributes.viewHeight = recyclerView.getHeight();
            float velocity = overScrollRecyclerView.flingVelocity;
            Animator animator;
            // A zero velocity, for example when no move ever had a positive time gap, goes
            // straight to the plain return.
            if (velocity != 0.0f) {
                OverScrollStartAttributes overScrollStartAttributes = overScrollRecyclerView.startAttributes;
                // Overshoot only when velocity keeps the over-scroll's direction: positive for a
                // downward start, negative for an upward one; a velocity against that direction
                // uses the plain return.
                if (!(velocity < 0.0f && overScrollStartAttributes.downward) && (!(velocity > 0.0f) || overScrollStartAttributes.downward)) {
                    // Example: velocity 1.5 gives 0.75, which the int cast below truncates to 0
                    // ms; velocity -1.5 gives -0.75, clamped here to 0.
                    float slowdownDuration = (0.0f - velocity) / this.decelerationFactor;
                    if (slowdownDuration < 0.0f) {
                        slowdownDuration = 0.0f;
                    }
                    // Overshoot is velocity squared divided by four, always added to the current
                    // translation. Example: velocity 2 and translation 60 give 60 + 1 = 61.
                    float distance = (-velocity) * velocity;
                    float elasticity = this.elasticityFactor;
                    float startTranslationY = animationAttributes.startTranslationY;
                    float overshootTranslationY = (distance / elasticity) + startTranslationY;
                    ObjectAnimator slowdownAnimator = ObjectAnimator.ofFloat(recyclerView, animationAttributes.property, overshootTranslationY);
                    slowdownAnimator.setDuration((int) slowdownDuration);
                    slowdownAnimator.setInterpolator(this.interpolator);
                    slowdownAnimator.addUpdateListener(this);
                    // The return leg's duration is based on the overshoot position, and it ends at
                    // startAttributes.startTranslationY.
                    ObjectAnimator returnAnimator = createReturnAnimator(overshootTranslationY);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animator = animatorSet;
                    animatorSet.playSequentially(slowdownAnimator, returnAnimator);
                } else {
                    animator = createReturnAnimator(animationAttributes.startTranslationY);
                }
            } else {
                animator = createReturnAnimator(animationAttributes.startTranslationY);
            }
            // The listener goes on the outer animator, a set or a single return, so onAnimationEnd
            // fires once after the whole sequence.
            animator.addListener(this);
            animator.start();
        }

        @Override
        public final boolean handleTouchMove(MotionEvent motionEvent) {
            // Every move during the bounce is consumed so the list neither scrolls nor restarts an
            // over-scroll.
            return true;
        }

        @Override
        public final boolean handleTouchUp() {
            return true;
        }

        /**
         * The argument only sets the duration: 800 ms scaled by |translationY| over the view
         * height, never below 200 ms. Example: 150 px in a 600 px view gives 200 ms, 300 px gives
         * 400 ms. A zero height makes the ratio infinite, cast to Integer.MAX_VALUE, or NaN for
         * zero translation, cast to 0 and raised to 200.
         */
        public final ObjectAnimator createReturnAnimator(float translationY) {
            AnimationAttributes animationAttributes = this.animationAttributes;
            Property<View, Float> property = animationAttributes.property;
            float startTranslationY = OverScrollRecyclerView.this.startAttributes.startTranslationY;
            RecyclerView recyclerView = this.targetView;
            float abs = (Math.abs(translationY) / animationAttributes.viewHeight) * 800.0f;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(recyclerView, property, startTranslationY);
            objectAnimator.setDuration(Math.max(200, (int) abs));
            objectAnimator.setInterpolator(this.interpolator);
            objectAnimator.addUpdateListener(this);
            return objectAnimator;
        }

        /**
         * Ending the bounce returns control to IdleState so the next edge drag can start a new
         * over-scroll.
         */
        @Override
        public final void onAnimationEnd(Animator animator) {
            OverScrollRecyclerView overScrollRecyclerView = OverScrollRecyclerView.this;
            issueStateTransition(overScrollRecyclerView, overScrollRecyclerView.idleState);
        }
    }

    /**
     * currentState is assigned before onEnter, so anything onEnter triggers already sees the new
     * state.
     */
    public static void issueStateTransition(OverScrollRecyclerView overScrollRecyclerView, IDecoratorState iDecoratorState) {
        LogHelper.printLog(2, "issueStateTransition:" + iDecoratorState, "OverScrollRecyclerView");
        overScrollRecyclerView.currentState = iDecoratorState;
        iDecoratorState.onEnter();
    }

    /**
     * Compares pointer 0's oldest batched sample in this event with its current position. Example:
     * (0,100) to (5,130) gives dy=30, dx=5, so it is vertical and downward. Returns false with no
     * history or when |dy| < |dx|; a tie counts as vertical, and dy=0 counts as upward.
     */
    public static boolean initMotionAttributes(OverScrollRecyclerView overScrollRecyclerView, OverScrollRecyclerView overScrollRecyclerView2, MotionAttributes motionAttributes, MotionEvent motionEvent) {
        if (motionEvent.getHistorySize() == 0) {
            LogHelper.printLog(2, "initMotionAttributes11", "OverScrollRecyclerView");
            return false;
        }
        float historicalY = motionEvent.getHistoricalY(0, 0);
        float historicalX = motionEvent.getHistoricalX(0, 0);
        float y = motionEvent.getY(0);
        float x = motionEvent.getX(0);
        float dy = y - historicalY;
        float dx = x - historicalX;
        if (Math.abs(dy) < Math.abs(dx)) {
            LogHelper.printLog(2, "dy:" + dy + "; dx:" + dx, "OverScrollRecyclerView");
            return false;
        }
        motionAttributes.translationY = overScrollRecyclerView2.getTranslationY();
        motionAttributes.deltaY = dy;
        motionAttributes.moveDownward = dy > 0.0f;
        return true;
    }

    public OverScrollRecyclerView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public OverScrollRecyclerView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        this.recyclerView = this;
        this.bounceBackState = new BounceBackState();
        this.currentState = this.idleState;
        // Replace RecyclerView's nested scrolling helper with one that drops nested scroll dispatch.
        Class<?> superclass = getClass().getSuperclass();
        if (superclass != null) {
            try {
                Field declaredField = superclass.getDeclaredField("mScrollingChildHelper");
                declaredField.setAccessible(true);
                declaredField.set(this, new NoNestedScrollChildHelper(this));
                LogHelper.printLog(2, "invokeChildHelper:" + declaredField.get(this), "OverScrollRecyclerView");
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Called after the swap so the flag is set on whichever helper ended up in the field.
        setNestedScrollingEnabled(true);
    }

    /**
     * Installs this view as its own touch listener, so touches go through onTouch first, and turns
     * off the platform over-scroll effect while the custom one is active.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogHelper.printLog(2, "attach!!!!!", "OverScrollRecyclerView");
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setOnTouchListener(this);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Removes the listener and sets over-scroll mode to OVER_SCROLL_ALWAYS.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogHelper.printLog(2, "detach!!!!!", "OverScrollRecyclerView");
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setOnTouchListener(null);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    /**
     * ACTION_UP (1) and ACTION_CANCEL (3) restart auto-close and finish the current state, and
     * ACTION_MOVE (2) pauses auto-close and feeds the state. getAction is not masked, so
     * ACTION_DOWN and pointer actions carrying an index go to RecyclerView.onTouchEvent directly
     * and its result is returned.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 1:
            case 3:
                if (this.autoCloseController != null) {
                    IWindowAutoCloseController controller = this.autoCloseController.get();
                    if (controller != null) {
                        controller.startAutoClose();
                    }
                }
                LogHelper.printLog(2, "onTouchUp:" + this.currentState, "OverScrollRecyclerView");
                return this.currentState.handleTouchUp();
            case 2:
                if (this.autoCloseController != null) {
                    IWindowAutoCloseController controller = this.autoCloseController.get();
                    if (controller != null) {
                        controller.cancelAutoClose();
                    }
                }
                return this.currentState.handleTouchMove(motionEvent);
            default:
                return super.onTouchEvent(motionEvent);
        }
    }

    /**
     * Stops nested scrolling for touch (type 0) and non-touch (type 1) before jumping, so no
     * nested scroll stays open across the jump.
     */
    @Override
    public final void scrollToPosition(int position) {
        stopNestedScroll(0);
        stopNestedScroll(1);
        super.scrollToPosition(position);
    }

    /**
     * A null controller yields a reference whose get() is null, which onTouch skips.
     */
    public void setAutoCloseController(IWindowAutoCloseController iWindowAutoCloseController) {
        this.autoCloseController = new SoftReference<>(iWindowAutoCloseController);
    }
}
