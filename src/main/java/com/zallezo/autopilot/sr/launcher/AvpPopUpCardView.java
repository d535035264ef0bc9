/*
 * Shows and hides a pop-up card according to an integer type passed to onAvpPopUp. Types 1, 7 and
 * 11 make the card visible and set the showing flag. Type 1 shows the study-button container,
 * while 7 and 11 show the route-save container. Types 1 and 7 also post a PopUpRunnable to a
 * main-looper handler that hides the card after 20 or 8 seconds, while 11 posts no timer. Type 0
 * hides the card, clears the flag and cancels any pending hide. switchTheme recolors the card and
 * study button for day or night.
 */
package com.zallezo.autopilot.sr.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zallezo.autopilot.srminicard.R;
import com.zallezo.autopilot.srminicard.databinding.ViewAvpPopUpCardBinding;

public class AvpPopUpCardView extends LinearLayout {

    private static final String TAG = "Avp_Pop_Up_Card_NZP";
    private ViewAvpPopUpCardBinding mBinding;
    private final Context mContext;
    private boolean mIsDayTheme = true;
    /**
     * Set only by onAvpPopUp: types 1, 7 and 11 set it, and only type 0 clears it. The timed hides
     * and the study button click change visibility alone, so the flag can stay true while the card
     * is gone.
     */
    private boolean avpPopupShowing = false;

    /**
     * Bound to the main looper, so the delayed hides run on the UI thread, which is where
     * setVisibility is called.
     */
    private final Handler mHandler = new InnerHandler(Looper.getMainLooper());

    public static class InnerHandler extends Handler {

        public InnerHandler(@NonNull Looper looper) {
            super(looper);
        }
    }

    /**
     * Built once and reused; each holds this view, with type 0 running hideAfterPopUp1 and type 1
     * running hideAfterPopUp7.
     */
    private final Runnable popUpRunnable1 = new PopUpRunnable(AvpPopUpCardView.this, 0);
    private final Runnable popUpRunnable7 = new PopUpRunnable(AvpPopUpCardView.this, 1);

    public AvpPopUpCardView(@NonNull Context context) {
        this(context, null);
    }

    public AvpPopUpCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvpPopUpCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
    }

    // 供 PopUpRunnable 调用
    public static void forwardHideAfterPopUp1(AvpPopUpCardView view) {
        view.hideAfterPopUp1();
    }

    public static void forwardHideAfterPopUp7(AvpPopUpCardView view) {
        view.hideAfterPopUp7();
    }

    private void initView(Context context, AttributeSet attributeSet) {
        Log.d(TAG, "initView");
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        ViewAvpPopUpCardBinding binding = ViewAvpPopUpCardBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding = binding;
        binding.avpStudyButton.setOnClickListener(v -> onAvpButtonClick(v));
        // The save button only logs; it does not hide the card or change any state.
        binding.cardMapSaveBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "cardLccBtn clicked, 生成地图...");
            }
        });
    }

    // 前台建图按钮点击
    /**
     * The study button's click, for the shared click dispatcher.
     */
    public static void handleAvpButtonClick(AvpPopUpCardView card, View view) {
        card.onAvpButtonClick(view);
    }

    private void onAvpButtonClick(View view) {
        Log.d(TAG, "cardAvpBtn clicked, 进入前台建图...");
        // Hides the card without clearing avpPopupShowing or cancelling a queued timed hide.
        setVisibility(View.GONE);
    }

    private void hideAfterPopUp1() {
        Log.d(TAG, "popUpRunnable1 run >>>>>>");
        setVisibility(View.GONE);
    }

    private void hideAfterPopUp7() {
        Log.d(TAG, "popUpRunnable7 run >>>>>>");
        setVisibility(View.GONE);
    }

    public boolean isAvpPopupShowing() {
        Log.d(TAG, "avpPopupShowing: " + avpPopupShowing);
        return avpPopupShowing;
    }

    public void onAvpPopUp(int avpPopupType) {

        Log.d(TAG, "onAvpPopUp, avpPopupType: " + avpPopupType + ", avpPopupShowing: " + avpPopupShowing);
        switch (avpPopupType) {
            case 0:
                setVisibility(View.GONE);
                avpPopupShowing = false;
                // Removes every pending callback on this handler, including whichever timed hide
                // is queued.
                mHandler.removeCallbacksAndMessages(null);
                break;

            case 1:
                setVisibility(View.VISIBLE);
                avpPopupShowing = true;
                // Clearing before posting restarts the timer: a second type 1 call made 15 seconds
                // after the first hides the card 20 seconds after the second call, not 5.
                mHandler.removeCallbacksAndMessages(null);
                updateButtonContainer(false);
                mHandler.postDelayed(popUpRunnable1, 20000);
                break;

            case 7:
                setVisibility(View.VISIBLE);
                avpPopupShowing = true;
                mHandler.removeCallbacksAndMessages(null);
                updateButtonContainer(true);
                Log.d(TAG, "onAvpPopUp, avpPopupType 7: " + avpPopupType);
                mHandler.postDelayed(popUpRunnable7, 8000);
                break;

            // Like type 7 but with no timer; any pending hide is still cancelled, so the card
            // stays visible until something else hides it, such as a type 0 call.
            case 11:
                setVisibility(View.VISIBLE);
                avpPopupShowing = true;
                mHandler.removeCallbacksAndMessages(null);
                updateButtonContainer(true);
                Log.d(TAG, "onAvpPopUp, avpPopupType 11: " + avpPopupType);
                break;

            // Any other type leaves the card, the flag and any pending timer as they are.
            default:
                break;
        }
    }

    public void switchTheme(boolean isDayTheme) {
        mIsDayTheme = isDayTheme;
        mBinding.cardLayout.setBackgroundResource(isDayTheme ? R.drawable.bg_avp_route_card_day: R.drawable.bg_avp_route_card_night);
        mBinding.avpStudyButton.setBackgroundResource(mIsDayTheme ? R.drawable.bg_avp_study_day : R.drawable.bg_avp_study_night);
        mBinding.avpStudyButton.setTextColor(ContextCompat.getColor(getContext(), mIsDayTheme ? R.color.colorFFWhite : R.color.colorCFE3F2));
        mBinding.avpStudyButtonText.setTextColor(ContextCompat.getColor(getContext(), mIsDayTheme ? R.color.color383A3D : R.color.color84888B));
    }

    /**
     * The two containers are exclusive: true shows only the route-save container, and false shows
     * only the study-button container.
     */
    public void updateButtonContainer(boolean isLccMode) {
        if (isLccMode) {
            mBinding.avpStudyButtonContainer.setVisibility(View.GONE);
            mBinding.avpRouteSaveContainer.setVisibility(View.VISIBLE);
        } else {
            mBinding.avpStudyButtonContainer.setVisibility(View.VISIBLE);
            mBinding.avpRouteSaveContainer.setVisibility(View.GONE);
        }
    }

}
