/*
 * Applies the same offset-based scaling as CardPageTransformer to LoopPager pages, but reads the
 * in-progress touch event from NewCardHomeView. Off-centre cards scale between 0.9 and 1.0. The
 * current card holds 0.95 while a drag is under way. Every off-centre card shifts a tiny amount
 * left.
 */
package com.jallatec.mycar.card.transformer;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jallatec.mycar.card.util.LogUtils;
import com.jallatec.mycar.card.view.LoopPager;
import com.jallatec.mycar.card.view.NewCardHomeView;

public class NewCardPageTransformer extends BaseTransformer {

    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.9f;
    private static final float KEEP_SCALE = 0.95f;

    private static final String TAG = NewCardPageTransformer.class.getSimpleName();
    private final NewCardHomeView mCardHomeView;
    private final LoopPager mLoopPager;
    private final RecyclerView mRecyclerView;

    public NewCardPageTransformer(NewCardHomeView cardHomeView, LoopPager loopPager) {
        this.mCardHomeView = cardHomeView;
        this.mLoopPager = loopPager;
        // Requires ViewPager2 as the LoopPager's first child when constructed, with its
        // RecyclerView at child 0, or a cast throws.
        this.mRecyclerView = (RecyclerView) ((ViewPager2) loopPager.getChildAt(0)).getChildAt(0);
    }

    @Override
    public void onTransform(@NonNull View view, float position) {
        // The tag must be a String or null or the cast throws; it is used only in log lines.
        String cardId = (String) view.getTag();
        int index = mRecyclerView.getChildAdapterPosition(view);
        int currentItem = mLoopPager.getViewPager2().getCurrentItem();
        float viewHeight = view.getHeight();
        float viewWidth = view.getWidth();
        MotionEvent mCurMotionEvent = mCardHomeView.getPagerMotionEvent();
        float finalPosition;
        // Holds the current card at 0.95 while it is off centre and the latest pager event is
        // anything other than ACTION_UP.
        if (position != 0 && index == currentItem &&
                mCurMotionEvent != null && mCurMotionEvent.getAction() != MotionEvent.ACTION_UP) {
            LogUtils.d(TAG + "-- onTransform:" + cardId + "[" + index + "]" + "--KEEP:" + KEEP_SCALE);
            finalPosition = KEEP_SCALE;
        } else if (position < MAX_SCALE && position > 0) {// 右边的卡片
            finalPosition = (MIN_SCALE + (MAX_SCALE - position) / 10 * 2.0f);
            finalPosition = Math.min(MAX_SCALE, finalPosition);
            LogUtils.d(TAG + "-- onTransform:" + cardId + "[" + index + "]" + "--(>0)scale:" + finalPosition);
        } else if (position > -MAX_SCALE && position < 0) {// 左边的卡片
            // Mirrors the right side using 1 + position: position −0.9 gives 0.9 + 0.1 × 0.2 =
            // 0.92, while position −0.3 caps at 1.0.
            finalPosition = (MIN_SCALE + (MAX_SCALE + position) / 10 * 2.0f);
            finalPosition = Math.min(MAX_SCALE, finalPosition);
            LogUtils.d(TAG + "-- onTransform:" + cardId + "[" + index + "]" + "--(<0)scale:" + finalPosition);
        } else {
            // Reached for position 0 and for pages one page or more away, which stay at full size.
            finalPosition = MAX_SCALE;
            LogUtils.d(TAG + "-- onTransform:" + cardId + "[" + index + "]" + "--MAX:" + MAX_SCALE);
        }

        view.setScaleX(finalPosition);
        view.setScaleY(finalPosition);
        view.setPivotX(viewWidth * 0.5f);
        view.setPivotY(viewHeight * 0.5f);
        view.setTranslationX(position < 0 ? viewWidth * position * 0.001f : -viewWidth * position * 0.001f);
    }
}
