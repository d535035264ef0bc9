/*
 * Hosts the card home screen: a looping ViewPager2 of simple cards inside a view switcher, plus a
 * full-card container that stacks trip, energy and tire views vertically. showNext toggles between
 * the simple and full layouts with a cross-fade and vertical slide, cancelling the opposite
 * animation first. canIntent reports whether either animation is still running. The pager callback
 * keeps mCurrentPagePosition current, and tab changes from the adapter flow into
 * setCardSimpleTabSelectIndex. Several helpers walk the pager's attached children by adapter
 * position to reach titles, arrows and tire cards.
 */
package com.jallatec.mycar.card.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.adapter.ViewPagerAdapter;
import com.jallatec.mycar.card.databinding.LayoutNewCardHomeViewBinding;
import com.jallatec.mycar.card.listener.IDayNightView;
import com.jallatec.mycar.card.listener.OnCardChangeListener;
import com.jallatec.mycar.card.listener.OnCardTabChangeListener;
import com.jallatec.mycar.card.listener.OnPageScrolledListener;
import com.jallatec.mycar.card.listener.OnTyreErrorListener;
import com.jallatec.mycar.card.transformer.NewCardPageTransformer;
import com.jallatec.mycar.card.util.CarConfigHelper;
import com.jallatec.mycar.card.util.CardMemory;
import com.jallatec.mycar.card.util.LogUtils;
import com.jallatec.mycar.card.util.ResUtils;

import java.util.ArrayList;

/**
 * 新卡片首页View
 */
