/*
 * Radio card that shows a frequency with its unit, a ruler image, a collect button and previous,
 * play/pause and next buttons bound from their own layout ids. Collect clicks use the same two
 * debounce checks as the overseas radio card, including the shared static CommonUtils.timestamp,
 * then start the loading animation and call the ICollectController. Every updateMedia stops that
 * animation before setting the collect icon, and onConfigurationChanged re-resolves the themed
 * icons, colors and ruler.
 */
package com.zallezo.mediawidget.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.ICollectController;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.data.track.TrackHelper;
import com.zallezo.mediawidget.utils.ClickUtil;
import com.zallezo.mediawidget.utils.CommonUtils;
import com.zallezo.mediawidget.utils.ResourceUtils;
import com.zallezo.mediawidget.utils.ViewLoadingAnimHelper;

public class RadioView extends BaseMediaCardView {
    public static final int DEFAULT_STATE = 0;

    public ICollectController collectController;
    public ImageView collectButton;
    public TextView frequencyText;
    public TextView frequencyUnitText;
    public ImageView rulerView;

    public ViewLoadingAnimHelper loadingAnimHelper6;

    public RadioView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_radio_view;
    }

    @Override
    @NonNull
    public final View getHotAreaView() {
        return findViewById(R.id.mini_card_hot_area);
    }

    @Override
    public final void initViews() {
        super.initViews();
        collectButton = findViewById(R.id.radio_collect);
        previousButton = findViewById(R.id.radio_pre);

        playPauseButton = findViewById(R.id.radio_pause_play);
        nextButton = findViewById(R.id.radio_next);
        frequencyText = findViewById(R.id.radio_freq);
        frequencyUnitText = findViewById(R.id.radio_freq_mhz);
        rulerView = findViewById(R.id.radio_ruler);
    }

    @Override
    public final void setClickEvents() {
        super.setClickEvents();

        collectButton.setOnClickListener(v -> {
            // 加入防抖
            if (ClickUtil.isClickTooFast()) {
                return;
            }

            if (currentMedia != null) {
                // 500ms 内的重复点击忽略
                long currentTimeMillis = System.currentTimeMillis();
                // The timestamp is static and shared with the other cards that write it, so a
                // click here within 500 ms of one accepted on another card is dropped.
                if (currentTimeMillis - CommonUtils.timestamp < 500L) {
                    return;
                }
                CommonUtils.timestamp = currentTimeMillis;
                if (null == loadingAnimHelper6) {
                    loadingAnimHelper6 = new ViewLoadingAnimHelper(getContext(), collectButton);
                }
                // The animation starts before, and independently of, the controller call and its
                // result.
                loadingAnimHelper6.startLoading(-1);
                if (currentMedia.isCollected()) {
                    if (collectController != null) {
                        TrackHelper.INSTANCE.collectData(currentMedia, false);
                        collectController.unCollect(currentMedia);
                    }
                } else {
                    if (collectController != null) {
                        TrackHelper.INSTANCE.collectData(currentMedia, true);
                        collectController.collect(currentMedia);
                    }
                }

            }
        });
    }

    @Override
    public final void updateMedia(@NonNull Media media) {
        super.updateMedia(media);

        // 更新频率
        if (media.getFrequency() != null) {
            frequencyText.setText(media.getFrequency());
        }


        // 更新收藏按钮
        int collectIcon = R.drawable.selector_ic_uncollect;
        if (media.isCollected()) {
            collectIcon = R.drawable.selector_ic_collect;
        }

        // Any existing helper is stopped on every update, so the icon below is set unless the
        // helper still reports animating afterwards.
        if (loadingAnimHelper6 != null) {
            loadingAnimHelper6.stopLoading();
        }

        // The collected flag is stored on the button under viewStateTag.
        collectButton.setTag(com.zallezo.mediawidget.base.R.id.viewStateTag, media.isCollected());

        if (loadingAnimHelper6 == null || !loadingAnimHelper6.isAnimating()) {
            collectButton.setImageResource(collectIcon);
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The collect icon is refreshed only when media is present; the frequency colors, ruler
        // and arrow icons are refreshed in any case.
        if (currentMedia != null) {
            if (currentMedia.isCollected()) {
                collectButton.setImageDrawable(
                        ResourceUtils.getThemeDrawable(getContext(), R.drawable.selector_ic_collect));
            } else {
                collectButton.setImageDrawable(
                        ResourceUtils.getThemeDrawable(getContext(), R.drawable.selector_ic_uncollect));
            }
        }

        frequencyText.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.text_color_1));
        frequencyUnitText.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.text_color_1));
        rulerView.setBackground(ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_radio_ruler));

        // The radio-specific previous and next selectors are used here, not the play ones.
        if (previousButton != null) {
            previousButton.setImageDrawable(
                    ResourceUtils.getThemeDrawable(getContext(), R.drawable.selector_ic_radio_pre));
        }

        if (nextButton != null) {
            nextButton.setImageDrawable(
                    ResourceUtils.getThemeDrawable(getContext(), R.drawable.selector_ic_radio_next));
        }
    }

    @Override
    public void setCollectController(ICollectController collectController) {
        // The controller may be null; clicks still start the loading animation but collect
        // nothing.
        this.collectController = collectController;
    }

}
