/*
 * Fragment base for a card whose height switches between a folded and an expanded size taken from
 * its CardConfig, reporting progress to registered height listeners. smoothExpandCard and
 * smoothFoldCard each ignore a call while their own animator is still running and cancel the
 * opposite animator. They then either drive the view's layout height with a ValueAnimator or, for
 * transient cards, toggle the visibility of the view's parent and let a shared LayoutTransition on
 * the grandparent animate the change. currentCardState holds an ICardState value: it moves to
 * expanding or folding when motion starts, and to expanded or folded when the animator or
 * transition finishes. Dialog, mask and editing flags and hot-word listeners are kept alongside.
 */
package com.zallezo.carditem.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

public class BaseCardFragmentV2 extends Fragment {
    /**
     * Must be set through setCardConfig before either smooth method is called, because both read
     * it without a null check.
     */
    protected CardConfig cardConfig;

    /**
     * 卡片高度变化监听
     */
    protected ArrayList<ICardHeightChangedListener> heightChangedListeners = new ArrayList<>();

    /**
     * 热词变化监听
     */
    protected ArrayList<IHotWordChangedListener> hotWordChangedListeners = new ArrayList<>();

    /**
     * Created lazily by getInterpolator and then shared by both height animators and every phase
     * of the layout transition.
     */
    private Interpolator interpolator;
    /**
     * Set true by setShowingDialog or setAllCardsMask, and cleared by closeDialog or
     * resetAllCardMask.
     */
    private boolean isShowingDialog;
    private static final String TAG = BaseCardFragmentV2.class.getSimpleName();

    /**
     * 当前卡片处于编辑栏状态
     */
    private boolean isInEditing = false;
    /**
     * 当前卡片状态
     */
    private int currentCardState = ICardState.CARD_FOLDED;
    /**
     * Built on the first transient toggle and reused afterwards, so its transition listener is
     * registered only once.
     */
    private LayoutTransition dragLayoutTransition;
    public static final int ANIMATION_DURATION = 500;
    public static final int ANIMATION_DURATION_MEDIA = 420;

    /**
     * Static, so one value is shared by every card instance; while it is false,
     * configDragLayoutTransition removes the container's transition and transient cards change at
     * once.
     */
    public static boolean dragLayoutAnimationEnded = true;
    /**
     * Kept so a repeat call can be ignored while the same animator runs, and so the opposite
     * animator can be cancelled.
     */
    private ValueAnimator expandAnimation;
    private ValueAnimator foldAnimation;

    /**
     * 注册卡片唤醒词，并通知热词变化监听
     */
    public void registerCardHotWords(Map<String, String> hotList) {
        // Each listener is notified once per call, in the order it was added.
        for (IHotWordChangedListener listener : hotWordChangedListeners) {
            listener.onHotWordsChanged();
        }
    }

    /**
     * 唤醒词触发卡片动作处理
     *
     * @param hotWord 触发的唤醒词
     */
    public void onHotWordTriggered(String hotWord) {
    }
    public void setShowingDialog(boolean showingDialog) {
        isShowingDialog = showingDialog;
    }
    public boolean isShowingDialog(){
        return isShowingDialog;
    }
    /**
     * Only clears the flag; unlike resetAllCardMask, it does not reset the mask through
     * invokeMaskAllCard.
     */
    public void closeDialog(){
        isShowingDialog = false;
    }
    public void setCardConfig(CardConfig cardConfig) {
        this.cardConfig = cardConfig;
    }

    public CardConfig getCardConfig() {
        return cardConfig;
    }