public class NewCardHomeView extends FrameLayout implements IDayNightView {
    /**
     * Start and end values for the card fades. getAlphaAnimator tells fade-out from fade-in by
     * comparing the target value with ALPHA_0.
     */
    public static final float ALPHA_0 = 0.0f;
    public static final float ALPHA_1 = 1.0f;
    private static final String TAG = "CardHomeView";
    /**
     * Shorthand layout-param sizes used when initView stacks the full cards.
     */
    private static final int LMP = LayoutParams.MATCH_PARENT;
    private static final int LWC = LayoutParams.WRAP_CONTENT;
    /**
     * Page indicator dots in pager order, filled by initView; switchToPoint indexes this list
     * directly.
     */
    private final ArrayList<ImageView> mPoints = new ArrayList<>();
    /**
     * Masked-layout titles, in the same trip, energy, tire order as mTitles.
     */
    private final int[] mMaskTitles = new int[]{R.string.mask_card_trip_title, R.string.mask_card_energy_title, R.string.mask_card_tire_title};
    /**
     * Simple-card titles in trip, energy, tire order, indexed by the real pager position obtained
     * through toRealPosition.
     */
    private final int[] mTitles = new int[]{R.string.card_trip_title, R.string.card_energy_title, R.string.card_tire_title};
    /**
     * Index of the tire card in the trip, energy, tire order used by the title arrays.
     */
    private final int trieCardPosition = 2;
    /**
     * Tire suggestion display time in milliseconds: 5 * 1000 = 5000.
     */
    private final int tireSuggestShowTime = 5 * 1000;
    /**
     * Both pressures start at Integer.MIN_VALUE until something assigns them.
     */
    int unladenTirePressure = Integer.MIN_VALUE;
    int fullRatedTirePressure = Integer.MIN_VALUE;
    private LayoutNewCardHomeViewBinding binding;
    private NewCardTireView cardTireView;
    private NewCardEnergyView cardEnergyView;
    private NewCardTripView cardTripView;
    /**
     * Slide distance shared by both card animations. The simple card moves between 0 and this
     * value, and the full card moves between its negative and 0. Each animator set reads it once
     * when first built, so setCardTranslateY must run before the first showNext, or the slides use
     * 0.
     */
    private float mCardTranslateY;
    /**
     * Built lazily on first use and then reused, so later showNext calls replay the same animator
     * objects.
     */
    private AnimatorSet expandCardAnimatorSet;
    private AnimatorSet foldCardAnimatorSet;
    private ObjectAnimator titleAlphaAnimator;
    private ObjectAnimator arrowAlphaAnimator;
    /**
     * Updated only by onPageSelected; 0 before any page has been selected.
     */
    private int mCurrentPagePosition = 0;
    private int mBeforeErrorItem = 0;
    private OnCardChangeListener mCardChangeListener;
    private OnPageScrolledListener mPageScrolledListener;
    private MotionEvent pagerMotionEvent;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isAttachedToWindow();
        }
    };

    /**
     * Adapter tab-change callbacks reach setCardSimpleTabSelectIndex with the same (pagePosition,
     * tabIndex) arguments.
     */
    private final OnCardTabChangeListener mOnCardTabChangeListener = this::setCardSimpleTabSelectIndex;

    /**
     * Passed to the pager adapter. onTyreError does nothing, and onRecover only logs
     * mBeforeErrorItem.
     */
    private final OnTyreErrorListener onTyreErrorListener = new OnTyreErrorListener() {
        @Override
        public void onTyreError() {
        }

        @Override
        public void onRecover(boolean needPageRecover) {
            LogUtils.d(TAG + "--setTyreErrorListener--onRecover--mBeforeErrorItem:" + mBeforeErrorItem);
        }
    };

    /**
     * Installed as the loop pager's outer page callback. Only onPageSelected changes state; the
     * other two callbacks only log.
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            LogUtils.d(TAG + " -- onPageScrollStateChanged--state=" + state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            LogUtils.d(TAG + " -- onPageScrolled--position=" + position + "--positionOffset=" + positionOffset + "--positionOffsetPixels=" + positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Stored as reported, with no toRealPosition conversion, so getCurrentPagePosition
            // returns this raw value.
            mCurrentPagePosition = position;

        }
    };
    private final CardMemory mCardMemory = new CardMemory();
    private boolean hasTireError = false;
    private boolean inTireErrorPinned = false;

    /**
     * Both constructors run initView, so binding and the three full-card views exist before any
     * other method is called.
     */
    public NewCardHomeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NewCardHomeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void dayNightApply() {
        getContext();
    }

    /**
     * Fills one simple-card title view: the pager position is mapped through toRealPosition to
     * pick the mTitles entry. The title colour, expand arrow and tire hint are then reloaded from
     * the given context's resources.
     */
    private void dayNightApplyForTitle(Context context, int position, View view) {
        TextView tvTitle = view.findViewById(R.id.tv_card_name);
        tvTitle.setText(mTitles[binding.loopPager.toRealPosition(position)]);
        ImageView ivAction = view.findViewById(R.id.iv_card_action);
        tvTitle.setTextColor(ResUtils.getColor(context, R.color.card_title_text_color));
        ivAction.setImageDrawable(ResUtils.getDrawable(context, R.drawable.card_mini_title_arrow_expand));
        ImageView ivHint = view.findViewById(R.id.iv_card_hint);
        ivHint.setImageDrawable(ResUtils.getDrawable(context, R.drawable.ic_tire_pressure_tips));
    }

    /**
     * Fades the simple card from 1 to 0 and the full card from 0 to 1. At the same time it slides
     * the simple card from 0 down to mCardTranslateY and the full card from -mCardTranslateY up to
     * 0.
     */
    private void startExpandCardAnimator() {
        if (expandCardAnimatorSet == null) {
            expandCardAnimatorSet = new AnimatorSet();
            ValueAnimator alphaSimpleAnimator = getAlphaAnimator(binding.clSimpleCardContainer, ALPHA_1, ALPHA_0);
            ValueAnimator alphaFullAnimator = getAlphaAnimator(binding.llFullCardContainer, ALPHA_0, ALPHA_1);
            ValueAnimator translateSimpleAnimator = getTranslateAnimator(binding.clSimpleCardContainer, 0, mCardTranslateY);
            ValueAnimator translateFullAnimator = getTranslateAnimator(binding.llFullCardContainer, -mCardTranslateY, 0);
            expandCardAnimatorSet.playTogether(alphaSimpleAnimator, alphaFullAnimator,
                    translateSimpleAnimator, translateFullAnimator);
            expandCardAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                    LogUtils.d(TAG + "--expandCardAnimatorSet--onAnimationStart");
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    LogUtils.d(TAG + "--expandCardAnimatorSet--onAnimationEnd");
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                    LogUtils.d(TAG + "--expandCardAnimatorSet--onAnimationCancel");
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
        }

        // Both sets drive the same alpha and translationY properties, so the fold set is cancelled
        // first. Expand then restarts from its fixed start values, so a fold cut short jumps
        // instead of reversing from where it stopped.
        if (foldCardAnimatorSet != null && foldCardAnimatorSet.isRunning()) {
            foldCardAnimatorSet.cancel();
        }

        expandCardAnimatorSet.start();
    }

    /**
     * Mirror of the expand set: the simple card fades in and slides back to 0, while the full card
     * fades out and slides up to -mCardTranslateY.
     */
    private void startFoldCardAnimator() {
        if (foldCardAnimatorSet == null) {
            foldCardAnimatorSet = new AnimatorSet();
            ValueAnimator alphaSimpleAnimator = getAlphaAnimator(binding.clSimpleCardContainer, ALPHA_0, ALPHA_1);
            ValueAnimator alphaFullAnimator = getAlphaAnimator(binding.llFullCardContainer, ALPHA_1, ALPHA_0);
            ValueAnimator translateSimpleAnimator = getTranslateAnimator(binding.clSimpleCardContainer, mCardTranslateY, 0);
            ValueAnimator translateFullAnimator = getTranslateAnimator(binding.llFullCardContainer, 0, -mCardTranslateY);
            foldCardAnimatorSet.playTogether(alphaSimpleAnimator, alphaFullAnimator,
                    translateSimpleAnimator, translateFullAnimator);
            foldCardAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                    LogUtils.d(TAG + "--foldCardAnimatorSet--onAnimationStart");

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    LogUtils.d(TAG + "--foldCardAnimatorSet--onAnimationEnd");
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                    LogUtils.d(TAG + "--foldCardAnimatorSet--onAnimationCancel");
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
        }

        // Same reason as in expand: stop the opposite set so the two do not fight over the shared
        // properties.
        if (expandCardAnimatorSet != null && expandCardAnimatorSet.isRunning()) {
            expandCardAnimatorSet.cancel();
        }

        foldCardAnimatorSet.start();

    }

    /**
     * Posts to the parent so the target's hit rect is read after layout. TouchDelegateTask type 1
     * routes to applyCardTouchDelegate. Nothing happens when the view has no View parent, for
     * example before it is added to one.
     */
    public static void cardActionTouchDelegate(View view, int radius) {
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            parent.post(new TouchDelegateTask(view, parent, radius, 1));
        }
    }

    // Extends the touch area of the view to the left by the given amount
    static void applyCardTouchDelegate(View view, int radius, View parent) {
        // getHitRect gives the view's bounds in parent coordinates. For example, a left edge of
        // 100 with radius 20 becomes 80. setTouchDelegate replaces any delegate the parent already
        // had, so only one child per parent keeps an enlarged area.
        Rect rect = new Rect();
        // Enabled so that events routed through the delegate are handled as clicks on the view.
        view.setEnabled(true);
        view.getHitRect(rect);
        rect.left -= radius;
        parent.setTouchDelegate(new TouchDelegate(rect, view));
    }

    /**
     * A fade to 0 takes 150 ms with no delay. Any other fade takes 450 ms after a 50 ms delay. The
     * outgoing card's fade therefore overlaps the incoming one from 50 to 150 ms, and the fade-in
     * ends at 500 ms, together with the 500 ms slide.
     */
    private ValueAnimator getAlphaAnimator(View targetView, float from, float to) {
        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", from, to);
        if (compareByThreshold(to, 0f)) {
            alphaAnimator.setDuration(150);
        } else {
            alphaAnimator.setDuration(450);
            alphaAnimator.setStartDelay(50);
        }
        alphaAnimator.setInterpolator(new LinearInterpolator());
        return alphaAnimator;
    }

    /**
     * 500 ms slide with a decelerate factor of 3, so most of the distance is covered early and the
     * end eases in slowly.
     */
    private ValueAnimator getTranslateAnimator(View targetView, float from, float to) {
        ValueAnimator translateAnimator = ObjectAnimator.ofFloat(targetView, "translationY", from, to);
        translateAnimator.setDuration(500);
        translateAnimator.setInterpolator(new DecelerateInterpolator(3));
        return translateAnimator;
    }

    public void setCardTranslateY(float mCardTranslateY) {
        this.mCardTranslateY = mCardTranslateY;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, making this FrameLayout the
        // parent of the layout root.
        binding = LayoutNewCardHomeViewBinding.inflate(layoutInflater, this, false);
        this.addView(binding.getRoot());
        // Dot order must match page order, because switchToPoint compares list indexes with page
        // positions.
        mPoints.add(binding.ivPointOne);
        mPoints.add(binding.ivPointTwo);
        mPoints.add(binding.ivPointThree);

        // Configures the loop pager through chained setters: scroll duration, the outer callback
        // that tracks mCurrentPagePosition, the page transformer, and an adapter that receives the
        // tyre-error and tab-change listeners.
        binding.loopPager
                .setPagerScrollDuration(0x320)
                .setOuterPageChangeListener(mPageChangeCallback)
                .addPageTransformer(new NewCardPageTransformer(this, binding.loopPager))
                .setAdapter(new ViewPagerAdapter(onTyreErrorListener, mOnCardTabChangeListener, true)); //设置ViewPager的子View

        binding.loopPager.setOnLoopMagicListener(this::onLoopMagic);
        // One params object is shared by all three cards: full width, height wrapping content,
        // stacked in trip, energy, tire order to match mTitles.
        LinearLayout.LayoutParams layoutPagerParams = new LinearLayout.LayoutParams(LMP, LWC);
        cardEnergyView = new NewCardEnergyView(context);
        cardTripView = new NewCardTripView(context);
        cardTireView = new NewCardTireView(context);
        binding.llFullCardContainer.addView(cardTripView, layoutPagerParams);
        binding.llFullCardContainer.addView(cardEnergyView, layoutPagerParams);
        binding.llFullCardContainer.addView(cardTireView, layoutPagerParams);

        getResources().getDimensionPixelOffset(R.dimen.card_title_action_w);
        getResources().getDimensionPixelOffset(R.dimen.card_mask_title_action_w);
        binding.loopPager.post(() -> {
        });
    }

    /**
     * Static bridge that lets code outside the instance forward a tab change to the private
     * setCardSimpleTabSelectIndex.
     */
    static void onCardTabSelected(NewCardHomeView view, int pagePosition, int tabIndex) {
        view.setCardSimpleTabSelectIndex(pagePosition, tabIndex);
    }

    /**
     * Static bridge into onLoopMagic, which defers its work by posting instead of running it
     * immediately.
     */
    static void postLoopPagerRefresh(NewCardHomeView view) {
        view.onLoopMagic();
    }

    /**
     * Posting to the pager's queue runs the logging step on a later pass of the main thread's
     * message queue, not inside the loop callback.
     */
    private void onLoopMagic() {
        binding.loopPager.post(NewCardHomeView::logLoopMagicListener);
    }

    /**
     * The posted step of onLoopMagic; HomeStartupTask kind 0 runs it too.
     */
    static void logLoopMagicListener() {
        LogUtils.d(TAG + "--setOnLoopMagicListener");
    }

    /**
     * HomeStartupTask kind 1: a posted step that does nothing.
     */
    static void emptyAction() {
    }

    public void startMaskCardTitleAnimation(boolean isSimple) {
    }

    public void startMaskCardArrowAnimation(boolean isSimple) {
    }

    /**
     * Rotates about the view's own centre (0.5, 0.5 relative). With isSimple true it turns from 0
     * to -179 degrees, otherwise back from -179 to 0, over 150 ms, and setFillAfter keeps the end
     * angle.
     */
    public void startMaskArrowAnimation(boolean isSimple) {
        Animation animation = new RotateAnimation(isSimple ? 0f : -179f, isSimple ? -179f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(150);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
    }

    private void setMaskHintVisibility(int visibility) {
    }

    private void setMaskLayoutAndArrowVisible(int visibility) {
    }

    private void setFullCardHintVisibility(boolean isShow) {
    }

    /**
     * True when any one of the four car configuration checks passes.
     */
    private boolean isSupportPressureSuggestion() {
        return CarConfigHelper.getInstance().isEf1eAll() || CarConfigHelper.getInstance().isA2Fr() || CarConfigHelper.getInstance().isA2Base() || CarConfigHelper.getInstance().isCm2e();
    }

    /**
     * Marks the dot at position as selected and every other dot as normal. A position outside 0 to
     * 2 leaves all three dots normal.
     */
    private void switchToPoint(int position) {
        for (int i = 0; i < mPoints.size(); i++) {
            if (i == position) {
                mPoints.get(i).setImageDrawable(ResUtils.getDrawable(getContext(), R.drawable.shape_point_select));
            } else {
                mPoints.get(i).setImageDrawable(ResUtils.getDrawable(getContext(), R.drawable.shape_point_normal));
            }
        }

    }

    /**
     * Treats floats as equal when they differ by less than 1e-6. For example, 0f against 0f gives
     * true, while 1f against 0f gives false.
     */
    private boolean compareByThreshold(float valueForCompare, float threshold) {
        return Math.abs(valueForCompare - threshold) < 1E-6f;
    }

    /**
     * 动画期间不允许拦截
     */
    public boolean canIntent() {
        // A set that has never been built counts as not running, so this returns true before the
        // first showNext.
        boolean isExpandAnimatorRunning = expandCardAnimatorSet != null && expandCardAnimatorSet.isRunning();
        boolean isFoldAnimatorRunning = foldCardAnimatorSet != null && foldCardAnimatorSet.isRunning();
        return !isExpandAnimatorRunning && !isFoldAnimatorRunning;
    }

    public void resetTyreErrorState(boolean needPageRecover) {
        LogUtils.d(TAG + "--resetTyreErrorState--needPageRecover=" + needPageRecover);
    }

    /**
     * With no listener set, the call only logs.
     */
    public void onCardChange() {
        LogUtils.d(TAG + "--onCardChange");
        if (mCardChangeListener != null) {
            mCardChangeListener.onCardChange();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnCardChangeListener(OnCardChangeListener mCardChangeListener) {
        this.mCardChangeListener = mCardChangeListener;
    }

    public void setOnPageScrolledListener(OnPageScrolledListener mPageScrolledListener) {
        this.mPageScrolledListener = mPageScrolledListener;
    }

    public MotionEvent getPagerMotionEvent() {
        return pagerMotionEvent;
    }

    @SuppressLint("StringFormatMatches")
    private void setTirePressureSuggestion(Context context, boolean pageStayed) {

    }

    /**
     * Jumps straight to the page without smooth scrolling; onPageSelected then updates
     * mCurrentPagePosition.
     */
    public void setViewPagerCurrentItem(int position) {
        binding.loopPager.setCurrentItem(position, false);
    }

    public int getCurrentPagePosition() {
        return mCurrentPagePosition;
    }

    /**
     * Only children the layout manager currently has attached are found. Positions without a view
     * return null and are skipped, so the list can hold fewer tire cards than the adapter count.
     */
    public ArrayList<CardTireView> getTrieCardForTest() {
        ArrayList<CardTireView> cardTireViews = new ArrayList<>();
        int cardItemCount = binding.loopPager.getAdapterWrapper().getItemCount();
        for (int i = 0; i < cardItemCount; i++) {
            View view = getViewPagerChild(i);
            if (view != null && view.getId() == R.id.root_item_tyre_card) {
                CardTireView tireCardView = view.findViewById(R.id.card_tyre_view);
                cardTireViews.add(tireCardView);
            }
        }
        return cardTireViews;
    }

    /**
     * Finds the pager's attached child at an adapter position inside its RecyclerView. Returns
     * null when there is no layout manager or no view for that position.
     */
    public View getViewPagerChild(int index) {
        RecyclerView recyclerView = binding.loopPager.getRecyclerView();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager != null ? layoutManager.findViewByPosition(index) : null;
    }

    public boolean getInTireErrorPinned() {
        return inTireErrorPinned;
    }

    public void setInTireErrorPinned(boolean inTireErrorPinned) {
        this.inTireErrorPinned = inTireErrorPinned;
    }

    public boolean getHasTireError() {
        return hasTireError;
    }

    public void setHasTireError(boolean hasTireError) {
        this.hasTireError = hasTireError;
    }

    public int getFullCardVisible() {
        return binding.llFullCardContainer.getVisibility();
    }

    /**
     * Sets visibility directly with no animation, so any alpha or translation left by a previous
     * animation stays as it was.
     */
    public void setFullCardVisible(int visibility) {
        binding.llFullCardContainer.setVisibility(visibility);
    }

    public void setFullCardTitleVisibility(int visibility) {
        binding.viewSwitcher.setFullCardTitleVisibility(visibility);
    }

    /**
     * Each attached pager child must contain a layout_title with an iv_card_action inside it,
     * because both lookups are dereferenced without null checks.
     */
    public void setSimpleCardActionArrowVisible(int visibility) {
        int cardItemCount = binding.loopPager.getAdapterWrapper().getItemCount();
        for (int i = 0; i < cardItemCount; i++) {
            View view = getViewPagerChild(i);
            if (view != null) {
                View titleLayout = view.findViewById(R.id.layout_title);
                View actionIcon = titleLayout.findViewById(R.id.iv_card_action);
                actionIcon.setVisibility(visibility);
            }
        }
    }

    public void setSimpleCardTitleVisibility(int visibility) {
        binding.viewSwitcher.setSimpleCardTitleVisibility(visibility);
    }

    public int getSimpleCardVisible() {
        return binding.clSimpleCardContainer.getVisibility();
    }

    public void setSimpleCardVisible(int visibility) {
        binding.clSimpleCardContainer.setVisibility(visibility);
    }

    /**
     * The direction comes from the switcher's current child: the simple container means expand,
     * and anything else means fold. resetTyreErrorState(true) runs on every toggle.
     */
    public void showNext() {
        LogUtils.d(TAG + "--showNext");
        if (binding.viewSwitcher.getCurrentView() == binding.clSimpleCardContainer) {
            LogUtils.d(TAG + "--设置小卡切大卡动画");
            startExpandCardAnimator();
            setFullCardHintVisibility(false);
        } else {
            LogUtils.d(TAG + "--设置大卡切小卡动画");
            startFoldCardAnimator();
            setFullCardHintVisibility(true);
        }
        resetTyreErrorState(true);
        // The switcher advances to its next child after both animations have been started.
        binding.viewSwitcher.showNext();
    }

    /**
     * Page 0 is logged as the trip tab and any other page as the energy tab.
     */
    private void setCardSimpleTabSelectIndex(int pagePosition, int tabIndex) {
        setSimpleCardTabSelect(pagePosition, tabIndex);
        if (pagePosition == 0) {
            LogUtils.d(TAG + "setTripTabSelectIndex:" + tabIndex);
        } else {
            LogUtils.d(TAG + "setEnergyTabSelectIndex:" + tabIndex);
        }
    }

    private void setSimpleCardTabSelect(int position, int selectIndex) {
        int cardItemCount = binding.loopPager.getAdapterWrapper().getItemCount();
        for (int i = 0; i < cardItemCount; i++) {
            getViewPagerChild(i);
        }
    }


}
