/*
 * Scales and slightly shifts each LoopPager card by its offset from centre, so neighbouring cards
 * shrink toward 0.9 while a centred card stays full size. The current item is compared through the
 * ViewPager2's inner RecyclerView. While CardHomeView reports a touch still in progress, the
 * current card is held at 0.95.
 */
package com.jallatec.mycar.card.transformer;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jallatec.mycar.card.util.LogUtils;
import com.jallatec.mycar.card.view.CardHomeView;
import com.jallatec.mycar.card.view.LoopPager;

public class CardPageTransformer extends BaseTransformer {

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.9f;
    private static final float KEEP_SCALE = 0.95f;

    private static final String TAG = CardPageTransformer.class.getSimpleName();
    private final CardHomeView mCardHomeView;
    private final LoopPager mLoopPager;
    private final RecyclerView mRecyclerView;

    public CardPageTransformer(CardHomeView cardHomeView, LoopPager loopPager) {
        this.mCardHomeView = cardHomeView;
        this.mLoopPager = loopPager;
        // Assumes ViewPager2 is the LoopPager's first child when this runs and that ViewPager2
        // keeps its RecyclerView as child 0; otherwise a cast throws.
        this.mRecyclerView = (RecyclerView) ((ViewPager2) loopPager.getChildAt(0)).getChildAt(0);
    }

    @Override
    public void onTransform(@NonNull View view, float position) {
        String cardId = (String) view.getTag();
        int index = mRecyclerView.getChildAdapterPosition(view);
        int currentItem = mLoopPager.getViewPager2().getCurrentItem();
        float viewHeight = view.getHeight();
        float viewWidth = view.getWidth();
        MotionEvent mCurMotionEvent = mCardHomeView.getPagerMotionEvent();
        float finalPosition;
        // Position counts pages from centre, with 0 centred and ±1 one page away; the current card
        // is held at 0.95 once it has moved off centre and the last pager event is not ACTION_UP.
        if (position != 0 && index == currentItem &&
                mCurMotionEvent != null && mCurMotionEvent.getAction() != MotionEvent.ACTION_UP) {
            LogUtils.d(TAG + "-- onTransform:" + cardId + "[" + index + "]" + "--KEEP:" + KEEP_SCALE);
            finalPosition = KEEP_SCALE;
        } else if (position < MAX_SCALE && position > 0) {// 右边的卡片
            // Scale is 0.9 + (1 − position) × 0.2, capped at 1.0: position 0.75 gives 0.95, and
            // any position up to 0.5 caps at 1.0.
            finalPosition = (MIN_SCALE + (MAX_SCALE - position) / 10 * 2.0f);
            finalPosition = Math.min(MAX_SCALE, finalPosition);
            LogUtils.d(TAG + "-- onTransform:" + cardId + "[" + index + "]" + "--(>0)scale:" + finalPosition);
        } else if (position > -MAX_SCALE && position < 0) {// 左边的卡片
            finalPosition = (MIN_SCALE + (MAX_SCALE + position) / 10 * 2.0f);
            finalPosition = Math.min(MAX_SCALE, finalPosition);
            LogUtils.d(TAG + "-- onTransform:" + cardId + "[" + index + "]" + "--(<0)scale:" + finalPosition);
        } else {
            finalPosition = MAX_SCALE;
            LogUtils.d(TAG + "-- onTransform:" + cardId + "[" + index + "]" + "--MAX:" + MAX_SCALE);
        }

        view.setScaleX(finalPosition);
        view.setScaleY(finalPosition);
        view.setPivotX(viewWidth * 0.5f);
        view.setPivotY(viewHeight * 0.5f);
        // Both branches equal −|position| × width × 0.001, so a 1000 px card at ±0.5 moves 0.5 px
        // left.
        view.setTranslationX(position < 0 ? viewWidth * position * 0.001f : -viewWidth * position * 0.001f);
    }
}