    /**
     * 展开卡片
     */
    public void smoothExpandCard() {
        // A non-animated card ignores the call completely: no report, no state change and no
        // listener callbacks.
        if (!cardConfig.animated) {
            return;
        }
        // Ignoring the repeat keeps a running expand from restarting at the folded height.
        if (expandAnimation != null && expandAnimation.isRunning()) {
            return;
        }
        if (getTag() != null) {
            SensorUtils.reportMiniCardSwitch(getTag().toString(),true);
        }

        // Cancelling also delivers the fold's onAnimationEnd, but the fold's cancelled flag stops
        // it from setting the folded state after this expand has begun.
        if (foldAnimation != null && foldAnimation.isRunning()) {
            foldAnimation.cancel();
        }

        //透明收缩卡的展开动画
        if (getCardConfig().transientCard) {
            // Transient cards return here without creating expandAnimation, so the running check
            // above never stops a repeated transient expand.
            expandTransientCard();
            return;
        }
        // Read once and captured by the listeners; if the fragment has no view, frames change
        // nothing and start and end send no callbacks.
        final View cardView = getView();
        // The animator always starts from foldedHeight, not from the current height: with folded
        // 200 and expanded 600, an expand that interrupts a fold at 400 jumps to 200 first, then
        // rises to 600.
        expandAnimation = ValueAnimator.ofInt(cardConfig.foldedHeight, cardConfig.expandedHeight);
        // This is 500 ms, or 420 ms for cards whose tag marks them as media (see
        // getAnimationDuration).
        int animationDuration = getAnimationDuration();
        Log.i(TAG, "smoothFoldCard: smoothFoldCard duration is " + animationDuration);
        expandAnimation.setDuration(animationDuration);
        expandAnimation.setInterpolator(getInterpolator());
        expandAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (cardView == null) {
                    return;
                }
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = cardView.getLayoutParams();
                // Each frame writes the height into the layout params and reassigns them, so the
                // view is laid out again at the new height.
                params.height = value;
                cardView.setLayoutParams(params);
                // 2 is ICardState.CARD_EXPANDING.
                currentCardState = 2;
                for (ICardHeightChangedListener listener : heightChangedListeners) {
                    // The arguments go expanded height, folded height, current height, then state,
                    // matching the listener's max, min, current order.
                    listener.onCardHeightChangedUpdate(cardConfig.expandedHeight, cardConfig.foldedHeight, value, currentCardState);
                }
            }
        });
        expandAnimation.addListener(new AnimatorListenerAdapter() {
            // A per-animator flag, needed because Animator.cancel also delivers onAnimationEnd.
            boolean cancelled = false;

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                super.onAnimationStart(animation);
                currentCardState = 2;
                if (cardView != null) {
                    ViewGroup.LayoutParams params = cardView.getLayoutParams();
                    for (ICardHeightChangedListener listener : heightChangedListeners) {
                        // The height is read when the animator starts; after an interrupted fold
                        // it may not equal foldedHeight.
                        listener.onCardHeightChangedStart(cardConfig.expandedHeight, cardConfig.foldedHeight, params.height, currentCardState);
                    }
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                super.onAnimationEnd(animation);
                if (cancelled) {
                    return;
                }
                // 0 is ICardState.CARD_EXPANDED, reached only when the animator ran to completion.
                currentCardState = 0;
                if (cardView != null) {
                    ViewGroup.LayoutParams params = cardView.getLayoutParams();
                    for (ICardHeightChangedListener listener : heightChangedListeners) {
                        // After the last frame the params hold expandedHeight, so that is the
                        // height reported.
                        listener.onCardHeightChangedEnd(cardConfig.expandedHeight, cardConfig.foldedHeight, params.height, currentCardState);
                    }
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }
        });
        expandAnimation.start();
    }

    /**
     * 收缩卡片
     */
    public void smoothFoldCard() {
        Log.i(TAG, "smoothFoldCard: add PathInterpolator here and transient Gone 21:55");
        if (!cardConfig.animated) {
            return;
        }
        if (foldAnimation != null && foldAnimation.isRunning()) {
            return;
        }
        if (getTag() != null) {
            SensorUtils.reportMiniCardSwitch(getTag().toString(),false);
        }
        final View cardView = getView();
        // Unlike the expand path, this transient branch returns before any running expandAnimation
        // is cancelled.
        if (getCardConfig().transientCard) {
            foldTransientCard();
            return;
        }
        if (expandAnimation != null && expandAnimation.isRunning()) {
            expandAnimation.cancel();
        }

        // Mirrors the expand: it always starts from expandedHeight, whatever the current height.
        foldAnimation = ValueAnimator.ofInt(cardConfig.expandedHeight, cardConfig.foldedHeight);
        int animationDuration = getAnimationDuration();
        Log.i(TAG, "smoothFoldCard: smoothFoldCard duration is " + animationDuration);
        foldAnimation.setDuration(animationDuration);
        foldAnimation.setInterpolator(getInterpolator());
        foldAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (cardView == null) {
                    return;
                }
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = cardView.getLayoutParams();
                params.height = value;
                cardView.setLayoutParams(params);
                // 3 is ICardState.CARD_FOLDING.
                currentCardState = 3;
                for (ICardHeightChangedListener listener : heightChangedListeners) {
                    listener.onCardHeightChangedUpdate(cardConfig.expandedHeight, cardConfig.foldedHeight, value, currentCardState);
                }
            }
        });
        foldAnimation.addListener(new AnimatorListenerAdapter() {
            // Defaults to false and is set on cancel, so the end callback does not report the
            // folded state.
            boolean cancelled;

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                super.onAnimationStart(animation);
                currentCardState = 3;
                if (cardView != null) {
                    ViewGroup.LayoutParams params = cardView.getLayoutParams();
                    for (ICardHeightChangedListener listener : heightChangedListeners) {
                        listener.onCardHeightChangedStart(cardConfig.expandedHeight, cardConfig.foldedHeight, params.height, currentCardState);
                    }
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                super.onAnimationEnd(animation);
                if (cancelled) {
                    return;
                }
                // 1 is ICardState.CARD_FOLDED.
                currentCardState = 1;
                if (cardView != null) {
                    ViewGroup.LayoutParams params = cardView.getLayoutParams();
                    for (ICardHeightChangedListener listener : heightChangedListeners) {
                        listener.onCardHeightChangedEnd(cardConfig.expandedHeight, cardConfig.foldedHeight, params.height, currentCardState);
                    }
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }
        });
        foldAnimation.start();
    }

    /**
     * Requires a non-null fragment view with a parent and a ViewGroup grandparent; otherwise the
     * casts or dereferences throw.
     */
    private void expandTransientCard() {
        final View cardView = getView();
        // The parent is the view whose visibility is toggled, and the grandparent is the container
        // that owns the layout transition.
        View curView = (View) cardView.getParent();
        ViewGroup tableLayout = (ViewGroup) curView.getParent();
        // 2 is CARD_EXPANDING; the final state is set by the transition listener, or just below
        // when there is no transition.
        setCardState(2);
        // Asks the enclosing NestedScrollView to bring the card's parent into view.
        if (tableLayout.getParent() instanceof NestedScrollView) {
            ((NestedScrollView) tableLayout.getParent()).requestChildFocus(tableLayout,
                    curView);
        }
        // Must run before the visibility change, so that the change is animated by the container's
        // transition.
        LayoutTransition layoutTransition = configDragLayoutTransition(tableLayout);
        Log.i(TAG, "expandTransientCard");
        curView.setVisibility(View.VISIBLE);
        // Null means dragLayoutAnimationEnded was false, so the parent appeared at once and the
        // card is marked expanded right away.
        if (layoutTransition == null) {
            Log.i(TAG, "layoutTransition is null,setCardState(ICardState.CARD_EXPANDED)");
            setCardState(ICardState.CARD_EXPANDED);
        }
    }

    private void foldTransientCard() {
        final View cardView = getView();
        View curView = (View) cardView.getParent();
        ViewGroup tableLayout = (ViewGroup) curView.getParent();
        // 3 is CARD_FOLDING; the transition's DISAPPEARING end, or the null branch below, later
        // sets CARD_FOLDED.
        setCardState(3);
        if (tableLayout.getParent() instanceof NestedScrollView) {
            ((NestedScrollView) tableLayout.getParent()).requestChildFocus(tableLayout,
                    curView);
        }
        LayoutTransition layoutTransition = configDragLayoutTransition(tableLayout);
        Log.i(TAG, "foldTransientCard");
        // GONE takes the parent out of layout, so the container's remaining children close the
        // gap.
        curView.setVisibility(View.GONE);
        if (layoutTransition == null) {
            Log.i(TAG, "layoutTransition is null,setCardState(ICardState.CARD_FOLDED)");
            setCardState(ICardState.CARD_FOLDED);
        }
    }

    /**
     * 获取卡片的大小窗口view
     * 默认返回当前view  需自行实现
     */
    public View getMinView() {
        return getView();
    }

    public View getMaxView() {
        return getView();
    }


    /**
     * There is no duplicate check: a listener added twice is called twice, and each remove takes
     * out one occurrence.
     */
    public void addOnCardHeightChangedListener(ICardHeightChangedListener listener) {
        heightChangedListeners.add(listener);
    }

    public void removeOnCardHeightChangedListener(ICardHeightChangedListener listener) {
        heightChangedListeners.remove(listener);
    }

    public void addOnHotwordsChangedListener(IHotWordChangedListener listener) {
        hotWordChangedListeners.add(listener);
    }

    public void removeOnHotwordsChangedListener(IHotWordChangedListener listener) {
        hotWordChangedListeners.remove(listener);
    }

    private InvokeMaskAllCard invokeMaskAllCard;

    public void setInvokeMaskAllCard(InvokeMaskAllCard cardInterface) {
        invokeMaskAllCard = cardInterface;
    }

    public InvokeMaskAllCard getInvokeMaskAllCard() {
        return invokeMaskAllCard;
    }

    /**
     * The flag is set even when no InvokeMaskAllCard has been supplied.
     */
    public void setAllCardsMask(float alpha) {
        if (invokeMaskAllCard != null) {
            invokeMaskAllCard.setMask();
        }
        isShowingDialog = true;
    }

    public void resetAllCardMask() {
        if (invokeMaskAllCard != null) {
            invokeMaskAllCard.resetMask();
        }
        isShowingDialog = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both lists stops later height or hot-word events from reaching listeners once
        // the fragment is destroyed.
        heightChangedListeners.clear();
        hotWordChangedListeners.clear();
    }

    public Interpolator getInterpolator() {
        if (interpolator == null) {
            // A factor of 3 makes motion start fast and slow sharply near the end; one instance is
            // reused.
            interpolator = new DecelerateInterpolator(3.0f);
        }
        return interpolator;
    }

    public int getAnimationDuration() {
        int animationDuration = ANIMATION_DURATION;
        // For example, "media" and "Media" give 420, and "mediaCard" gives 420 through contains,
        // but "MyMedia" gives 500 because contains is case-sensitive.
        if (getTag() != null && (getTag().toString().equalsIgnoreCase("media") || getTag().toString().contains("media"))) {
            animationDuration = ANIMATION_DURATION_MEDIA;
        }
        return animationDuration;
    }

    public int getCurrentCardState() {
        return currentCardState;
    }

    /**
     * setCardState and setCurrentCardState write the same field, with no check that the value is
     * one of the ICardState constants.
     */
    public void setCardState(int currentCardState) {
        this.currentCardState = currentCardState;
    }

    public void setCurrentCardState(int currentCardState) {
        this.currentCardState = currentCardState;
    }

    public boolean isInEditing() {
        return isInEditing;
    }

    public void setInEditing(boolean inEditing) {
        isInEditing = inEditing;
    }

    private LayoutTransition configDragLayoutTransition(ViewGroup tableLayout) {
        if (dragLayoutTransition == null) {
            dragLayoutTransition = new LayoutTransition();
            // This is always 500 ms, so transient media cards do not get the 420 ms duration.
            dragLayoutTransition.setDuration(ANIMATION_DURATION);
            dragLayoutTransition.setInterpolator(LayoutTransition.CHANGE_APPEARING, getInterpolator());
            dragLayoutTransition.setInterpolator(LayoutTransition.APPEARING, getInterpolator());
            dragLayoutTransition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, getInterpolator());
            dragLayoutTransition.setInterpolator(LayoutTransition.DISAPPEARING, getInterpolator());
            dragLayoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {

                @Override
                public void startTransition(LayoutTransition transition, ViewGroup container, View
                        view, int transitionType) {

                }

                @Override
                public void endTransition(LayoutTransition transition, ViewGroup container, View view, int
                        transitionType) {
                    // endTransition fires for any child of any container using this shared
                    // transition, so events are filtered down to this card.
                    View fragmentView = BaseCardFragmentV2.this.getView();
                    if (fragmentView == null) {
                        return;
                    }
                    // Only the card's direct parent counts, which is the view the transient
                    // methods toggle.
                    if (fragmentView.getParent() != view) {
                        return;
                    }
                    // The state changes only if the view's visibility still matches the transition
                    // type, so an appearing transition never marks a hidden card expanded.
                    if (transitionType == LayoutTransition.APPEARING && view.getVisibility() == View.VISIBLE) {
                        setCardState(ICardState.CARD_EXPANDED);
                    }
                    if (transitionType == LayoutTransition.DISAPPEARING && view.getVisibility() == View.GONE) {
                        setCardState(ICardState.CARD_FOLDED);
                    }

                }
            });
        }
        Log.w(TAG, "configDragLayoutTransition,dragLayoutAnimationEnded=" + dragLayoutAnimationEnded);
        LayoutTransition layoutTransition = null;
        //拖拽布局动画结束后才启用布局过渡
        if (dragLayoutAnimationEnded) {
            layoutTransition = dragLayoutTransition;
        }
        // The transition is set only when it differs, so repeated toggles leave the container's
        // transition as it is.
        if (tableLayout.getLayoutTransition() != layoutTransition) {
            tableLayout.setLayoutTransition(layoutTransition);
        }
        // Returns what the container now holds: the shared transition, or null while drag
        // animation is not finished.
        return tableLayout.getLayoutTransition();
    }

    /**
     * Each of these four checks compares the state field with one ICardState constant.
     */
    public boolean isExpanded() {
        return currentCardState == ICardState.CARD_EXPANDED;
    }

    public boolean isFolded() {
        return currentCardState == ICardState.CARD_FOLDED;
    }

    public boolean isExpanding() {
        return currentCardState == ICardState.CARD_EXPANDING;
    }

    public boolean isFolding() {
        return currentCardState == ICardState.CARD_FOLDING;
    }
}
