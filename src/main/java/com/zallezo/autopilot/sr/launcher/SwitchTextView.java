/*
 * TextSwitcher that shows one line of text and animates changes. The outgoing text slides up 100
 * pixels while fading out, and the incoming text rises from 100 pixels below while fading in, both
 * over 500 ms. setCustomText animates only when the text differs from the last one given, and
 * setTextColor keeps both children the same color.
 */
package com.zallezo.autopilot.sr.launcher;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zallezo.autopilot.srminicard.R;

public class SwitchTextView extends TextSwitcher {
    private String lastText;

    public SwitchTextView(Context context) {
        super(context);
    }

    /**
     * Only this constructor installs the view factory and the animations, and it is the one the
     * layout inflater calls; a view made with the one-argument constructor gets neither.
     */
    public SwitchTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置ViewSwitcher的工厂用于创建内部的TextView
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // Every child starts in the day text color at 32sp; setTextColor is how the color
                // changes later.
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setTextColor(context.getColor(R.color.warning_top_text_color_day));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                return textView;
            }
        });

        // 创建平移动画，从下方平移到原位置
        TranslateAnimation slideInUp = new TranslateAnimation(
                0.0f,  // fromXDelta
                0.0f,  // toXDelta
                100.0f, // fromYDelta
                0.0f);  // toYDelta

        // 创建平移动画，从原位置平移到上方
        TranslateAnimation slideOutUp = new TranslateAnimation(
                0.0f,  // fromXDelta
                0.0f,  // toXDelta
                0.0f,   // fromYDelta
                -100.0f);// toYDelta

        // 创建平移和渐显动画的组合
        AlphaAnimation alphaIn = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0.0f);
        // AnimationSet(true) makes the slide and the fade share one interpolator, and the duration
        // set on the set is pushed down to both children.
        AnimationSet inAnimationSet = new AnimationSet(true);
        inAnimationSet.addAnimation(slideInUp);
        inAnimationSet.addAnimation(alphaIn);
        inAnimationSet.setDuration(500); // 设置动画持续时间

        AnimationSet outAnimationSet = new AnimationSet(true);
        outAnimationSet.addAnimation(slideOutUp);
        outAnimationSet.addAnimation(alphaOut);
        outAnimationSet.setDuration(500); // 设置动画持续时间

        // 设置动画到TextSwitcher
        setInAnimation(inAnimationSet);
        setOutAnimation(outAnimationSet);
    }

    public void setCustomText(String text) {
        // Null or empty text is ignored and leaves lastText unchanged.
        if (TextUtils.isEmpty(text)) return;
        // Repeating the same text calls setCurrentText, which swaps no views and runs no
        // animation: "A" followed by "A" stays still, and a following "B" animates.
        if (text.equals(lastText)) {
            setCurrentText(text);
        } else {
            setText(text);
        }
        lastText = text;
    }

    /**
     * Recolors both the visible and the hidden child, so the color stays across the next text
     * change.
     */
    public void setTextColor(int color) {
        // The casts hold because the factory creates only TextView children.
        TextView currentView = (TextView) getCurrentView();
        currentView.setTextColor(color);
        TextView nextView = (TextView) getNextView();
        nextView.setTextColor(color);
    }
}
